/*
 * Binds the activity_car_year layout: a ConstraintLayout root with a plain View, a NightImageView,
 * a NightTextView, a NightRecyclerView and a TitleBar. Both inflate overloads inflate the layout
 * and hand its root to bind. bind resolves the five children by id in a fixed order. It then
 * either passes them to the private constructor or throws with the resource name of the first
 * missing id. Once built, the binding's references never change.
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
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCarYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View members are available without a cast, whatever class the
   * layout uses for it.
   */
  @NonNull
  public final View emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final TitleBar topBar;

  /**
   * emptyIcon, emptyText and recyclerView each have a distinct type, but arguments are still
   * positional; keep them in step with the field assignments below.
   */
  private ActivityCarYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightRecyclerView recyclerView,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That is the only safe combination
    // without a parent, because a true flag would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_car_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarYearBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its resource name.
    int id;
    // On the first null lookup, control leaves this block with id naming that view. Later lookups
    // are skipped; for example, a missing emptyIcon means emptyText, recyclerView and topBar are
    // not searched.
    missingId: {
      id = R.id.emptyBackground;
      // The target type here is View, so any view with this id is accepted; the later typed
      // lookups can throw ClassCastException on a class mismatch.
      View emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityCarYearBinding((ConstraintLayout) rootView, emptyBackground, emptyIcon,
          emptyText, recyclerView, topBar);
    }
    // getResourceName turns the numeric id back into its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
