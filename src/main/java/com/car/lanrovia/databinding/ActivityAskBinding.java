/*
 * Gives typed access to the three required views of the activity_ask layout, whose root is a
 * NightLinearLayout. inflate builds the tree and defers to bind. bind looks up ask_recyclerView,
 * ask_scrollView and ask_titleBar in that order and throws for the first one that is absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public final class ActivityAskBinding implements ViewBinding {
  /**
   * bind casts the root to NightLinearLayout, so the layout's top element must be that type or
   * bind throws ClassCastException.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightRecyclerView askRecyclerView;

  @NonNull
  public final NestedScrollView askScrollView;

  @NonNull
  public final TitleBar askTitleBar;

  private ActivityAskBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightRecyclerView askRecyclerView, @NonNull NestedScrollView askScrollView,
      @NonNull TitleBar askTitleBar) {
    this.rootView = rootView;
    this.askRecyclerView = askRecyclerView;
    this.askScrollView = askScrollView;
    this.askTitleBar = askTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root, not parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ask_scrollView is absent, ask_recyclerView is found and id becomes
    // R.id.ask_scrollView. The break then skips ask_titleBar and the return.
    missingId: {
      id = R.id.ask_recyclerView;
      NightRecyclerView askRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (askRecyclerView == null) {
        break missingId;
      }

      id = R.id.ask_scrollView;
      NestedScrollView askScrollView = ViewBindings.findChildViewById(rootView, id);
      if (askScrollView == null) {
        break missingId;
      }

      id = R.id.ask_titleBar;
      TitleBar askTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (askTitleBar == null) {
        break missingId;
      }

      return new ActivityAskBinding((NightLinearLayout) rootView, askRecyclerView, askScrollView,
          askTitleBar);
    }
    // The message names whichever lookup failed. Callers must catch NullPointerException, not a
    // binding-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
