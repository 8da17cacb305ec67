/*
 * Wraps a layout whose root is itself a RecyclerView and exposes that view both through getRoot
 * and as dialogShareRoot. inflate creates and optionally attaches the view, then bind only checks
 * it and casts it, so bind fails only on a null root or one of another type.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dialogShareRoot;

  private DialogShareBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dialogShareRoot) {
    this.rootView = rootView;
    this.dialogShareRoot = dialogShareRoot;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(2131493121, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // This check is the only one bind does, since casting null raises no error and the null would
    // otherwise be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView dialogShareRoot = (RecyclerView) rootView;

    // Both fields hold the same object.
    return new DialogShareBinding((RecyclerView) rootView, dialogShareRoot);
  }
}
