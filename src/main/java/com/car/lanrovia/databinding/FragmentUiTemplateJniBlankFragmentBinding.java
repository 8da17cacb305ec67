/*
 * Binds the fragment_ui_template_jni_blank_fragment layout, which exposes no child views, so the
 * binding holds only its ConstraintLayout root. inflate builds the tree and bind wraps it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

public final class FragmentUiTemplateJniBlankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentUiTemplateJniBlankFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiTemplateJniBlankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiTemplateJniBlankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only lends layout params. attachToParent true needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ui_template_jni_blank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiTemplateJniBlankFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check: a null root throws a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentUiTemplateJniBlankFragmentBinding((ConstraintLayout) rootView);
  }
}
