/*
 * Wraps the views of the dialog_car_flash_sort layout so callers reach them through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, and a caller holding
 * an already inflated view can call bind directly. bind resolves seven child views by id, casts
 * the root to ConstraintLayout and passes everything to the private constructor. Once built, every
 * field is set and non-null.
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

public final class DialogCarFlashSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final NightTextView defaultText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final NightTextView hotText;

  @NonNull
  public final View line;

  @NonNull
  public final NightTextView newText;

  /**
   * Same object as rootView, because bind passes the cast root in both places, so parent and
   * getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout parent;

  private DialogCarFlashSortBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View bottomBackground, @NonNull NightTextView defaultText,
      @NonNull ConstraintLayout dialogLayout, @NonNull NightTextView hotText, @NonNull View line,
      @NonNull NightTextView newText, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBackground = bottomBackground;
    this.defaultText = defaultText;
    this.dialogLayout = dialogLayout;
    this.hotText = hotText;
    this.line = line;
    this.newText = newText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarFlashSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarFlashSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attach is
    // always false; attaching is done by the addView below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_car_flash_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarFlashSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so on break it still holds the id that failed. For example,
    // with hotText absent the exception names hotText, and line and newText are never searched.
    // findChildViewById searches only inside the children of rootView, so a root that is not a
    // ViewGroup fails at background.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.defaultText;
      NightTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.hotText;
      NightTextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newText;
      NightTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout; it runs only after
      // all seven lookups succeed.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogCarFlashSortBinding((ConstraintLayout) rootView, background,
          bottomBackground, defaultText, dialogLayout, hotText, line, newText, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
