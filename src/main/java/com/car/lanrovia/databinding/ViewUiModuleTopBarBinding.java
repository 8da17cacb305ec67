/*
 * Holds a top bar with back and home icons and a title, all required, under a ConstraintLayout
 * root. The inflate overloads both finish in bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the children in a fixed order and, on the first missing one, throws
 * with that child's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ViewUiModuleTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView backIcon;

  @NonNull
  public final NightImageView homeIcon;

  @NonNull
  public final NightTextView topTitle;

  private ViewUiModuleTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView backIcon, @NonNull NightImageView homeIcon,
      @NonNull NightTextView topTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.homeIcon = homeIcon;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUiModuleTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUiModuleTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied through addView below rather than by the inflater, so a true
    // attachToParent with a null parent fails before bind runs.
    View root = inflater.inflate(2131493638, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUiModuleTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Records the current ID before each search, so a break reports the exact child that was
      // missing rather than the last one found.
      id = 2131296461;
      NightImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131297135;
      NightImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = 2131298694;
      NightTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Constructed only when every lookup succeeded; the unchecked cast requires the layout root
      // to be a ConstraintLayout.
      return new ViewUiModuleTopBarBinding((ConstraintLayout) rootView, backIcon, homeIcon,
          topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
