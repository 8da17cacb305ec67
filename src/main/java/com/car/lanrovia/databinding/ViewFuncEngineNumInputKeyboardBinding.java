/*
 * Binds view_func_engine_num_input_keyboard, a numeric keypad whose LinearLayout root holds ten
 * digit keys, a dot key, and delete, enter and hide image keys. inflate creates the root from the
 * layout and passes it to bind. bind looks up each key by id in a fixed order and builds the
 * binding only when all of them are present. The first missing id is turned into the message of a
 * NullPointerException.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ViewFuncEngineNumInputKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final ImageView hide;

  /**
   * Not a child: bind fills it with the root itself, so layout and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView num0;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  @NonNull
  public final TextView num6;

  @NonNull
  public final TextView num7;

  @NonNull
  public final TextView num8;

  @NonNull
  public final TextView num9;

  @NonNull
  public final TextView numDot;

  private ViewFuncEngineNumInputKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView enter, @NonNull ImageView hide,
      @NonNull LinearLayout layout, @NonNull TextView num0, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4,
      @NonNull TextView num5, @NonNull TextView num6, @NonNull TextView num7,
      @NonNull TextView num8, @NonNull TextView num9, @NonNull TextView numDot) {
    this.rootView = rootView;
    this.delete = delete;
    this.enter = enter;
    this.hide = hide;
    this.layout = layout;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numDot = numDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuncEngineNumInputKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuncEngineNumInputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the LayoutParams while the returned
    // view stays the layout root that bind expects. When attachToParent is true, the method adds
    // the view itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_func_engine_num_input_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuncEngineNumInputKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run delete, enter and hide, then the digits 0 to 9, then num_dot. For example, a
    // layout lacking both num3 and num_dot reports only num3, since the break at num3 stops the
    // search.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // The root is cast here, between the image keys and the digits. A root that is not a
      // LinearLayout but has delete, enter and hide throws ClassCastException before any digit is
      // checked. A missing image key is reported first, as a NullPointerException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.num0;
      TextView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.num_dot;
      TextView numDot = ViewBindings.findChildViewById(rootView, id);
      if (numDot == null) {
        break missingId;
      }

      // Passes the cast root twice, as rootView and as layout, matching the constructor's
      // parameter order: root, three image keys, layout, digits, dot.
      return new ViewFuncEngineNumInputKeyboardBinding((LinearLayout) rootView, delete, enter, hide,
          layout, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, numDot);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: com.car.lanrovia:id/num3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
