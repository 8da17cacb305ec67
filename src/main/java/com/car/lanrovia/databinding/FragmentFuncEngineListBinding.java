/*
 * Binds the fragment_func_engine_list layout: a top bar, a recycler view, an empty-state icon and
 * text, and a bottom button, several of them night-mode widget types. inflate produces the tree
 * and calls bind. bind resolves each view by id in a fixed order and throws a NullPointerException
 * naming the first id it does not find. The root must be a ConstraintLayout and is what getRoot
 * returns.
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
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentFuncEngineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIModuleBottomButtonView bottomButton;

  /**
   * Bound as a required view like recyclerView; bind fails if either empty-state view is absent
   * from the layout, whatever the list holds.
   */
  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final UIModuleTopBarView topBar;

  private FragmentFuncEngineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIModuleBottomButtonView bottomButton, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightRecyclerView recyclerView,
      @NonNull UIModuleTopBarView topBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_func_engine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The label lets any failed lookup jump past the return straight to the exception, with id
    // still set to the missing view. The declared type at each step, such as NightRecyclerView,
    // must match the layout's view class, or the assignment fails with ClassCastException.
    missingId: {
      id = R.id.bottom_button;
      UIModuleBottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      UIModuleTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentFuncEngineListBinding((ConstraintLayout) rootView, bottomButton, emptyIcon,
          emptyText, recyclerView, topBar);
    }
    // Reached only by break; the resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
