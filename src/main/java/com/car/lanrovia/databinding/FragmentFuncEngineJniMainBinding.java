/*
 * Binds the fragment_func_engine_jni_main layout to typed fields. inflate builds the tree and
 * hands it to bind, which resolves the container, the loading layout and the top view by id. bind
 * throws a NullPointerException naming the first of these it cannot find. The root view must be a
 * ConstraintLayout and serves both as getRoot and as linearLayout3.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.topview.UINewTopView;

public final class FragmentFuncEngineJniMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout funcEngineContainer;

  /**
   * Holds the root view itself rather than a child; bind fills it with a cast.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ConstraintLayout mainLoadingLayout;

  @NonNull
  public final UINewTopView topView;

  private FragmentFuncEngineJniMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout funcEngineContainer, @NonNull ConstraintLayout linearLayout3,
      @NonNull ConstraintLayout mainLoadingLayout, @NonNull UINewTopView topView) {
    this.rootView = rootView;
    this.funcEngineContainer = funcEngineContainer;
    this.linearLayout3 = linearLayout3;
    this.mainLoadingLayout = mainLoadingLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineJniMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineJniMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_func_engine_jni_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineJniMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order container, loading layout, top view. id is updated before each one,
    // so the exception reports the first that returned null.
    missingId: {
      id = R.id.func_engine_container;
      FrameLayout funcEngineContainer = ViewBindings.findChildViewById(rootView, id);
      if (funcEngineContainer == null) {
        break missingId;
      }

      // No id is set for this cast, so a wrong root type surfaces as ClassCastException, not as
      // the missing-view message.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.mainLoadingLayout;
      ConstraintLayout mainLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentFuncEngineJniMainBinding((ConstraintLayout) rootView, funcEngineContainer,
          linearLayout3, mainLoadingLayout, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
