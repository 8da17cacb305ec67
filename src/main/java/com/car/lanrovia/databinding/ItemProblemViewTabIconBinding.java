/*
 * Binds the tab view from R.layout.item_problem_view_tab_icon, exposing its red-point marker and
 * tab label as fields next to the NightRelativeLayout root. Either inflate overload feeds bind,
 * which finds both children, then casts the root and constructs the binding. A missing child
 * throws with its resource name instead of returning a partial object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;

public final class ItemProblemViewTabIconBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View itemProblemRedPoint;

  @NonNull
  public final TextView itemProblemTabText;

  private ItemProblemViewTabIconBinding(@NonNull NightRelativeLayout rootView,
      @NonNull View itemProblemRedPoint, @NonNull TextView itemProblemTabText) {
    this.rootView = rootView;
    this.itemProblemRedPoint = itemProblemRedPoint;
    this.itemProblemTabText = itemProblemTabText;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the tab root gets no container-derived layout params.
   */
  @NonNull
  public static ItemProblemViewTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemViewTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; attachToParent true needs a non-null
    // parent because addView is called directly.
    View root = inflater.inflate(R.layout.item_problem_view_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemViewTabIconBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_problem_red_point;
      View itemProblemRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemRedPoint == null) {
        break missingId;
      }

      id = R.id.item_problem_tab_text;
      TextView itemProblemTabText = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemTabText == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a missing child is reported before a wrongly
      // typed root.
      return new ItemProblemViewTabIconBinding((NightRelativeLayout) rootView, itemProblemRedPoint,
          itemProblemTabText);
    }
    // id holds whichever of the two lookups failed, the red point being checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
