/*
 * Binds the sales-script popup: a description text, a confirm button and a close icon under a
 * ConstraintLayout root. inflate inflates pop_sas_recommend_verbal_trick and passes its root to
 * bind. bind resolves tv_desc, tv_confirm and iv_close in that order and returns a binding only
 * when every one is found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id it could not find.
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

/**
 * Binding of pop_sas_recommend_verbal_trick, the popup that shows a recommended sales script (MarketingHelperFragment, ProjectDetailRightFragment).
 */
public final class PopSasRecommendVerbalTrickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivClose;

  private PopSasRecommendVerbalTrickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvConfirm, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvConfirm = tvConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSasRecommendVerbalTrickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSasRecommendVerbalTrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root detached but sized by the parent's layout params;
    // addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_sas_recommend_verbal_trick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSasRecommendVerbalTrickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        // The break leaves id at tv_desc's value, which the exception after the block reports.
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PopSasRecommendVerbalTrickBinding((ConstraintLayout) rootView, tvDesc, tvConfirm, ivClose);
    }
    // Only ids that were looked up can appear here. With tv_confirm missing, iv_close is never
    // searched, and the message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
