/*
 * Gives typed access to the item_select_company layout, a ConstraintLayout root with a NightView
 * background and two NightTextViews for the company name and the meal. Views come either from an
 * inflate overload, which inflates the layout and then calls bind, or from a caller that passes an
 * existing root to bind. bind fetches the three children in order and throws on the first missing
 * one, so a binding exists only with all fields set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named background, but it is a child view bound by R.id.background, not the root's own
   * background drawable.
   */
  @NonNull
  public final NightView background;

  @NonNull
  public final NightTextView companyName;

  @NonNull
  public final NightTextView meal;

  private ItemSelectCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightView background, @NonNull NightTextView companyName,
      @NonNull NightTextView meal) {
    this.rootView = rootView;
    this.background = background;
    this.companyName = companyName;
    this.meal = meal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params match the parent. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCompanyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure path below can name the absent child.
    // background is checked first, then companyName, then meal.
    int id;
    missingId: {
      id = R.id.background;
      NightView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.companyName;
      NightTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.meal;
      NightTextView meal = ViewBindings.findChildViewById(rootView, id);
      if (meal == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails if the inflated root is not
      // a ConstraintLayout.
      return new ItemSelectCompanyBinding((ConstraintLayout) rootView, background, companyName,
          meal);
    }
    // Example: a layout without meal passes the first two checks, leaves id at R.id.meal, and the
    // exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
