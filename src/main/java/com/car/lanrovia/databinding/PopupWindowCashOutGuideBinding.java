/*
 * Gives typed access to the views of the cash-out guide popup. Callers inflate through either
 * overload, both of which hand the new root to bind; bind resolves each required child by id in a
 * fixed order, gives up at the first that is absent, and otherwise passes all of them to the
 * private constructor. rootView and dialogLayoutClose come from one cast of the root, so they are
 * the same ConstraintLayout and the root must be of that type.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class PopupWindowCashOutGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightTextView btnKnow;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * The root layout itself, not a child; it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout dialogLayoutClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRecommendSpeechDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every view has been found.
   */
  private PopupWindowCashOutGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightTextView btnKnow, @NonNull ConstraintLayout dialogLayout,
      @NonNull ConstraintLayout dialogLayoutClose, @NonNull ImageView ivClose,
      @NonNull TextView tvRecommendSpeechDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.dialogLayout = dialogLayout;
    this.dialogLayoutClose = dialogLayoutClose;
    this.ivClose = ivClose;
    this.tvRecommendSpeechDes = tvRecommendSpeechDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCashOutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCashOutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated view, not the parent, is what gets bound;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.popup_window_cash_out_guide, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCashOutGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // if btn_know and tv_title are both absent, the message names btn_know.
      id = R.id.btn_know;
      NightTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Cast of the root rather than a search; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout dialogLayoutClose = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_recommend_speech_des;
      TextView tvRecommendSpeechDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSpeechDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupWindowCashOutGuideBinding((ConstraintLayout) rootView, btnKnow, dialogLayout,
          dialogLayoutClose, ivClose, tvRecommendSpeechDes, tvTitle);
    }
    // Example: with tv_recommend_speech_des absent, id holds that id at the break and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
