/*
 * Binds the activity_cancel_account layout, rooted in a NightLinearLayout, to a next-step text
 * view, a success icon, a title text and a title bar. inflate builds the tree and passes the root
 * to bind. bind finds the four children by id in that order, and the private constructor runs only
 * once all four are non-null; otherwise bind throws, naming the first id it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final AlphaTextView cancelAccountNextStep;

  @NonNull
  public final AppCompatImageView cancelAccountSuccessIcon;

  @NonNull
  public final NightTextView cancelAccountTitle;

  @NonNull
  public final TitleBar cancelAccountTitleBar;

  /**
   * Called only from bind, so every argument has already passed its null check.
   */
  private ActivityCancelAccountBinding(@NonNull NightLinearLayout rootView,
      @NonNull AlphaTextView cancelAccountNextStep,
      @NonNull AppCompatImageView cancelAccountSuccessIcon,
      @NonNull NightTextView cancelAccountTitle, @NonNull TitleBar cancelAccountTitleBar) {
    this.rootView = rootView;
    this.cancelAccountNextStep = cancelAccountNextStep;
    this.cancelAccountSuccessIcon = cancelAccountSuccessIcon;
    this.cancelAccountTitle = cancelAccountTitle;
    this.cancelAccountTitleBar = cancelAccountTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; a non-null parent is then
    // needed only when attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If cancelAccountTitle is missing, the first two lookups succeed, id is
    // R.id.cancelAccountTitle at the break, and the title bar is never looked up.
    missingId: {
      id = R.id.cancelAccountNextStep;
      AlphaTextView cancelAccountNextStep = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountNextStep == null) {
        break missingId;
      }

      id = R.id.cancelAccountSuccessIcon;
      AppCompatImageView cancelAccountSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountSuccessIcon == null) {
        break missingId;
      }

      id = R.id.cancelAccountTitle;
      NightTextView cancelAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountTitle == null) {
        break missingId;
      }

      id = R.id.cancelAccountTitleBar;
      TitleBar cancelAccountTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountTitleBar == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a NightLinearLayout; another type fails with
      // ClassCastException.
      return new ActivityCancelAccountBinding((NightLinearLayout) rootView,
          cancelAccountNextStep, cancelAccountSuccessIcon, cancelAccountTitle,
          cancelAccountTitleBar);
    }
    // Converts the id left at the break into its package:type/entry name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
