/*
 * Gives typed access to the views of the fragment_long_code layout: an EditText with its title,
 * two LinearLayout containers, and a UITopView and a UIBottomView. The inflate overloads inflate
 * the layout and hand its root to bind. bind resolves each required child by id in a fixed order
 * and passes them to the private constructor, or throws a NullPointerException naming the first id
 * not found. The root must be a ConstraintLayout and is held twice: privately for getRoot and in
 * the public rootView field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

import com.car.lanrovia.R;

public final class FragmentLongCodeBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field refers to the same object, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final EditText longCode;

  @NonNull
  public final TextView longCodeTitle;

  /**
   * Despite sharing its name with bind's parameter, this field is filled by casting the root
   * itself rather than by an id search, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UITopView topView;

  private FragmentLongCodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull UIBottomView bottomView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout keyboardPlace, @NonNull EditText longCode,
      @NonNull TextView longCodeTitle, @NonNull ConstraintLayout rootView,
      @NonNull UITopView topView) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.contentLayout = contentLayout;
    this.keyboardPlace = keyboardPlace;
    this.longCode = longCode;
    this.longCodeTitle = longCodeTitle;
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLongCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. Attaching is done
    // just below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_long_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLongCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_place;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      id = R.id.long_code;
      EditText longCode = ViewBindings.findChildViewById(rootView, id);
      if (longCode == null) {
        break missingId;
      }

      id = R.id.long_code_title;
      TextView longCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (longCodeTitle == null) {
        break missingId;
      }

      // Named rootView2 because bind's parameter already uses rootView. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, but only after the five lookups
      // above succeeded.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.topView;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentLongCodeBinding((ConstraintLayout) rootView, bottomView, contentLayout,
          keyboardPlace, longCode, longCodeTitle, rootView2, topView);
    }
    // Reached only by a break, with id still holding the value set just before the failed lookup.
    // Example: if long_code is missing after bottomView, content_layout and keyboard_place were
    // found, the message names long_code's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
