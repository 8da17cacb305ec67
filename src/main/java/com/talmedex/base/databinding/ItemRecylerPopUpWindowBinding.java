/*
 * Binds the item_recyler_pop_up_window layout: a ConstraintLayout root with a divider NightView, a
 * selection ImageView and a title TextView. It matches the detail pop-up binding without the
 * mileage text; bind resolves the three children in order and throws a NullPointerException naming
 * the first missing one.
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

public final class ItemRecylerPopUpWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind stores the cast root here, so layout_2 and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final NightView line;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final TextView tvTitle;

  private ItemRecylerPopUpWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull NightView line,
      @NonNull ImageView selectImageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.line = line;
    this.selectImageView = selectImageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecylerPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecylerPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; the inflate
    // call itself never attaches.
    View root = inflater.inflate(R.layout.item_recyler_pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecylerPopUpWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type is reported as ClassCastException ahead of
      // any missing child.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      return new ItemRecylerPopUpWindowBinding((ConstraintLayout) rootView, layout2, line,
          selectImageView, tvTitle);
    }
    // For example, with line and select_image_view present but tv_title absent, id holds
    // R.id.tv_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
