/*
 * Binds the saas_send_work_dialog layout, rooted at a NightLinearLayout, to typed fields for nine
 * child views: the plain TextViews left and right, the RelativeLayouts maintainLayout and
 * qcLayout, and five NightTextViews. inflate creates the tree and passes its root to bind. bind
 * resolves the nine children by id and returns a binding only when every one is found. A missing
 * id ends the search and is thrown as a NullPointerException carrying that id's resource name, so
 * a caller never sees a partly filled binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasSendWorkDialogBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * left and right are plain TextViews, so only TextView methods apply to them without a cast.
   */
  @NonNull
  public final TextView left;

  @NonNull
  public final NightTextView maintainDetail;

  /**
   * This field is fetched as a RelativeLayout, as qcLayout is. The layout must declare
   * maintain_layout and qc_layout with that type or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout maintainLayout;

  @NonNull
  public final NightTextView maintainTitle;

  @NonNull
  public final NightTextView qcDetail;

  @NonNull
  public final RelativeLayout qcLayout;

  @NonNull
  public final NightTextView qcTitle;

  @NonNull
  public final TextView right;

  @NonNull
  public final NightTextView title;

  private SaasSendWorkDialogBinding(@NonNull NightLinearLayout rootView, @NonNull TextView left,
      @NonNull NightTextView maintainDetail, @NonNull RelativeLayout maintainLayout,
      @NonNull NightTextView maintainTitle, @NonNull NightTextView qcDetail,
      @NonNull RelativeLayout qcLayout, @NonNull NightTextView qcTitle, @NonNull TextView right,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.left = left;
    this.maintainDetail = maintainDetail;
    this.maintainLayout = maintainLayout;
    this.maintainTitle = maintainTitle;
    this.qcDetail = qcDetail;
    this.qcLayout = qcLayout;
    this.qcTitle = qcTitle;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasSendWorkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasSendWorkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. A true attachToParent adds the view below and so
    // needs a non-null parent. The one-argument inflate passes null and false, which leaves the
    // view detached.
    View root = inflater.inflate(R.layout.saas_send_work_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasSendWorkDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order: left, maintain_detail, maintain_layout, maintain_title,
      // qc_detail, qc_layout, qc_title, right, title. If left and title are both missing, only
      // left is named.
      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.maintain_detail;
      NightTextView maintainDetail = ViewBindings.findChildViewById(rootView, id);
      if (maintainDetail == null) {
        break missingId;
      }

      id = R.id.maintain_layout;
      RelativeLayout maintainLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintainLayout == null) {
        break missingId;
      }

      id = R.id.maintain_title;
      NightTextView maintainTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintainTitle == null) {
        break missingId;
      }

      id = R.id.qc_detail;
      NightTextView qcDetail = ViewBindings.findChildViewById(rootView, id);
      if (qcDetail == null) {
        break missingId;
      }

      id = R.id.qc_layout;
      RelativeLayout qcLayout = ViewBindings.findChildViewById(rootView, id);
      if (qcLayout == null) {
        break missingId;
      }

      id = R.id.qc_title;
      NightTextView qcTitle = ViewBindings.findChildViewById(rootView, id);
      if (qcTitle == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast needs the root to be a NightLinearLayout.
      return new SaasSendWorkDialogBinding((NightLinearLayout) rootView, left, maintainDetail,
          maintainLayout, maintainTitle, qcDetail, qcLayout, qcTitle, right, title);
    }
    // This is reachable only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
