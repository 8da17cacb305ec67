/*
 * Binds the appointment project screen. inflate builds the saas_activity_appointment_project
 * layout and passes its root to bind, which looks up four child views by id and returns them
 * together in one immutable object. If any of them is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partial binding.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

/**
 * 预约-服务项目
 */
public final class SaasActivityAppointmentProjectBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView projectRecyclerView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityAppointmentProjectBinding(@NonNull NightLinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView projectRecyclerView,
      @NonNull TextView sure, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.projectRecyclerView = projectRecyclerView;
    this.sure = sure;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityAppointmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityAppointmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; when attachToParent
    // is true the root is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.saas_activity_appointment_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks noDataLayout, projectRecyclerView, sure and titleBar in that order; the root is cast to
   * NightLinearLayout only after all four are found.
   */
  @NonNull
  public static SaasActivityAppointmentProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.projectRecyclerView;
      RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SaasActivityAppointmentProjectBinding((NightLinearLayout) rootView, noDataLayout,
          projectRecyclerView, sure, titleBar);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
