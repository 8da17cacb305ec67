/*
 * Gives typed access to the views of the item_ui_module_drop_down layout, either after inflating
 * it or when handed an existing root. Every path ends in bind, which resolves six child ids under
 * the ConstraintLayout root one after another. It constructs the binding only when each lookup
 * succeeds. A single missing id aborts with a NullPointerException naming that id, so an
 * incomplete layout never yields a partly filled binding.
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

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemUiModuleDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightView background;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final NightTextView detail;

  @NonNull
  public final NightImageView selectIcon;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View selectLayout;

  @NonNull
  public final NightTextView title;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ItemUiModuleDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightView background, @NonNull NightTextView content, @NonNull NightTextView detail,
      @NonNull NightImageView selectIcon, @NonNull View selectLayout, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.detail = detail;
    this.selectIcon = selectIcon;
    this.selectLayout = selectLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiModuleDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root
    // carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUiModuleDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ui_module_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiModuleDropDownBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The lookups run in field order, so when several ids are absent the message names the first
    // one checked; for example, a layout lacking both detail and title reports detail.
    missingId: {
      id = R.id.background;
      NightView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detail;
      NightTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.select_icon;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_layout;
      View selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a missing child is reported
      // before any root type mismatch.
      return new ItemUiModuleDropDownBinding((ConstraintLayout) rootView, background, content,
          detail, selectIcon, selectLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
