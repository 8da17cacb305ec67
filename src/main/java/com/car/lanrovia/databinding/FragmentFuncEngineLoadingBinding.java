/*
 * Binds the fragment_func_engine_loading layout: a top bar, a loading icon and text, and a bottom
 * button. inflate builds the tree and passes it to bind. bind finds each of the four views by id
 * in a fixed order, and the first one that is missing ends the search with a NullPointerException
 * naming its resource. The root must be a ConstraintLayout, and getRoot returns it.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentFuncEngineLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIModuleBottomButtonView bottomButton;

  /**
   * The icon of the loading page; it is required, so a layout without it makes bind throw.
   */
  @NonNull
  public final NightImageView loadingPageIcon;

  @NonNull
  public final NightTextView loadingText;

  @NonNull
  public final UIModuleTopBarView topBar;

  private FragmentFuncEngineLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIModuleBottomButtonView bottomButton, @NonNull NightImageView loadingPageIcon,
      @NonNull NightTextView loadingText, @NonNull UIModuleTopBarView topBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.loadingPageIcon = loadingPageIcon;
    this.loadingText = loadingText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView attaches afterwards and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_func_engine_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run bottom_button, loading_page_icon, loading_text, top_bar, with id set before each
    // one. If loading_text and top_bar were both missing, the exception would name loading_text.
    missingId: {
      id = R.id.bottom_button;
      UIModuleBottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.loading_page_icon;
      NightImageView loadingPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingPageIcon == null) {
        break missingId;
      }

      id = R.id.loading_text;
      NightTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      UIModuleTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast here requires a ConstraintLayout
      // root.
      return new FragmentFuncEngineLoadingBinding((ConstraintLayout) rootView, bottomButton,
          loadingPageIcon, loadingText, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
