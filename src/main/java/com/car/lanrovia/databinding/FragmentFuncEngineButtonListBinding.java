/*
 * Wraps the fragment_func_engine_button_list layout, holding its ConstraintLayout root and eight
 * children: a top bar view, a bottom button view, an inner ConstraintLayout, a recycler view, one
 * image view and three text views. inflate builds the hierarchy and passes its root to bind. bind
 * looks up the children in field order and either returns the immutable binding or throws a
 * NullPointerException with the resource name of the first id it could not find. The ids come from
 * the app's R class, from two library R classes and from one bare number, and all are resolved the
 * same way.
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

public final class FragmentFuncEngineButtonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under this id must be a UIModuleBottomButtonView; any other class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final UIModuleBottomButtonView bottomButton;

  /**
   * An inner ConstraintLayout, separate from the root; its lookup id in bind is taken from
   * androidx.transition.R rather than the app's R.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final NightTextView tips;

  /**
   * Its lookup id is read from androidx.media.R; bind needs that integer to match the id of a
   * NightTextView in the inflated layout.
   */
  @NonNull
  public final NightTextView title;

  @NonNull
  public final UIModuleTopBarView topBar;

  /**
   * Private, so every instance comes from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private FragmentFuncEngineButtonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIModuleBottomButtonView bottomButton, @NonNull ConstraintLayout content,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
      @NonNull NightRecyclerView recyclerView, @NonNull NightTextView tips,
      @NonNull NightTextView title, @NonNull UIModuleTopBarView topBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.content = content;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attachment happens below, so the returned view
    // is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_func_engine_button_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineButtonListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_button;
      UIModuleBottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // The lookup compares only the integer value, so this library id must equal the id the
      // layout gives its content view.
      id = androidx.transition.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The same numeric id is used for the recycler view in
      // FragmentFuncEngineExtendedListBinding.
      id = 2131298113;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      NightTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      UIModuleTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentFuncEngineButtonListBinding((ConstraintLayout) rootView, bottomButton,
          content, emptyIcon, emptyText, recyclerView, tips, title, topBar);
    }
    // id holds the last value tried; for example, if tips is missing, the message names that id,
    // and title and top_bar are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
