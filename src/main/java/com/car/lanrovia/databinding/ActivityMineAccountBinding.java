/*
 * Gives typed access to the views of the activity_mine_account layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads end in bind, which can also be called on
 * a tree that is already inflated. bind looks up each of the twelve child views by ID and passes
 * them all to the private constructor. Every public field is final and set exactly once there, so
 * a returned binding holds no null view, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityMineAccountBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, and because it
   * is final that method returns the same object for the life of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ConstraintLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final LinearLayoutCompat monthLayout;

  @NonNull
  public final RecyclerView rvCashOut;

  @NonNull
  public final TitleBar storeManagementTitle;

  @NonNull
  public final NightTextView tvAccountLabel;

  @NonNull
  public final NightTextView tvAllAccount;

  @NonNull
  public final NightTextView tvAllMonthAmount;

  @NonNull
  public final NightTextView tvAllRecviceAmount;

  @NonNull
  public final NightTextView tvCurrentMonth;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is already known to be non-null and of its declared type.
   */
  private ActivityMineAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull ConstraintLayout emptyBackground,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
      @NonNull LinearLayoutCompat monthLayout, @NonNull RecyclerView rvCashOut,
      @NonNull TitleBar storeManagementTitle, @NonNull NightTextView tvAccountLabel,
      @NonNull NightTextView tvAllAccount, @NonNull NightTextView tvAllMonthAmount,
      @NonNull NightTextView tvAllRecviceAmount, @NonNull NightTextView tvCurrentMonth) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.monthLayout = monthLayout;
    this.rvCashOut = rvCashOut;
    this.storeManagementTitle = storeManagementTitle;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAllAccount = tvAllAccount;
    this.tvAllMonthAmount = tvAllMonthAmount;
    this.tvAllRecviceAmount = tvAllRecviceAmount;
    this.tvCurrentMonth = tvCurrentMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout's own
    // root rather than the parent, while a given parent still supplies layout parameters. Adding
    // the view by hand afterwards means bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_mine_account, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. If a lookup fails, the break leaves this
    // labelled block with id naming exactly the first missing view, and all later lookups are
    // skipped. Example: with emptyIcon absent, accountLayout and emptyBackground are found, id
    // becomes R.id.emptyIcon, and the break jumps past the return to the exception, whose message
    // names emptyIcon.
    missingId: {
      id = R.id.accountLayout;
      // findChildViewById is generic, so its result is cast to this local's type. A view that has
      // this ID but a different class raises ClassCastException instead of taking the missing-ID
      // path.
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.emptyBackground;
      ConstraintLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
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

      id = R.id.monthLayout;
      LinearLayoutCompat monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.rvCashOut;
      RecyclerView rvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (rvCashOut == null) {
        break missingId;
      }

      id = R.id.storeManagementTitle;
      TitleBar storeManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeManagementTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      NightTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvAllAccount;
      NightTextView tvAllAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAccount == null) {
        break missingId;
      }

      id = R.id.tvAllMonthAmount;
      NightTextView tvAllMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMonthAmount == null) {
        break missingId;
      }

      id = R.id.tvAllRecviceAmount;
      NightTextView tvAllRecviceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecviceAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      NightTextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityMineAccountBinding((ConstraintLayout) rootView, accountLayout,
          emptyBackground, emptyIcon, emptyText, monthLayout, rvCashOut, storeManagementTitle,
          tvAccountLabel, tvAllAccount, tvAllMonthAmount, tvAllRecviceAmount, tvCurrentMonth);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
