/*
 * Gives typed access to the views of the activity_my_service layout, whose top element is a
 * ConstraintLayout. Both inflate overloads end in bind, which searches for fourteen child views by
 * ID in a fixed order and throws on the first one that is absent. The child views include a
 * Guideline and two views typed only as View. Every public field is final and set once by the
 * private constructor, so a returned binding holds no null view, and getRoot returns the layout
 * root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityMyServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightConstraintLayout companyLayout;

  @NonNull
  public final NightTextView companyName;

  /**
   * A Guideline is still a View with an ID, so bind finds it the same way as the visible children.
   */
  @NonNull
  public final Guideline companyNameLine;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  /**
   * Declared as plain View, so the lookup accepts any view class with this ID and no type check
   * can fail for it.
   */
  @NonNull
  public final View merchantLine;

  @NonNull
  public final NightTextView merchantText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final NightImageView toBuyIcon;

  @NonNull
  public final TitleBar topBar;

  /**
   * Declared as plain View like merchantLine, so any view class with this ID is accepted.
   */
  @NonNull
  public final View valueLine;

  @NonNull
  public final NightTextView valueText;

  /**
   * Only bind calls this constructor, after all fourteen lookups have returned non-null views of
   * the declared types.
   */
  private ActivityMyServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightConstraintLayout companyLayout, @NonNull NightTextView companyName,
      @NonNull Guideline companyNameLine, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull View merchantLine,
      @NonNull NightTextView merchantText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout tabLayout,
      @NonNull NightImageView toBuyIcon, @NonNull TitleBar topBar, @NonNull View valueLine,
      @NonNull NightTextView valueText) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.companyName = companyName;
    this.companyNameLine = companyNameLine;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.merchantLine = merchantLine;
    this.merchantText = merchantText;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.toBuyIcon = toBuyIcon;
    this.topBar = topBar;
    this.valueLine = valueLine;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and is attached
   * nowhere until the caller adds getRoot.
   */
  @NonNull
  public static ActivityMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so inflate returns the layout root rather
    // than the parent. The parent, when given, supplies layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_my_service, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id naming the first view that was
    // not found, and the remaining lookups are skipped. Example: if smartRefreshLayout is absent,
    // the eight lookups before it succeed, id is R.id.smartRefreshLayout, and the exception names
    // that entry.
    missingId: {
      id = R.id.companyLayout;
      NightConstraintLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.companyName;
      NightTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNameLine;
      // The generic lookup result is cast to Guideline on assignment. A different view class with
      // this ID throws ClassCastException rather than reaching the missing-ID message.
      Guideline companyNameLine = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLine == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.merchantLine;
      View merchantLine = ViewBindings.findChildViewById(rootView, id);
      if (merchantLine == null) {
        break missingId;
      }

      id = R.id.merchantText;
      NightTextView merchantText = ViewBindings.findChildViewById(rootView, id);
      if (merchantText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The cast to SmartRefreshLayout happens on assignment, so a view of another class with this
      // ID fails here with ClassCastException.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toBuyIcon;
      NightImageView toBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (toBuyIcon == null) {
        break missingId;
      }

      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.valueLine;
      View valueLine = ViewBindings.findChildViewById(rootView, id);
      if (valueLine == null) {
        break missingId;
      }

      id = R.id.valueText;
      NightTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a layout whose top element is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMyServiceBinding((ConstraintLayout) rootView, companyLayout, companyName,
          companyNameLine, emptyIcon, emptyText, merchantLine, merchantText, recyclerView,
          smartRefreshLayout, tabLayout, toBuyIcon, topBar, valueLine, valueText);
    }
    // getResourceName maps the remembered numeric ID to a name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
