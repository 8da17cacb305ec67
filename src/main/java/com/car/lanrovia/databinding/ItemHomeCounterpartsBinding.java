/*
 * Binds a counter item layout under a ConstraintLayout root: a background view, a count text, a
 * title text, a tag icon and a ProgressBar, with the root also exposed as the field parent. Both
 * inflate overloads end in bind, which looks up five children by id in a fixed order. A binding is
 * built only when every lookup succeeds. Otherwise bind throws NullPointerException carrying the
 * resource name of the first missing view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemHomeCounterpartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final NightTextView count;

  /**
   * Refers to the root view itself, not a child, so it never needs a lookup; it is distinct from
   * the inflate parameter named parent, which is the container the root may be added to.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NightImageView tagIcon;

  @NonNull
  public final NightTextView title;

  private ItemHomeCounterpartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull NightTextView count, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar, @NonNull NightImageView tagIcon,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.count = count;
    this.parent = parent;
    this.progressBar = progressBar;
    this.tagIcon = tagIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCounterpartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCounterpartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, not the field; it supplies layout params during
    // inflation and receives the root only when attachToParent is true.
    View root = inflater.inflate(2131493268, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCounterpartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131296754;
      NightTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Assigning the root here leaves id at count's value, but the next assignment replaces it
      // before any break, so a missing progressBar is reported by its own name.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = 2131297958;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298538;
      NightImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeCounterpartsBinding((ConstraintLayout) rootView, background, count, parent,
          progressBar, tagIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
