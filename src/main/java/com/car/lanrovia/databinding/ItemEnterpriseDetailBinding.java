/*
 * Wraps one inflated enterprise-detail row. The static inflate methods build the view tree from
 * the item_enterprise_detail layout and pass its root to bind. Bind finds five child views by id,
 * casts the root to NightRelativeLayout and stores everything in final fields. Callers reach the
 * children through the public fields and the row itself through getRoot, and no reference changes
 * after construction.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemEnterpriseDetailBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final TextView enterpriseInfoAdministrator;

  @NonNull
  public final NightTextView enterpriseInfoCertification;

  @NonNull
  public final NightTextView enterpriseInfoCompany;

  @NonNull
  public final NightTextView personIdentityLevel;

  @NonNull
  public final AlphaTextView renewal;

  /**
   * Holds the same object as the root view, because bind assigns it from the cast root rather than
   * from a child lookup.
   */
  @NonNull
  public final NightRelativeLayout rootLayout;

  /**
   * Private so that instances come only from bind, which reaches this call only after every child
   * lookup returned non-null.
   */
  private ItemEnterpriseDetailBinding(@NonNull NightRelativeLayout rootView,
      @NonNull TextView enterpriseInfoAdministrator,
      @NonNull NightTextView enterpriseInfoCertification,
      @NonNull NightTextView enterpriseInfoCompany, @NonNull NightTextView personIdentityLevel,
      @NonNull AlphaTextView renewal, @NonNull NightRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.enterpriseInfoAdministrator = enterpriseInfoAdministrator;
    this.enterpriseInfoCertification = enterpriseInfoCertification;
    this.enterpriseInfoCompany = enterpriseInfoCompany;
    this.personIdentityLevel = personIdentityLevel;
    this.renewal = renewal;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root; the inflater is
    // told never to attach, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_enterprise_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.enterpriseInfoAdministrator;
      TextView enterpriseInfoAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoAdministrator == null) {
        break missingId;
      }

      id = R.id.enterpriseInfoCertification;
      NightTextView enterpriseInfoCertification = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoCertification == null) {
        break missingId;
      }

      id = R.id.enterpriseInfoCompany;
      NightTextView enterpriseInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoCompany == null) {
        break missingId;
      }

      id = R.id.personIdentityLevel;
      NightTextView personIdentityLevel = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityLevel == null) {
        break missingId;
      }

      id = R.id.renewal;
      AlphaTextView renewal = ViewBindings.findChildViewById(rootView, id);
      if (renewal == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so both fields share one object; a root of any other class
      // fails here with ClassCastException rather than with the missing-view message.
      NightRelativeLayout rootLayout = (NightRelativeLayout) rootView;

      return new ItemEnterpriseDetailBinding((NightRelativeLayout) rootView,
          enterpriseInfoAdministrator, enterpriseInfoCertification, enterpriseInfoCompany,
          personIdentityLevel, renewal, rootLayout);
    }
    // getResourceName yields a package:type/entry string, so a missing renewal view is reported by
    // a name such as package:id/renewal rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
