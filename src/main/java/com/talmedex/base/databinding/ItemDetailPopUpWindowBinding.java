/*
 * Binds the item_detail_pop_up_window layout, whose ConstraintLayout root carries a divider
 * NightView, a mileage TextView, a selection ImageView and a title TextView. bind collects these
 * by id through a labeled block that throws a NullPointerException with the missing id's name, and
 * inflate inflates the layout before calling bind.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemDetailPopUpWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite having its own field, layout_2 is the root itself: bind assigns the cast root view
   * here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final NightView line;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailPopUpWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull NightView line, @NonNull TextView mileage,
      @NonNull ImageView selectImageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.line = line;
    this.mileage = mileage;
    this.selectImageView = selectImageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_detail_pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPopUpWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other children this is a cast, not a lookup, so it happens before any id check
      // and a root of another type throws ClassCastException before any missing view can be
      // reported.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDetailPopUpWindowBinding((ConstraintLayout) rootView, layout2, line, mileage,
          selectImageView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
