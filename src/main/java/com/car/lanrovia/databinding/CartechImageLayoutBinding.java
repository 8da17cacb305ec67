/*
 * Binds a layout whose root is a single ImageView, so the root and the imageView field are the
 * same object and there is no child lookup that could fail. Inflation builds the view detached,
 * attaches it by hand if requested, then hands it to bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CartechImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private CartechImageLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ImageView itself; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(2131493019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechImageLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation and names the parameter
    // in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the imageView field. A root of any other type throws ClassCastException
    // here.
    ImageView imageView = (ImageView) rootView;

    return new CartechImageLayoutBinding((ImageView) rootView, imageView);
  }
}
