/*
 * Holds typed references to the children of the dialog_service layout so callers reach each view
 * without repeated lookups. A binding comes only from bind, called on an existing view tree or
 * through inflate, which inflates the layout first; the private constructor just stores what bind
 * found. bind looks up every required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * filled. The root must be a NightRelativeLayout and is exposed through both getRoot and the
 * public rootView field.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogServiceBinding implements ViewBinding {
  /**
   * bind stores the cast root view here and in the public rootView field, so the two always refer
   * to one object.
   */
  @NonNull
  private final NightRelativeLayout rootView_;

  /**
   * Three rows each have four fields (an arrow image, an icon image, a LinearLayout container and
   * a name text), and bind requires all twelve to exist.
   */
  @NonNull
  public final NightImageView accountManagerArrowImageView;

  @NonNull
  public final NightImageView accountManagerImageView;

  @NonNull
  public final NightLinearLayout accountManagerLinearLayout;

  @NonNull
  public final NightTextView accountManagerNameTextView;

  @NonNull
  public final NightImageView cancelImageView;

  /**
   * Not a child lookup: bind passes the root view itself, so this equals getRoot().
   */
  @NonNull
  public final NightRelativeLayout rootView;

  @NonNull
  public final NightImageView tikTokArrowImageView;

  @NonNull
  public final NightImageView tikTokImageView;

  @NonNull
  public final NightLinearLayout tikTokLinearLayout;

  @NonNull
  public final NightTextView tikTokNameTextView;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  @NonNull
  public final NightTextView titleTextView;

  @NonNull
  public final NightImageView weChatArrowImageView;

  @NonNull
  public final NightImageView weChatImageView;

  @NonNull
  public final NightLinearLayout weChatLinearLayout;

  @NonNull
  public final NightTextView weChatNameTextView;

  /**
   * Private so only bind, after every lookup has succeeded, can create a binding.
   */
  private DialogServiceBinding(@NonNull NightRelativeLayout rootView_,
      @NonNull NightImageView accountManagerArrowImageView,
      @NonNull NightImageView accountManagerImageView,
      @NonNull NightLinearLayout accountManagerLinearLayout,
      @NonNull NightTextView accountManagerNameTextView, @NonNull NightImageView cancelImageView,
      @NonNull NightRelativeLayout rootView, @NonNull NightImageView tikTokArrowImageView,
      @NonNull NightImageView tikTokImageView, @NonNull NightLinearLayout tikTokLinearLayout,
      @NonNull NightTextView tikTokNameTextView,
      @NonNull ConstraintLayout titleConstraintLayout, @NonNull NightTextView titleTextView,
      @NonNull NightImageView weChatArrowImageView, @NonNull NightImageView weChatImageView,
      @NonNull NightLinearLayout weChatLinearLayout, @NonNull NightTextView weChatNameTextView) {
    this.rootView_ = rootView_;
    this.accountManagerArrowImageView = accountManagerArrowImageView;
    this.accountManagerImageView = accountManagerImageView;
    this.accountManagerLinearLayout = accountManagerLinearLayout;
    this.accountManagerNameTextView = accountManagerNameTextView;
    this.cancelImageView = cancelImageView;
    this.rootView = rootView;
    this.tikTokArrowImageView = tikTokArrowImageView;
    this.tikTokImageView = tikTokImageView;
    this.tikTokLinearLayout = tikTokLinearLayout;
    this.tikTokNameTextView = tikTokNameTextView;
    this.titleConstraintLayout = titleConstraintLayout;
    this.titleTextView = titleTextView;
    this.weChatArrowImageView = weChatArrowImageView;
    this.weChatImageView = weChatImageView;
    this.weChatLinearLayout = weChatLinearLayout;
    this.weChatNameTextView = weChatNameTextView;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the addView below is the only attachment; with
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // After any break this still holds the id of the failed lookup, which the error message
    // reports.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks to the throw below, and only
    // the path where all lookups succeed reaches the return.
    missingId: {
      id = R.id.accountManagerArrowImageView;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a view with the id but another class throws ClassCastException through the generic
      // cast instead.
      NightImageView accountManagerArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountManagerArrowImageView == null) {
        break missingId;
      }

      id = R.id.accountManagerImageView;
      NightImageView accountManagerImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountManagerImageView == null) {
        break missingId;
      }

      id = R.id.accountManagerLinearLayout;
      NightLinearLayout accountManagerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountManagerLinearLayout == null) {
        break missingId;
      }

      id = R.id.accountManagerNameTextView;
      NightTextView accountManagerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountManagerNameTextView == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      NightImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      // This cast runs after five lookups have passed, so a root that is not a NightRelativeLayout
      // fails here with ClassCastException before any later missing id can be reported.
      NightRelativeLayout rootView_ = (NightRelativeLayout) rootView;

      id = R.id.tikTokArrowImageView;
      NightImageView tikTokArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (tikTokArrowImageView == null) {
        break missingId;
      }

      id = R.id.tikTokImageView;
      NightImageView tikTokImageView = ViewBindings.findChildViewById(rootView, id);
      if (tikTokImageView == null) {
        break missingId;
      }

      id = R.id.tikTokLinearLayout;
      NightLinearLayout tikTokLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tikTokLinearLayout == null) {
        break missingId;
      }

      id = R.id.tikTokNameTextView;
      NightTextView tikTokNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tikTokNameTextView == null) {
        break missingId;
      }

      id = R.id.titleConstraintLayout;
      ConstraintLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      NightTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weChatArrowImageView;
      NightImageView weChatArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (weChatArrowImageView == null) {
        break missingId;
      }

      id = R.id.weChatImageView;
      NightImageView weChatImageView = ViewBindings.findChildViewById(rootView, id);
      if (weChatImageView == null) {
        break missingId;
      }

      id = R.id.weChatLinearLayout;
      NightLinearLayout weChatLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weChatLinearLayout == null) {
        break missingId;
      }

      id = R.id.weChatNameTextView;
      NightTextView weChatNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (weChatNameTextView == null) {
        break missingId;
      }

      return new DialogServiceBinding((NightRelativeLayout) rootView, accountManagerArrowImageView,
          accountManagerImageView, accountManagerLinearLayout, accountManagerNameTextView,
          cancelImageView, rootView_, tikTokArrowImageView, tikTokImageView, tikTokLinearLayout,
          tikTokNameTextView, titleConstraintLayout, titleTextView, weChatArrowImageView,
          weChatImageView, weChatLinearLayout, weChatNameTextView);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if
    // cancelImageView is absent, the four account manager lookups pass, id holds
    // R.id.cancelImageView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
