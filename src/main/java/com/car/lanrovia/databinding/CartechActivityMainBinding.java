/*
 * Binds the views of the cartech_activity_main layout to six typed final fields under a
 * ConstraintLayout root. The inflate methods build the tree and pass it to bind, which looks up
 * each child in turn. It creates the binding only when all six are found; otherwise it throws with
 * the name of the first missing id.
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

public final class CartechActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final NightTextView selectCarText;

  @NonNull
  public final TitleBar topBar;

  /**
   * Only bind calls this, so every field is set from a successful lookup.
   */
  private CartechActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightRecyclerView recyclerView,
      @NonNull NightTextView selectCarText, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.selectCarText = selectCarText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters, and the root is added by hand when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static CartechActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cartech_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that, on failure, it names the view that was not found.
   */
  @NonNull
  public static CartechActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // These three integer literal ids go through the same lookup and error path as the R fields
      // below.
      id = 2131296946;
      View emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = 2131296947;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = 2131296948;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_car_text;
      NightTextView selectCarText = ViewBindings.findChildViewById(rootView, id);
      if (selectCarText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new CartechActivityMainBinding((ConstraintLayout) rootView, emptyBackground,
          emptyIcon, emptyText, recyclerView, selectCarText, topBar);
    }
    // Example: with only topBar absent, id is R.id.top_bar and the message ends with its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
