/*
 * Gives typed access to an inflated month row: the root row, which is also exposed as checkRoot,
 * and its one text child. inflate builds the tree and passes it to bind. bind can also wrap a tree
 * inflated elsewhere, and it throws rather than return a binding with a missing child.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaasItemViewCustomMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkRoot;

  @NonNull
  public final TextView text;

  private SaasItemViewCustomMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkRoot, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkRoot = checkRoot;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasItemViewCustomMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasItemViewCustomMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the layout params fit that parent. The view
    // is added by hand only on request, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(2131493532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasItemViewCustomMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout checkRoot = (LinearLayout) rootView;

      // id records the lookup in progress, so the exception after the block names the missing
      // child.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new SaasItemViewCustomMonthBinding((LinearLayout) rootView, checkRoot, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
