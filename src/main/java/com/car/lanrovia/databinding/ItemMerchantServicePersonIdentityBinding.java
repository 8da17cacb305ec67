/*
 * Binds the item_merchant_service_person_identity layout into a container supplied by the caller
 * rather than into a new standalone view. inflate adds the layout's views straight to parent and
 * then binds parent itself, so getRoot returns that container. bind must find each of the twelve
 * children by ID; the first one absent aborts with a NullPointerException naming it. There is no
 * detached inflate variant, so a parent is always required.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

import java.util.Objects;

public final class ItemMerchantServicePersonIdentityBinding implements ViewBinding {
  /**
   * Declared as View because the root is whatever container the caller passed in; bind does no
   * cast, so any View is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout baseFunctionMainView;

  @NonNull
  public final NightImageView customerCourseImageView;

  @NonNull
  public final ImageView iconShadow;

  @NonNull
  public final ImageView ivEnterpriseVerified;

  @NonNull
  public final LinearLayout personIdentityList;

  @NonNull
  public final NightRecyclerView personIdentityRecyclerView;

  @NonNull
  public final RelativeLayout personIdentityRoot;

  /**
   * Plain View type, so the lookup accepts any kind of view carrying this ID.
   */
  @NonNull
  public final View personIdentityView;

  @NonNull
  public final ImageView showIdentityIcon;

  @NonNull
  public final TextView showIdentityLevel;

  @NonNull
  public final TextView showIdentityTitle;

  @NonNull
  public final TextView switchIdentity;

  private ItemMerchantServicePersonIdentityBinding(@NonNull View rootView,
      @NonNull LinearLayout baseFunctionMainView,
      @NonNull NightImageView customerCourseImageView, @NonNull ImageView iconShadow,
      @NonNull ImageView ivEnterpriseVerified, @NonNull LinearLayout personIdentityList,
      @NonNull NightRecyclerView personIdentityRecyclerView,
      @NonNull RelativeLayout personIdentityRoot, @NonNull View personIdentityView,
      @NonNull ImageView showIdentityIcon, @NonNull TextView showIdentityLevel,
      @NonNull TextView showIdentityTitle, @NonNull TextView switchIdentity) {
    this.rootView = rootView;
    this.baseFunctionMainView = baseFunctionMainView;
    this.customerCourseImageView = customerCourseImageView;
    this.iconShadow = iconShadow;
    this.ivEnterpriseVerified = ivEnterpriseVerified;
    this.personIdentityList = personIdentityList;
    this.personIdentityRecyclerView = personIdentityRecyclerView;
    this.personIdentityRoot = personIdentityRoot;
    this.personIdentityView = personIdentityView;
    this.showIdentityIcon = showIdentityIcon;
    this.showIdentityLevel = showIdentityLevel;
    this.showIdentityTitle = showIdentityTitle;
    this.switchIdentity = switchIdentity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantServicePersonIdentityBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check throws NullPointerException with message "parent" before the inflater runs,
    // since the annotation alone does not stop a null argument.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // the returned view is not kept, as the binding searches below parent instead.
    inflater.inflate(R.layout.item_merchant_service_person_identity, parent);
    // Lookups start at parent, so the required IDs are found among the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static ItemMerchantServicePersonIdentityBinding bind(@NonNull View rootView) {
    // The twelve IDs are checked in this fixed order, and only the first missing one is reported,
    // e.g. base_function_main_view if it and icon_shadow are both absent.
    int id;
    missingId: {
      id = R.id.base_function_main_view;
      LinearLayout baseFunctionMainView = ViewBindings.findChildViewById(rootView, id);
      if (baseFunctionMainView == null) {
        break missingId;
      }

      id = R.id.customer_course_image_view;
      NightImageView customerCourseImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerCourseImageView == null) {
        break missingId;
      }

      id = R.id.icon_shadow;
      ImageView iconShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconShadow == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_verified;
      ImageView ivEnterpriseVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseVerified == null) {
        break missingId;
      }

      id = R.id.person_identity_list;
      LinearLayout personIdentityList = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityList == null) {
        break missingId;
      }

      id = R.id.person_identity_recycler_view;
      NightRecyclerView personIdentityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityRecyclerView == null) {
        break missingId;
      }

      id = R.id.person_identity_root;
      RelativeLayout personIdentityRoot = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityRoot == null) {
        break missingId;
      }

      id = R.id.person_identity_view;
      View personIdentityView = ViewBindings.findChildViewById(rootView, id);
      if (personIdentityView == null) {
        break missingId;
      }

      id = R.id.show_identity_icon;
      ImageView showIdentityIcon = ViewBindings.findChildViewById(rootView, id);
      if (showIdentityIcon == null) {
        break missingId;
      }

      id = R.id.show_identity_level;
      TextView showIdentityLevel = ViewBindings.findChildViewById(rootView, id);
      if (showIdentityLevel == null) {
        break missingId;
      }

      id = R.id.show_identity_title;
      TextView showIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (showIdentityTitle == null) {
        break missingId;
      }

      id = R.id.switch_identity;
      TextView switchIdentity = ViewBindings.findChildViewById(rootView, id);
      if (switchIdentity == null) {
        break missingId;
      }

      // rootView goes in unchanged, with no cast, unlike bindings whose root has a fixed layout
      // type.
      return new ItemMerchantServicePersonIdentityBinding(rootView, baseFunctionMainView,
          customerCourseImageView, iconShadow, ivEnterpriseVerified, personIdentityList,
          personIdentityRecyclerView, personIdentityRoot, personIdentityView, showIdentityIcon,
          showIdentityLevel, showIdentityTitle, switchIdentity);
    }
    // id still holds the ID that came back null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
