/*
 * Gives typed access to the views of the item_coding_cafd layout. inflate builds the view tree
 * from that layout, and bind finds the title text, file-name text and select icon by id under the
 * root, keeping them and the root in final fields. A caller binds once and then reads the public
 * fields instead of searching the tree again. bind throws a NullPointerException naming the first
 * id it cannot find, so every field of a returned binding is non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCodingCafdBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as root, because bind casts the passed view once
   * for each.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView cafdTitle;

  @NonNull
  public final NightTextView fileName;

  /**
   * This is not a child lookup: bind fills it with the very view passed in as rootView.
   */
  @NonNull
  public final NightConstraintLayout root;

  @NonNull
  public final ImageView selectIcon;

  private ItemCodingCafdBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView cafdTitle, @NonNull NightTextView fileName,
      @NonNull NightConstraintLayout root, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.cafdTitle = cafdTitle;
    this.fileName = fileName;
    this.root = root;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodingCafdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodingCafdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches separately, so inflate returns the item root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_coding_cafd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodingCafdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cafd_title, file_name, select_icon. If cafd_title is found but
    // file_name is not, id still holds R.id.file_name when the break happens, and the partial
    // results are dropped.
    missingId: {
      id = R.id.cafd_title;
      NightTextView cafdTitle = ViewBindings.findChildViewById(rootView, id);
      if (cafdTitle == null) {
        break missingId;
      }

      id = R.id.file_name;
      NightTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a NightConstraintLayout. This only
      // runs after both text views were found.
      NightConstraintLayout root = (NightConstraintLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ItemCodingCafdBinding((NightConstraintLayout) rootView, cafdTitle, fileName, root,
          selectIcon);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
