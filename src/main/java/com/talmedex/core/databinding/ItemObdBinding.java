/*
 * Binds the item_obd layout to typed fields. inflate loads the layout and hands its root to bind,
 * which looks up nine child views by id in a fixed order and passes them with the root to the
 * private constructor. The resulting object only holds these references and does no work after
 * construction. If any id is absent, bind throws a NullPointerException naming the first missing
 * id, so a partly filled binding is never returned.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

public final class ItemObdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottom;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final View last;

  @NonNull
  public final NightImageView loadingIcon;

  @NonNull
  public final NightTextView meal;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final NightTextView selectTag;

  @NonNull
  public final View size;

  private ItemObdBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View bottom, @NonNull NightImageView icon, @NonNull View last,
      @NonNull NightImageView loadingIcon, @NonNull NightTextView meal, @NonNull NightTextView name,
      @NonNull NightTextView selectTag, @NonNull View size) {
    this.rootView = rootView;
    this.background = background;
    this.bottom = bottom;
    this.icon = icon;
    this.last = last;
    this.loadingIcon = loadingIcon;
    this.meal = meal;
    this.name = name;
    this.selectTag = selectTag;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so when a parent is given the inflater only builds layout params from
    // it; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.item_obd, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. For example, with icon and size both absent the message names icon, because icon is
    // checked first.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic, so assigning its result to NightImageView inserts a cast. A
      // view with this id but another class fails with ClassCastException instead of breaking out.
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last;
      View last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.loadingIcon;
      NightImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.meal;
      NightTextView meal = ViewBindings.findChildViewById(rootView, id);
      if (meal == null) {
        break missingId;
      }

      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectTag;
      NightTextView selectTag = ViewBindings.findChildViewById(rootView, id);
      if (selectTag == null) {
        break missingId;
      }

      id = R.id.size;
      View size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it need not carry an id of its own.
      return new ItemObdBinding((ConstraintLayout) rootView, background, bottom, icon, last,
          loadingIcon, meal, name, selectTag, size);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
