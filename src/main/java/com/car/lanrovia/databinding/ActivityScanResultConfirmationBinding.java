/*
 * Gives typed access to the eight child views of the activity_scan_result_confirmation layout,
 * whose root is a NightLinearLayout. An instance comes only from bind, called directly for an
 * existing view tree or through either inflate method. bind finds each child by id in a fixed
 * order and constructs the binding only after every lookup returned a view. If any view is absent,
 * it throws a NullPointerException naming the first missing id, so no partly filled binding is
 * returned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityScanResultConfirmationBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot with its NightLinearLayout type rather than as a plain
   * View.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView back;

  @NonNull
  public final NightEditText contentText;

  @NonNull
  public final NightTextView failTip;

  @NonNull
  public final RoundedImageView picture;

  @NonNull
  public final AlphaTextView sure;

  @NonNull
  public final NightTextView sureTip;

  @NonNull
  public final NightTextView title;

  @NonNull
  public final TitleBar titleBar;

  private ActivityScanResultConfirmationBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView back, @NonNull NightEditText contentText,
      @NonNull NightTextView failTip, @NonNull RoundedImageView picture, @NonNull AlphaTextView sure,
      @NonNull NightTextView sureTip, @NonNull NightTextView title, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.contentText = contentText;
    this.failTip = failTip;
    this.picture = picture;
    this.sure = sure;
    this.sureTip = sureTip;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root itself; when
    // attachToParent is true the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_scan_result_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check leaves this block with id still set to the id that was not found.
    missingId: {
      id = R.id.back;
      NightTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content_text;
      NightEditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.fail_tip;
      NightTextView failTip = ViewBindings.findChildViewById(rootView, id);
      if (failTip == null) {
        break missingId;
      }

      id = R.id.picture;
      RoundedImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.sure;
      AlphaTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.sure_tip;
      NightTextView sureTip = ViewBindings.findChildViewById(rootView, id);
      if (sureTip == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the cast fails with ClassCastException if
      // the layout root is not a NightLinearLayout.
      return new ActivityScanResultConfirmationBinding((NightLinearLayout) rootView, back,
          contentText, failTip, picture, sure, sureTip, title, titleBar);
    }
    // The numeric id is converted to its resource name, so the message reads like "Missing
    // required view with ID: " followed by a name of the form package:id/sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
