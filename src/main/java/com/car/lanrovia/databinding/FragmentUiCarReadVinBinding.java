/*
 * Binds the car VIN-reading layout, a ConstraintLayout root, to eleven typed views plus a second
 * reference to the root itself. These include top and bottom bar views, an EditText, a keyboard
 * placeholder and a no-data label. Both inflate overloads pass the tree to bind. bind resolves
 * each id in order, throws on the first one absent, and otherwise returns the holder.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

public final class FragmentUiCarReadVinBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind passes the same cast root view for both this field and the
   * public rootView field, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edtMatch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView noData;

  /**
   * Public alias of the root. It is filled from the local rootLayout in bind, which is the same
   * object stored in the private rootLayout field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvReread;

  private FragmentUiCarReadVinBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull UIBottomView bottomView, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText edtMatch, @NonNull ImageView icon, @NonNull ImageView ivArrow,
      @NonNull LinearLayout keyboardPlace, @NonNull LinearLayout layout, @NonNull TextView noData,
      @NonNull ConstraintLayout rootView, @NonNull UITopView topView, @NonNull TextView tvReread) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.contentLayout = contentLayout;
    this.edtMatch = edtMatch;
    this.icon = icon;
    this.ivArrow = ivArrow;
    this.keyboardPlace = keyboardPlace;
    this.layout = layout;
    this.noData = noData;
    this.rootView = rootView;
    this.topView = topView;
    this.tvReread = tvReread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUiCarReadVinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiCarReadVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. Attaching is explicit below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ui_car_read_vin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiCarReadVinBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id still holding the absent view's id, skipping
    // the constructor.
    missingId: {
      id = R.id.bottom_view;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edt_match;
      EditText edtMatch = ViewBindings.findChildViewById(rootView, id);
      if (edtMatch == null) {
        break missingId;
      }

      // This id comes from the androidx.media library's resources rather than the app's own R
      // class. So the layout must use that library-declared id for this view to be found.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.keyboard_place;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      // Like icon, this view is matched by an id declared in the ConstraintLayout library's
      // resources, not in the app's R class.
      id = androidx.constraintlayout.widget.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups, without any null check, since rootView
      // is the parameter itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException before top_view is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.top_view;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_reread;
      TextView tvReread = ViewBindings.findChildViewById(rootView, id);
      if (tvReread == null) {
        break missingId;
      }

      // The first argument, cast again from rootView, fills the private rootLayout field. The
      // local rootLayout fills the public rootView field, so both hold the same root.
      return new FragmentUiCarReadVinBinding((ConstraintLayout) rootView, bottomView, contentLayout,
          edtMatch, icon, ivArrow, keyboardPlace, layout, noData, rootLayout, topView, tvReread);
    }
    // Builds the error from the resource name of whichever id was last assigned. This is the first
    // view, in lookup order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
