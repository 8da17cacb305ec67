/*
 * Binds the item_person_identity layout, an AlphaThirtyRelativeLayout root holding two image views
 * and two text views, and exposes the root a second time as personIdentityRoot. The inflate
 * overloads inflate the layout and pass it to bind. bind looks up the four children in field order
 * and either builds the binding or throws naming the first missing ID.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;

public final class ItemPersonIdentityBinding implements ViewBinding {
  @NonNull
  private final AlphaThirtyRelativeLayout rootView;

  @NonNull
  public final ImageView ivEnterpriseVerified;

  @NonNull
  public final ImageView personIdentityIcon;

  @NonNull
  public final TextView personIdentityLevel;

  /**
   * Points to the same view as rootView, since bind assigns both from the one root cast.
   */
  @NonNull
  public final AlphaThirtyRelativeLayout personIdentityRoot;

  @NonNull
  public final TextView personIdentityTitle;

  private ItemPersonIdentityBinding(@NonNull AlphaThirtyRelativeLayout rootView,
      @NonNull ImageView ivEnterpriseVerified, @NonNull ImageView personIdentityIcon,
      @NonNull TextView personIdentityLevel, @NonNull AlphaThirtyRelativeLayout personIdentityRoot,
      @NonNull TextView personIdentityTitle) {
    this.rootView = rootView;
    this.ivEnterpriseVerified = ivEnterpriseVerified;
    this.personIdentityIcon = personIdentityIcon;
    this.personIdentityLevel = personIdentityLevel;
    this.personIdentityRoot = personIdentityRoot;
    this.personIdentityTitle = personIdentityTitle;
  }

  @Override
  @NonNull
  public AlphaThirtyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_person_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Of the five fields only four need lookups; the root is taken by cast. If person_identity_level
   * is missing, ivEnterpriseVerified and person_identity_icon have already been found and the
   * exception names person_identity_level.
   */
  @NonNull
  public static ItemPersonIdentityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivEnterpriseVerified;
      ImageView ivEnterpriseVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseVerified == null) {
        break missingId;
      }

      id = R.id.person_identity_icon;
      ImageView personIdentityIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityIcon == null) {
        break missingId;
      }

      id = R.id.person_identity_level;
      TextView personIdentityLevel = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityLevel == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so id still holds
      // person_identity_level, which was found. The next line sets id before the title lookup can
      // break. The cast throws ClassCastException if the root is another layout type.
      AlphaThirtyRelativeLayout personIdentityRoot = (AlphaThirtyRelativeLayout) rootView;

      id = R.id.person_identity_title;
      TextView personIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityTitle == null) {
        break missingId;
      }

      return new ItemPersonIdentityBinding((AlphaThirtyRelativeLayout) rootView,
          ivEnterpriseVerified, personIdentityIcon, personIdentityLevel, personIdentityRoot,
          personIdentityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
