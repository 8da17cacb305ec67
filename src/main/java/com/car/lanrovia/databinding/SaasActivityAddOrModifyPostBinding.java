/*
 * Gives typed access to the four required child views of the saas_activity_add_or_modify_post
 * layout, whose root must be a NightConstraintLayout. Both inflate overloads pass the inflated
 * root to bind. bind looks the children up in order and returns an instance only when all four are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivityAddOrModifyPostBinding implements ViewBinding {
  /**
   * Returned by getRoot and not duplicated in any public field.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightLinearLayout contentLayout;

  @NonNull
  public final NightEditText positionValue;

  @NonNull
  public final AlphaTextView submit;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityAddOrModifyPostBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightLinearLayout contentLayout, @NonNull NightEditText positionValue,
      @NonNull AlphaTextView submit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.positionValue = positionValue;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityAddOrModifyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the layout root's layout_ attributes are not applied and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityAddOrModifyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The parent, if any,
    // only supplies LayoutParams, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.saas_activity_add_or_modify_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityAddOrModifyPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.content_layout;
      // Searches rootView's descendants, not rootView. For example, with position_value and submit
      // both absent, position_value is reported because it is checked first.
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.position_value;
      NightEditText positionValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValue == null) {
        break missingId;
      }

      id = R.id.submit;
      AlphaTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only once all four lookups pass. The cast throws ClassCastException if the root is
      // not a NightConstraintLayout.
      return new SaasActivityAddOrModifyPostBinding((NightConstraintLayout) rootView, contentLayout,
          positionValue, submit, titleBar);
    }
    // getResourceName gives the package:type/entry form, such as one ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
