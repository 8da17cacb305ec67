/*
 * Binds the item_main_view_tab_icon layout, a RelativeLayout holding an icon, a marker view and a
 * NightTextView. inflate builds the tree and calls bind. bind finds the three children by ID and
 * throws with the missing resource name if any is absent, so a returned binding always has all
 * three.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemMainViewTabIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTabIcon;

  /**
   * Typed as plain View, so any kind of view with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View itemTabRedPoint;

  @NonNull
  public final NightTextView itemTabText;

  private ItemMainViewTabIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTabIcon, @NonNull View itemTabRedPoint,
      @NonNull NightTextView itemTabText) {
    this.rootView = rootView;
    this.itemTabIcon = itemTabIcon;
    this.itemTabRedPoint = itemTabRedPoint;
    this.itemTabText = itemTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainViewTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainViewTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; the view is added to parent separately, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_main_view_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainViewTabIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Icon first, then marker, then text: this order decides which ID is reported when more than
      // one is missing.
      id = R.id.item_tab_icon;
      ImageView itemTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTabIcon == null) {
        break missingId;
      }

      id = R.id.item_tab_red_point;
      View itemTabRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemTabRedPoint == null) {
        break missingId;
      }

      id = R.id.item_tab_text;
      NightTextView itemTabText = ViewBindings.findChildViewById(rootView, id);
      if (itemTabText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException rather than the missing-ID message.
      return new ItemMainViewTabIconBinding((RelativeLayout) rootView, itemTabIcon,
          itemTabRedPoint, itemTabText);
    }
    // For a layout lacking item_tab_red_point, id equals that ID here and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
