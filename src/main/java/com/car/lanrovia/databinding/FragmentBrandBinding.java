/*
 * Wraps one inflated layout in a holder whose fields point at its required child views, so callers
 * need no repeated findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child by resource ID in a fixed order, then either returns a filled
 * binding or throws, naming the first ID it could not find. The binding only keeps references; it
 * adds no state or listeners of its own.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Instances come only from bind, since the constructor is private; the root and the eight child
 * views are set once into final fields.
 */
public final class FragmentBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightRecyclerView recyclerViewBig;

  @NonNull
  public final NightRecyclerView recyclerViewSmall;

  @NonNull
  public final MaterialHeader smartHeader;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NightTextView title;

  private FragmentBrandBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyBackground,
      @NonNull NightImageView emptyIcon, @NonNull NightTextView emptyText,
      @NonNull NightRecyclerView recyclerViewBig, @NonNull NightRecyclerView recyclerViewSmall,
      @NonNull MaterialHeader smartHeader, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerViewBig = recyclerViewBig;
    this.recyclerViewSmall = recyclerViewSmall;
    this.smartHeader = smartHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of the parent,
    // and bind needs that root; the parent is still used to build fitting layout params.
    View root = inflater.inflate(2131493142, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // error below names the first missing view. For example, if emptyBackground is found but
    // emptyIcon is not, the lookups stop at the second one and the remaining six are not searched.
    missingId: {
      id = 2131296946;
      View emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = 2131296947;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = 2131296948;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131298099;
      NightRecyclerView recyclerViewBig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBig == null) {
        break missingId;
      }

      id = 2131298100;
      NightRecyclerView recyclerViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSmall == null) {
        break missingId;
      }

      id = 2131298370;
      MaterialHeader smartHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartHeader == null) {
        break missingId;
      }

      id = 2131298371;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new FragmentBrandBinding((ConstraintLayout) rootView, emptyBackground, emptyIcon,
          emptyText, recyclerViewBig, recyclerViewSmall, smartHeader, smartRefreshLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
