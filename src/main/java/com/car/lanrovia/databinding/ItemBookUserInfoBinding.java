/*
 * Binds the item_book_user_info layout, whose root is a NightConstraintLayout, also exposed as
 * root, holding a select icon and three NightTextView fields for booking time, user mobile and
 * user name. inflate creates the tree and passes it to bind. bind casts the root and looks up the
 * four children in order, storing each id first so the first missing one can be reported by
 * resource name in a NullPointerException. A successful bind leaves every field non-null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemBookUserInfoBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns; bind fills it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final NightConstraintLayout root;

  /**
   * Typed as a plain View, so select_icon can be any view class in the layout.
   */
  @NonNull
  public final View selectIcon;

  @NonNull
  public final NightTextView tvBookTime;

  @NonNull
  public final NightTextView tvUserMobile;

  @NonNull
  public final NightTextView tvUserName;

  private ItemBookUserInfoBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightConstraintLayout root, @NonNull View selectIcon,
      @NonNull NightTextView tvBookTime, @NonNull NightTextView tvUserMobile,
      @NonNull NightTextView tvUserName) {
    this.rootView = rootView;
    this.root = root;
    this.selectIcon = selectIcon;
    this.tvBookTime = tvBookTime;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a
      // NightConstraintLayout.
      NightConstraintLayout root = (NightConstraintLayout) rootView;

      id = R.id.select_icon;
      View selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_book_time;
      // A child with this id that is not a NightTextView makes the assignment throw
      // ClassCastException, not the missing-view error.
      NightTextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      NightTextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      NightTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemBookUserInfoBinding((NightConstraintLayout) rootView, root, selectIcon,
          tvBookTime, tvUserMobile, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
