/*
 * Holds typed references to the views of the fragment_func_engine_jni_input_single_list layout, so
 * callers can reach them without repeated lookups. Both inflate paths build the view tree and pass
 * it to bind. bind finds seven child views by id in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that carries that view's resource name. The root must
 * be a ConstraintLayout and is exposed both through getRoot and through the root field. The
 * private constructor is called only from bind, after every check has passed.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

public final class FragmentFuncEngineJniInputSingleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout funcEngineInputSingleListContainer;

  @NonNull
  public final LinearLayout keyboardPlace;

  /**
   * Not looked up by id: bind fills it with the same root view as rootView, so it can never fail
   * the missing-view check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final CardView viewContent;

  private FragmentFuncEngineJniInputSingleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout funcEngineInputSingleListContainer,
      @NonNull LinearLayout keyboardPlace, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollview, @NonNull UITopView topView, @NonNull CardView viewContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentLayout = contentLayout;
    this.funcEngineInputSingleListContainer = funcEngineInputSingleListContainer;
    this.keyboardPlace = keyboardPlace;
    this.root = root;
    this.scrollview = scrollview;
    this.topView = topView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineJniInputSingleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineJniInputSingleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view; the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_func_engine_jni_input_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineJniInputSingleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup assigns id first, so on break id holds the id of the first missing view. If both
    // scrollview and top_view were absent, the message would name scrollview, because it is
    // checked earlier.
    missingId: {
      id = R.id.bottom_view;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.func_engine_input_single_list_container;
      LinearLayout funcEngineInputSingleListContainer = ViewBindings.findChildViewById(rootView, id);
      if (funcEngineInputSingleListContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_place;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      // A cast rather than a lookup, so no id is recorded; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_view;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new FragmentFuncEngineJniInputSingleListBinding((ConstraintLayout) rootView, bottomView,
          contentLayout, funcEngineInputSingleListContainer, keyboardPlace, root, scrollview,
          topView, viewContent);
    }
    // getResourceName turns the integer id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
