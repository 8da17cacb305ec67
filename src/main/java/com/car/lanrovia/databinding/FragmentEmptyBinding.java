/*
 * Binds the fragment_empty layout, whose only bound view is its NightLinearLayout root. bind does
 * no child lookups; it rejects a null view and exposes that same object both through getRoot and
 * as the public mineRoot field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightLinearLayout mineRoot;

  private FragmentEmptyBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout mineRoot) {
    this.rootView = rootView;
    this.mineRoot = mineRoot;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard, and its message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other root class; mineRoot and rootView end up as
    // the same instance.
    NightLinearLayout mineRoot = (NightLinearLayout) rootView;
    return new FragmentEmptyBinding((NightLinearLayout) rootView, mineRoot);
  }
}
