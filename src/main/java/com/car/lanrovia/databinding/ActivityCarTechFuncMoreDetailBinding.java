/*
 * Binds the activity_car_tech_func_more_detail layout, whose root is a NightLinearLayout, to typed
 * fields for two NightTextViews and a RecyclerView. The inflate overloads create the tree and
 * delegate to bind. bind resolves each child by id in a fixed order and passes the results to the
 * private constructor. If a child is missing, bind throws instead, naming the first absent id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCarTechFuncMoreDetailBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NightTextView summary;

  /**
   * name and summary share the NightTextView type. Because arguments are positional, reordering
   * them still compiles but silently swaps which view each field points to.
   */
  private ActivityCarTechFuncMoreDetailBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView name, @NonNull RecyclerView recyclerView,
      @NonNull NightTextView summary) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarTechFuncMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTechFuncMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attachToRoot false makes inflate return
    // the new root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_car_tech_func_more_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarTechFuncMoreDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup stops at the first null. If name is missing, id remains R.id.name, and
      // recycler_view and summary are never searched.
      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The id is recycler_view in the layout but recyclerView in the field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summary;
      NightTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout or this cast throws ClassCastException.
      return new ActivityCarTechFuncMoreDetailBinding((NightLinearLayout) rootView, name,
          recyclerView, summary);
    }
    // The message carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
