/*
 * Binds the activity_function layout to typed fields. inflate creates the tree and passes its root
 * to bind, which resolves seven descendants by ID, including a SmartRefreshLayout and a
 * MaterialHeader, and keeps them with the ConstraintLayout root. Every field is final and non-null
 * once bind returns, because any failed lookup ends in an exception before the private constructor
 * runs.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final MaterialHeader smartHeader;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvBoughtOrders;

  private ActivityFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
      @NonNull NightRecyclerView recyclerView, @NonNull MaterialHeader smartHeader,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar topBar,
      @NonNull TextView tvBoughtOrders) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.smartHeader = smartHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
    this.tvBoughtOrders = tvBoughtOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so this returns the layout root itself, and attaching is
    // done by hand below; the parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.activity_function, parent, false);
    // A null parent combined with attachToParent true fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every null result breaks out to the shared error path after this block, with id naming the
    // view that was just looked up.
    missingId: {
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

      // The header and the refresh layout are each found from the root on their own, and nothing
      // here checks where the header sits relative to the refresh layout.
      id = R.id.smartHeader;
      MaterialHeader smartHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartHeader == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bought_orders;
      // The target type comes from the variable the result is assigned to, so a view under this ID
      // that is not a TextView throws ClassCastException rather than returning null.
      TextView tvBoughtOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvBoughtOrders == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to a layout whose root is that class.
      return new ActivityFunctionBinding((ConstraintLayout) rootView, emptyIcon, emptyText,
          recyclerView, smartHeader, smartRefreshLayout, topBar, tvBoughtOrders);
    }
    // The thrown message carries the full resource name of the first missing ID, for example one
    // ending in id/empty_icon if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
