/*
 * Binds the item_choose_chassis_code layout, a LinearLayout row with an arrow image, a text view
 * and a line view. Both inflate overloads inflate without attaching, attach only on request, and
 * then call bind. bind looks up the three children in order and, if all are present, builds the
 * binding with the root cast to LinearLayout; otherwise it throws an exception naming the first
 * missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemChooseChassisCodeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other item bindings, so
   * getRoot returns a LinearLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NightImageView imageViewArrow;

  @NonNull
  public final AlphaTextView itemTextView;

  @NonNull
  public final NightView line;

  private ItemChooseChassisCodeBinding(@NonNull LinearLayout rootView,
      @NonNull NightImageView imageViewArrow, @NonNull AlphaTextView itemTextView,
      @NonNull NightView line) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.itemTextView = itemTextView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseChassisCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseChassisCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent supplies only layout parameters; a true attachToParent
    // then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_choose_chassis_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseChassisCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the order image_view_arrow, item_text_view, line, so a layout missing
    // both the arrow and the line reports image_view_arrow.
    missingId: {
      id = R.id.image_view_arrow;
      NightImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      AlphaTextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check and fails with ClassCastException if the
      // layout root has another type.
      return new ItemChooseChassisCodeBinding((LinearLayout) rootView, imageViewArrow, itemTextView,
          line);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
