/*
 * Binds the appointment record screen, whose RelativeLayout root holds a title bar, a tab layout,
 * a pager and an error view. inflate creates the saas_activity_appointment_record layout and hands
 * its root to bind. bind resolves each id and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.NoScrollerViewPager;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.talmedex.base.widget.tabLayout.tabLayoutAverage.AverageTabLayout4;

public final class SaasActivityAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YSErrorInfoView errorInfoView;

  /**
   * Same object as rootView, because bind fills it from the root instead of from a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AverageTabLayout4 tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NoScrollerViewPager viewPager;

  private SaasActivityAppointmentRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull YSErrorInfoView errorInfoView, @NonNull RelativeLayout rootLayout,
      @NonNull AverageTabLayout4 tabLayout, @NonNull TitleBar titleBar,
      @NonNull NoScrollerViewPager viewPager) {
    this.rootView = rootView;
    this.errorInfoView = errorInfoView;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saas_activity_appointment_record, parent, false);
    // If attachToParent is true and parent is null, the call fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is errorInfoView, tabLayout, titleBar, viewPager. The root cast sits between the
   * first and second lookups, so a root of the wrong type raises ClassCastException only when
   * errorInfoView was found.
   */
  @NonNull
  public static SaasActivityAppointmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.errorInfoView;
      YSErrorInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      AverageTabLayout4 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SaasActivityAppointmentRecordBinding((RelativeLayout) rootView, errorInfoView,
          rootLayout, tabLayout, titleBar, viewPager);
    }
    // Turns the failed id into its resource name so the error names the view; only the first
    // missing view is reported even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
