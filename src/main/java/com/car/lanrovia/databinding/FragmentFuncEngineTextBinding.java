/*
 * Binds the fragment_func_engine_text layout: a top bar, a scrolling container with a text view,
 * and a bottom button. inflate builds the tree and calls bind. bind resolves the four views by id
 * in a fixed order and throws a NullPointerException naming the first that is missing. The root
 * must be a ConstraintLayout, returned by getRoot.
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
import com.car.lanrovia.module.funcEngine.view.UIModuleBottomButtonView;
import com.car.lanrovia.module.funcEngine.view.UIModuleTopBarView;
import com.talmedex.base.widget.nightmode.NightNestedScrollView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentFuncEngineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIModuleBottomButtonView bottomButton;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final NightNestedScrollView scrollLayout;

  @NonNull
  public final UIModuleTopBarView topBar;

  private FragmentFuncEngineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIModuleBottomButtonView bottomButton, @NonNull NightTextView content,
      @NonNull NightNestedScrollView scrollLayout, @NonNull UIModuleTopBarView topBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.content = content;
    this.scrollLayout = scrollLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_func_engine_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Order is bottom_button, content, scroll_layout, top_bar. id is set before each lookup, so a
    // layout missing both content and top_bar reports content.
    missingId: {
      id = R.id.bottom_button;
      UIModuleBottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // This id comes from androidx.transition's R class rather than the app's R, so the text view
      // is matched by that library's id value. The lookup and the exception message both use that
      // id.
      id = androidx.transition.R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NightNestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      UIModuleTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentFuncEngineTextBinding((ConstraintLayout) rootView, bottomButton, content,
          scrollLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
