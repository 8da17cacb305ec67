/*
 * Holds the views of a ConstraintLayout item: a background view, a TextView named
 * currentPlatform2, a NightImageView icon and a NightTextView title. inflate creates the tree from
 * the layout resource and defers to bind, which resolves the four children in that order and only
 * then calls the private constructor. The first failed lookup ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCarTechMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView currentPlatform2;

  @NonNull
  public final NightImageView icon;

  @NonNull
  public final NightTextView title;

  private ItemCarTechMainBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView currentPlatform2, @NonNull NightImageView icon,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.currentPlatform2 = currentPlatform2;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarTechMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarTechMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493219, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarTechMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block knows which one failed. For
    // instance, a miss at title leaves id at R.id.title.
    missingId: {
      id = 2131296464;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131296773;
      TextView currentPlatform2 = ViewBindings.findChildViewById(rootView, id);
      if (currentPlatform2 == null) {
        break missingId;
      }

      id = R.id.icon;
      NightImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ItemCarTechMainBinding((ConstraintLayout) rootView, background, currentPlatform2,
          icon, title);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
