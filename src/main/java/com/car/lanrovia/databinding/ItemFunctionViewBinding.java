/*
 * Exposes the children of a function item layout whose root is a NightConstraintLayout: a title
 * text, a detail text, an icon image and a permission image. Both inflate overloads end in bind,
 * which resolves four children by id in a fixed order. It returns a binding only when none is
 * missing. The root is exposed twice, privately through getRoot and publicly as functionRoot, and
 * both hold the same object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemFunctionViewBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView functionDetail;

  @NonNull
  public final NightImageView functionIcon;

  @NonNull
  public final NightImageView functionPermission;

  @NonNull
  public final NightConstraintLayout functionRoot;

  @NonNull
  public final NightTextView functionTitle;

  private ItemFunctionViewBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView functionDetail, @NonNull NightImageView functionIcon,
      @NonNull NightImageView functionPermission, @NonNull NightConstraintLayout functionRoot,
      @NonNull NightTextView functionTitle) {
    this.rootView = rootView;
    this.functionDetail = functionDetail;
    this.functionIcon = functionIcon;
    this.functionPermission = functionPermission;
    this.functionRoot = functionRoot;
    this.functionTitle = functionTitle;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    // Returns the NightConstraintLayout type rather than plain View, so callers get the concrete
    // root without casting.
    return rootView;
  }

  @NonNull
  public static ItemFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added after inflating, so passing attachToParent true with a null parent ends in
    // a NullPointerException from addView.
    View root = inflater.inflate(2131493265, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297086;
      NightTextView functionDetail = ViewBindings.findChildViewById(rootView, id);
      if (functionDetail == null) {
        break missingId;
      }

      id = 2131297087;
      NightImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = 2131297088;
      NightImageView functionPermission = ViewBindings.findChildViewById(rootView, id);
      if (functionPermission == null) {
        break missingId;
      }

      // No lookup is made for functionRoot because it is the root itself; a root of another type
      // fails here with ClassCastException before functionTitle is checked.
      NightConstraintLayout functionRoot = (NightConstraintLayout) rootView;

      id = 2131297092;
      NightTextView functionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionTitle == null) {
        break missingId;
      }

      return new ItemFunctionViewBinding((NightConstraintLayout) rootView, functionDetail,
          functionIcon, functionPermission, functionRoot, functionTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which the message
    // carries instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
