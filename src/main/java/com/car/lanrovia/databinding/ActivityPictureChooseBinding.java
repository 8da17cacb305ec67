/*
 * Binds the activity_picture_choose layout, with a RelativeLayout root holding two RecyclerViews,
 * two TextViews, two FrameLayouts, a TitleBar and an AlphaThirtyFrameLayout, to typed final
 * fields. The inflate overloads create the view tree and hand its root to bind. bind resolves each
 * child by ID in field order and builds the binding only when all of them are present. Otherwise
 * it throws a NullPointerException that names the first ID it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaThirtyFrameLayout;

public final class ActivityPictureChooseBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout so that getRoot returns that type; bind casts the incoming root to
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumTextView;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView lvAlbum;

  @NonNull
  public final RecyclerView picListView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FrameLayout viewAlbum;

  @NonNull
  public final AlphaThirtyFrameLayout viewToggleAlbum;

  private ActivityPictureChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumTextView, @NonNull FrameLayout layoutBottom,
      @NonNull RecyclerView lvAlbum, @NonNull RecyclerView picListView,
      @NonNull TitleBar titleBar, @NonNull TextView tvTips, @NonNull FrameLayout viewAlbum,
      @NonNull AlphaThirtyFrameLayout viewToggleAlbum) {
    this.rootView = rootView;
    this.albumTextView = albumTextView;
    this.layoutBottom = layoutBottom;
    this.lvAlbum = lvAlbum;
    this.picListView = picListView;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.viewAlbum = viewAlbum;
    this.viewToggleAlbum = viewToggleAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own view even when a
    // parent is given. The parent then only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_picture_choose, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups stop at the first failure. If both lvAlbum and tvTips are absent, only R.id.lvAlbum
    // is reported, because it is checked first.
    missingId: {
      id = R.id.albumTextView;
      TextView albumTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumTextView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lvAlbum;
      RecyclerView lvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbum == null) {
        break missingId;
      }

      id = R.id.picListView;
      RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewAlbum;
      FrameLayout viewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbum == null) {
        break missingId;
      }

      id = R.id.viewToggleAlbum;
      // findChildViewById returns whatever type the assignment asks for. A view under this ID that
      // is not an AlphaThirtyFrameLayout therefore fails here with a ClassCastException instead of
      // being reported as missing.
      AlphaThirtyFrameLayout viewToggleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewToggleAlbum == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws.
      return new ActivityPictureChooseBinding((RelativeLayout) rootView, albumTextView, layoutBottom,
          lvAlbum, picListView, titleBar, tvTips, viewAlbum, viewToggleAlbum);
    }
    // Converts the failed integer ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
