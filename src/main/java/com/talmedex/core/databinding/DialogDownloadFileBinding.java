/*
 * Holds typed references to the ten child views of the file download dialog layout, whose root is
 * a RelativeLayout. inflate inflates the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each child by id in the order the fields are
 * declared and stops at the first one it cannot find. It then throws with that id's resource name,
 * so a binding exists only when every view is present. The fields are final and never reassigned,
 * so one binding stays tied to one inflated view tree.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightProgressBar;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

public final class DialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivObdUpdateBg;

  @NonNull
  public final ImageView ivObdUpdateCenter;

  @NonNull
  public final NightProgressBar progressBar;

  @NonNull
  public final NightTextView progressText;

  @NonNull
  public final NightTextView progressTips;

  @NonNull
  public final LinearLayoutCompat retryUpdateLayout;

  @NonNull
  public final NightTextView tvAllStep;

  @NonNull
  public final NightTextView tvDownloadTips;

  @NonNull
  public final NightTextView tvJump;

  @NonNull
  public final NightTextView tvTryUpdate;

  private DialogDownloadFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivObdUpdateBg,
      @NonNull ImageView ivObdUpdateCenter, @NonNull NightProgressBar progressBar,
      @NonNull NightTextView progressText, @NonNull NightTextView progressTips,
      @NonNull LinearLayoutCompat retryUpdateLayout, @NonNull NightTextView tvAllStep,
      @NonNull NightTextView tvDownloadTips, @NonNull NightTextView tvJump,
      @NonNull NightTextView tvTryUpdate) {
    this.rootView = rootView;
    this.ivObdUpdateBg = ivObdUpdateBg;
    this.ivObdUpdateCenter = ivObdUpdateCenter;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressTips = progressTips;
    this.retryUpdateLayout = retryUpdateLayout;
    this.tvAllStep = tvAllStep;
    this.tvDownloadTips = tvDownloadTips;
    this.tvJump = tvJump;
    this.tvTryUpdate = tvTryUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout parameters nor
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the false argument defers attaching,
    // which the next step does by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFileBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first one in this sequence, which is iv_obd_update_bg if that one is absent too.
      id = R.id.iv_obd_update_bg;
      ImageView ivObdUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivObdUpdateBg == null) {
        break missingId;
      }

      id = R.id.iv_obd_update_center;
      ImageView ivObdUpdateCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivObdUpdateCenter == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById returns whatever view carries the id, cast to the variable's type, so a
      // view of another class under progress_bar throws ClassCastException rather than taking the
      // missing-view path.
      NightProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      NightTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_tips;
      NightTextView progressTips = ViewBindings.findChildViewById(rootView, id);
      if (progressTips == null) {
        break missingId;
      }

      id = R.id.retry_update_layout;
      LinearLayoutCompat retryUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryUpdateLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_step;
      NightTextView tvAllStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStep == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      NightTextView tvDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      NightTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_try_update;
      NightTextView tvTryUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTryUpdate == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast then requires the
      // layout's top element to be a RelativeLayout.
      return new DialogDownloadFileBinding((RelativeLayout) rootView, ivObdUpdateBg,
          ivObdUpdateCenter, progressBar, progressText, progressTips, retryUpdateLayout, tvAllStep,
          tvDownloadTips, tvJump, tvTryUpdate);
    }
    // If the first nine views are found and tv_try_update is not, id still holds
    // R.id.tv_try_update when the block exits, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
