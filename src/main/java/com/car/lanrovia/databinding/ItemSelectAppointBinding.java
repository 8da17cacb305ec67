/*
 * Holds references into the item_select_appoint layout: a NightConstraintLayout root with an add
 * icon, a number label, a name/mobile label and a plain add View. Inflating through either inflate
 * overload ends in bind, as does binding a view that was inflated elsewhere. bind resolves the
 * four children in declaration order and throws on the first one it cannot find, so a constructed
 * binding never has null fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemSelectAppointBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final NightTextView numberView;

  /**
   * Bound from R.id.tv_name_moblie. The similar ItemSelectCarUserBinding names its label
   * tvNameMobile, so code written against one binding's field does not compile against the other.
   */
  @NonNull
  public final NightTextView tvNameMoblie;

  @NonNull
  public final View viewAdd;

  private ItemSelectAppointBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull NightTextView numberView,
      @NonNull NightTextView tvNameMoblie, @NonNull View viewAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.numberView = numberView;
    this.tvNameMoblie = tvNameMoblie;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches manually. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAppointBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break from the labelled block leaves the missing ID
    // behind for the error message.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.numberView;
      // findChildViewById is generic, so the NightTextView type is checked only at this
      // assignment; a view of another class under this ID throws ClassCastException.
      NightTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tv_name_moblie;
      NightTextView tvNameMoblie = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMoblie == null) {
        break missingId;
      }

      id = R.id.view_add;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast fails if the inflated root
      // is not a NightConstraintLayout.
      return new ItemSelectAppointBinding((NightConstraintLayout) rootView, ivAdd, numberView,
          tvNameMoblie, viewAdd);
    }
    // Example: a layout with iv_add and numberView but no tv_name_moblie breaks out after the
    // third lookup and reports that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
