/*
 * Gives typed access to the views of the activity_func_usage layout. inflate builds the view tree
 * from the layout resource and hands its root to bind, which finds seven required descendants by
 * ID and stores them in public final fields next to the root. bind can also be called on a tree
 * that was inflated elsewhere. The constructor is private and bind is the only caller, so every
 * instance holds all seven views, and a layout missing any of them fails when bound rather than
 * when a field is first used.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityFuncUsageBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightEditText editTime;

  @NonNull
  public final NightLinearLayout layoutBottom;

  @NonNull
  public final NightTextView leftBottomTextView;

  @NonNull
  public final NightRecyclerView recyclerViewSub;

  @NonNull
  public final NightTextView rightBottomTextView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NightTextView viewFake;

  private ActivityFuncUsageBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightEditText editTime, @NonNull NightLinearLayout layoutBottom,
      @NonNull NightTextView leftBottomTextView, @NonNull NightRecyclerView recyclerViewSub,
      @NonNull NightTextView rightBottomTextView, @NonNull TitleBar titleBar,
      @NonNull NightTextView viewFake) {
    this.rootView = rootView;
    this.editTime = editTime;
    this.layoutBottom = layoutBottom;
    this.leftBottomTextView = leftBottomTextView;
    this.recyclerViewSub = recyclerViewSub;
    this.rightBottomTextView = rightBottomTextView;
    this.titleBar = titleBar;
    this.viewFake = viewFake;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuncUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuncUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Because of this the call returns the layout's own root, not parent,
    // and bind must receive that root.
    View root = inflater.inflate(R.layout.activity_func_usage, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuncUsageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error
    // below, with id still holding the ID that failed. The lookups run in this fixed order, so
    // when several views are missing only the first is reported.
    missingId: {
      id = R.id.edit_time;
      NightEditText editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      NightLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.left_bottom_textView;
      NightTextView leftBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view_sub;
      NightRecyclerView recyclerViewSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSub == null) {
        break missingId;
      }

      id = R.id.right_bottom_textView;
      NightTextView rightBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_fake;
      NightTextView viewFake = ViewBindings.findChildViewById(rootView, id);
      if (viewFake == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NightLinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFuncUsageBinding((NightLinearLayout) rootView, editTime, layoutBottom,
          leftBottomTextView, recyclerViewSub, rightBottomTextView, titleBar, viewFake);
    }
    // getResourceName turns the numeric ID into a readable name, so a missing edit_time is
    // reported with a name ending in id/edit_time rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
