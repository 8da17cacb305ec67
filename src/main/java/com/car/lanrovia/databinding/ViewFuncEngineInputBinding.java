/*
 * Wraps the view_func_engine_input layout, a RelativeLayout root with two text views, an edit
 * text, an icon and a tips layout, and exposes those children as public final fields. Both inflate
 * overloads build the root and pass it to bind. bind looks up each child by id once and throws a
 * NullPointerException naming the first id it cannot find, so no binding is ever built with a
 * missing view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class ViewFuncEngineInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView explain;

  @NonNull
  public final EditText funcEngineEdittext;

  @NonNull
  public final TextView funcEngineTextview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutTips;

  /**
   * Same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout viewFuncEngineInput;

  private ViewFuncEngineInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView explain,
      @NonNull EditText funcEngineEdittext, @NonNull TextView funcEngineTextview,
      @NonNull ImageView icon, @NonNull LinearLayout layoutTips,
      @NonNull RelativeLayout viewFuncEngineInput) {
    this.rootView = rootView;
    this.explain = explain;
    this.funcEngineEdittext = funcEngineEdittext;
    this.funcEngineTextview = funcEngineTextview;
    this.icon = icon;
    this.layoutTips = layoutTips;
    this.viewFuncEngineInput = viewFuncEngineInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuncEngineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuncEngineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToParent lets parent supply LayoutParams only, and keeps the
    // returned view the layout root that bind needs. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_func_engine_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuncEngineInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Example: with explain present but func_engine_edittext absent, the break leaves id at
    // R.id.func_engine_edittext, and the later views are never looked up.
    missingId: {
      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.func_engine_edittext;
      EditText funcEngineEdittext = ViewBindings.findChildViewById(rootView, id);
      if (funcEngineEdittext == null) {
        break missingId;
      }

      id = R.id.func_engine_textview;
      TextView funcEngineTextview = ViewBindings.findChildViewById(rootView, id);
      if (funcEngineTextview == null) {
        break missingId;
      }

      // Uses androidx.media.R.id.icon rather than the app's R, so the icon in the layout must
      // carry that id.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and this point is reached
      // only after all five children are found.
      RelativeLayout viewFuncEngineInput = (RelativeLayout) rootView;

      return new ViewFuncEngineInputBinding((RelativeLayout) rootView, explain, funcEngineEdittext,
          funcEngineTextview, icon, layoutTips, viewFuncEngineInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
