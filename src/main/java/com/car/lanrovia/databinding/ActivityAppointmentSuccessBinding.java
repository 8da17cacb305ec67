/*
 * Gives typed access to the fourteen required child views of the activity_appointment_success
 * layout plus its ConstraintLayout root. The inflate overloads build the tree and hand it to bind.
 * bind looks up every child by id, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. Every field is final, so once built the binding keeps the
 * views it started with.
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
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityAppointmentSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this object unchanged. Because bind casts the root, the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEms;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconEms;

  @NonNull
  public final ImageView ivWechat;

  /**
   * layoutEms and layoutWechat are typed ConstraintLayout, so those two ids must name
   * ConstraintLayout elements or subclasses in the layout, not just any view.
   */
  @NonNull
  public final ConstraintLayout layoutEms;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEms;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTips;

  @NonNull
  public final View viewTips;

  /**
   * Parameters arrive in the same order bind finds the views. With six TextViews and four
   * ImageViews among them, a swap in that call compiles and silently binds the wrong views.
   */
  private ActivityAppointmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEms, @NonNull ImageView ivIcon, @NonNull ImageView ivIconEms,
      @NonNull ImageView ivWechat, @NonNull ConstraintLayout layoutEms,
      @NonNull ConstraintLayout layoutWechat, @NonNull TitleBar topBar,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvEms,
      @NonNull TextView tvTips, @NonNull TextView tvWechat, @NonNull TextView tvWechatTips,
      @NonNull View viewTips) {
    this.rootView = rootView;
    this.ivEms = ivEms;
    this.ivIcon = ivIcon;
    this.ivIconEms = ivIconEms;
    this.ivWechat = ivWechat;
    this.layoutEms = layoutEms;
    this.layoutWechat = layoutWechat;
    this.topBar = topBar;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEms = tvEms;
    this.tvTips = tvTips;
    this.tvWechat = tvWechat;
    this.tvWechatTips = tvWechatTips;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add getRoot() to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflated
    // root stays the return value. The manual addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the shared exit: any null lookup breaks out before the return, and the
    // code after the block reports id. Example: if iv_ems is present but iv_icon is not, id is
    // R.id.iv_icon at the break and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.iv_ems;
      // The generic return is cast to the local's declared type. A view with this id but a
      // different class therefore throws ClassCastException instead of reaching the null check.
      ImageView ivEms = ViewBindings.findChildViewById(rootView, id);
      if (ivEms == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_ems;
      ImageView ivIconEms = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEms == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layout_ems;
      ConstraintLayout layoutEms = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ConstraintLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_ems;
      TextView tvEms = ViewBindings.findChildViewById(rootView, id);
      if (tvEms == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tips;
      TextView tvWechatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTips == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      return new ActivityAppointmentSuccessBinding((ConstraintLayout) rootView, ivEms, ivIcon,
          ivIconEms, ivWechat, layoutEms, layoutWechat, topBar, tvDelete, tvEdit, tvEms, tvTips,
          tvWechat, tvWechatTips, viewTips);
    }
    // id is the last one tried, which is the first missing view. It becomes a readable name such
    // as "com.car.lanrovia:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that catches around bind or inflate
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
