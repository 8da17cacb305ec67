/*
 * Binds an appointment project row holding a name text and a selection icon under a
 * NightLinearLayout root. inflate creates the tree and passes it to bind, which finds both
 * children by id and throws NullPointerException naming the first one missing.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasNewAppointmentProjectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView nameView;

  /**
   * Declared as NightImageView, so a child with this id but of another type fails with
   * ClassCastException at the assignment in bind rather than yielding null.
   */
  @NonNull
  public final NightImageView selectIcon;

  private SaasNewAppointmentProjectItemLayoutBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView nameView, @NonNull NightImageView selectIcon) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasNewAppointmentProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasNewAppointmentProjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasNewAppointmentProjectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name text shares its numeric id with nameView in the overview row binding.
      id = 2131297758;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, 2131297758);
      if (nameView == null) {
        break missingId;
      }

      id = 2131298313;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, 2131298313);
      if (selectIcon == null) {
        break missingId;
      }

      // The root is cast only here, so both children are checked before a root of the wrong type
      // would throw.
      return new SaasNewAppointmentProjectItemLayoutBinding((NightLinearLayout) rootView, nameView,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
