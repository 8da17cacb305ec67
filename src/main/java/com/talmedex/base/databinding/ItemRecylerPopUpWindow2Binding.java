/*
 * Gives typed access to the item_recyler_pop_up_window2 layout, a ConstraintLayout root with a
 * single NightTextView title. bind casts the root, looks up tv_title and either returns the
 * binding or throws a NullPointerException with that id's resource name; inflate inflates the
 * layout and passes it to bind.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemRecylerPopUpWindow2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final NightTextView tvTitle;

  private ItemRecylerPopUpWindow2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull NightTextView tvTitle) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecylerPopUpWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecylerPopUpWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recyler_pop_up_window2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecylerPopUpWindow2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the only lookup, so a root of another type fails with ClassCastException
      // before tv_title is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      NightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecylerPopUpWindow2Binding((ConstraintLayout) rootView, layout2, tvTitle);
    }
    // Only reached when tv_title is missing, because it is the single id ever assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
