/*
 * Holds typed references to the views of the activity_store_management layout: its text inputs,
 * image views, container layouts, title bar and confirm text view. Callers get an instance either
 * from inflate, which builds the layout and hands its root to bind, or by calling bind on a view
 * tree that is already inflated. bind looks up every required id in a fixed order and either
 * builds the binding from all of them or throws, naming the first id it could not find. The
 * instance only keeps references and holds no listeners or other state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Implementing ViewBinding lets generic code reach the layout through getRoot. Every public field
 * is final and set once in the constructor, so a binding always points at the tree it was bound
 * to, and a freshly inflated copy of the layout needs a new binding.
 */
public final class ActivityStoreManagementBinding implements ViewBinding {
  /**
   * Top view of the bound layout. bind casts the root it is given to ConstraintLayout, so the
   * layout's outermost element must be a ConstraintLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type of each field is the type bind casts the found view to. Here it is plain
   * EditText, while etShoreAddress is a NightEditText. Changing a widget's class in the layout
   * means changing the type here, in the constructor and in bind together.
   */
  @NonNull
  public final EditText etShoreName;

  @NonNull
  public final ImageView ivStoreConfigManagementStorePicture;

  @NonNull
  public final ImageView ivStoreConfigManagementStorePictureDelete;

  @NonNull
  public final ImageView storeConfigGuideManage;

  @NonNull
  public final ImageView storeConfigGuideManageKnow;

  @NonNull
  public final ConstraintLayout storeConfigGuideManageLayout;

  @NonNull
  public final ImageView storeConfigGuideManageText;

  @NonNull
  public final ConstraintLayout storeConfigGuideManageTwoLayout;

  @NonNull
  public final ImageView storeConfigGuideManageTwoStart;

  @NonNull
  public final ConstraintLayout storeConfigManagementLayout;

  @NonNull
  public final ConstraintLayout storeConfigManagementPicture;

  @NonNull
  public final RelativeLayout storeConfigManagementStorePicture;

  @NonNull
  public final LinearLayout storeConfigManagementTakePhoto;

  @NonNull
  public final NightTextView storeManagementConfirm;

  @NonNull
  public final TitleBar storeManagementTitle;

  @NonNull
  public final NightTextView tvShoreAddressLabel;

  @NonNull
  public final NightTextView tvShoreBusinessHoursLabel;

  @NonNull
  public final NightTextView tvShoreConnectLabel;

  @NonNull
  public final NightTextView tvShoreNameLabel;

  @NonNull
  public final TextView tvShoreNameLabelStar;

  @NonNull
  public final NightTextView tvShorePic;

  @NonNull
  public final NightEditText etShoreAddress;

  @NonNull
  public final EditText etShoreBusinessHours;

  @NonNull
  public final EditText etShoreConnect;

  @NonNull
  public final ConstraintLayout storeConfigManagementAddress;

  @NonNull
  public final ConstraintLayout storeConfigManagementBusinessHours;

  @NonNull
  public final ConstraintLayout storeConfigManagementConnect;

  @NonNull
  public final ConstraintLayout storeConfigManagementName;

  @NonNull
  public final TextView tvShoreConnectLabelStar;

  /**
   * Private, so instances only come from bind. Parameters run in alphabetical order of field name,
   * not in the order the fields are declared, and are matched only by position. Swapping two
   * arguments of the same type, such as two ImageViews, at the call in bind would still compile
   * and quietly bind the wrong views.
   */
  private ActivityStoreManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightEditText etShoreAddress, @NonNull EditText etShoreBusinessHours,
      @NonNull EditText etShoreConnect, @NonNull EditText etShoreName,
      @NonNull ImageView ivStoreConfigManagementStorePicture,
      @NonNull ImageView ivStoreConfigManagementStorePictureDelete,
      @NonNull ImageView storeConfigGuideManage, @NonNull ImageView storeConfigGuideManageKnow,
      @NonNull ConstraintLayout storeConfigGuideManageLayout,
      @NonNull ImageView storeConfigGuideManageText,
      @NonNull ConstraintLayout storeConfigGuideManageTwoLayout,
      @NonNull ImageView storeConfigGuideManageTwoStart,
      @NonNull ConstraintLayout storeConfigManagementAddress,
      @NonNull ConstraintLayout storeConfigManagementBusinessHours,
      @NonNull ConstraintLayout storeConfigManagementConnect,
      @NonNull ConstraintLayout storeConfigManagementLayout,
      @NonNull ConstraintLayout storeConfigManagementName,
      @NonNull ConstraintLayout storeConfigManagementPicture,
      @NonNull RelativeLayout storeConfigManagementStorePicture,
      @NonNull LinearLayout storeConfigManagementTakePhoto,
      @NonNull NightTextView storeManagementConfirm, @NonNull TitleBar storeManagementTitle,
      @NonNull NightTextView tvShoreAddressLabel, @NonNull NightTextView tvShoreBusinessHoursLabel,
      @NonNull NightTextView tvShoreConnectLabel, @NonNull TextView tvShoreConnectLabelStar,
      @NonNull NightTextView tvShoreNameLabel, @NonNull TextView tvShoreNameLabelStar,
      @NonNull NightTextView tvShorePic) {
    this.rootView = rootView;
    this.etShoreAddress = etShoreAddress;
    this.etShoreBusinessHours = etShoreBusinessHours;
    this.etShoreConnect = etShoreConnect;
    this.etShoreName = etShoreName;
    this.ivStoreConfigManagementStorePicture = ivStoreConfigManagementStorePicture;
    this.ivStoreConfigManagementStorePictureDelete = ivStoreConfigManagementStorePictureDelete;
    this.storeConfigGuideManage = storeConfigGuideManage;
    this.storeConfigGuideManageKnow = storeConfigGuideManageKnow;
    this.storeConfigGuideManageLayout = storeConfigGuideManageLayout;
    this.storeConfigGuideManageText = storeConfigGuideManageText;
    this.storeConfigGuideManageTwoLayout = storeConfigGuideManageTwoLayout;
    this.storeConfigGuideManageTwoStart = storeConfigGuideManageTwoStart;
    this.storeConfigManagementAddress = storeConfigManagementAddress;
    this.storeConfigManagementBusinessHours = storeConfigManagementBusinessHours;
    this.storeConfigManagementConnect = storeConfigManagementConnect;
    this.storeConfigManagementLayout = storeConfigManagementLayout;
    this.storeConfigManagementName = storeConfigManagementName;
    this.storeConfigManagementPicture = storeConfigManagementPicture;
    this.storeConfigManagementStorePicture = storeConfigManagementStorePicture;
    this.storeConfigManagementTakePhoto = storeConfigManagementTakePhoto;
    this.storeManagementConfirm = storeManagementConfirm;
    this.storeManagementTitle = storeManagementTitle;
    this.tvShoreAddressLabel = tvShoreAddressLabel;
    this.tvShoreBusinessHoursLabel = tvShoreBusinessHoursLabel;
    this.tvShoreConnectLabel = tvShoreConnectLabel;
    this.tvShoreConnectLabelStar = tvShoreConnectLabelStar;
    this.tvShoreNameLabel = tvShoreNameLabel;
    this.tvShoreNameLabelStar = tvShoreNameLabelStar;
    this.tvShorePic = tvShorePic;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until some container adds the root. This suits callers that attach the root themselves.
   */
  @NonNull
  public static ActivityStoreManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type while leaving attachment to the step below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind search under root itself, so whether root was just attached makes no
    // difference to them.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. It returns only when all 29 required views
   * are found under rootView and rootView is a ConstraintLayout.
   */
  @NonNull
  public static ActivityStoreManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it. Control
    // reaches the code after the block only when a view is missing, and id then still holds that
    // view's id. Lookups after the first failure are never tried.
    missingId: {
      id = R.id.et_shore_address;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // that has this id but a different class fails here with ClassCastException rather than with
      // the missing-view error below.
      NightEditText etShoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (etShoreAddress == null) {
        break missingId;
      }

      id = R.id.et_shore_business_hours;
      EditText etShoreBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (etShoreBusinessHours == null) {
        break missingId;
      }

      // Worked case: the layout lacks et_shore_connect. The address and business-hours lookups
      // succeed, id is set to R.id.et_shore_connect, and this lookup returns null. The break then
      // leads to an exception whose message ends in id/et_shore_connect.
      id = R.id.et_shore_connect;
      EditText etShoreConnect = ViewBindings.findChildViewById(rootView, id);
      if (etShoreConnect == null) {
        break missingId;
      }

      id = R.id.et_shore_name;
      EditText etShoreName = ViewBindings.findChildViewById(rootView, id);
      if (etShoreName == null) {
        break missingId;
      }

      id = R.id.ivStoreConfigManagementStorePicture;
      ImageView ivStoreConfigManagementStorePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreConfigManagementStorePicture == null) {
        break missingId;
      }

      id = R.id.ivStoreConfigManagementStorePictureDelete;
      ImageView ivStoreConfigManagementStorePictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreConfigManagementStorePictureDelete == null) {
        break missingId;
      }

      id = R.id.store_config_guide_manage;
      ImageView storeConfigGuideManage = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideManage == null) {
        break missingId;
      }

      id = R.id.store_config_guide_manage_know;
      ImageView storeConfigGuideManageKnow = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideManageKnow == null) {
        break missingId;
      }

      id = R.id.store_config_guide_manage_layout;
      ConstraintLayout storeConfigGuideManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideManageLayout == null) {
        break missingId;
      }

      id = R.id.store_config_guide_manage_text;
      ImageView storeConfigGuideManageText = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideManageText == null) {
        break missingId;
      }

      id = R.id.store_config_guide_manage_two_layout;
      ConstraintLayout storeConfigGuideManageTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideManageTwoLayout == null) {
        break missingId;
      }

      id = R.id.store_config_guide_manage_two_start;
      ImageView storeConfigGuideManageTwoStart = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigGuideManageTwoStart == null) {
        break missingId;
      }

      id = R.id.store_config_management_address;
      ConstraintLayout storeConfigManagementAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementAddress == null) {
        break missingId;
      }

      id = R.id.store_config_management_businessHours;
      ConstraintLayout storeConfigManagementBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementBusinessHours == null) {
        break missingId;
      }

      id = R.id.store_config_management_connect;
      ConstraintLayout storeConfigManagementConnect = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementConnect == null) {
        break missingId;
      }

      id = R.id.store_config_management_layout;
      ConstraintLayout storeConfigManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementLayout == null) {
        break missingId;
      }

      id = R.id.store_config_management_name;
      ConstraintLayout storeConfigManagementName = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementName == null) {
        break missingId;
      }

      id = R.id.store_config_management_picture;
      ConstraintLayout storeConfigManagementPicture = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementPicture == null) {
        break missingId;
      }

      id = R.id.store_config_management_store_picture;
      RelativeLayout storeConfigManagementStorePicture = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementStorePicture == null) {
        break missingId;
      }

      id = R.id.store_config_management_take_photo;
      LinearLayout storeConfigManagementTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementTakePhoto == null) {
        break missingId;
      }

      id = R.id.store_management_confirm;
      NightTextView storeManagementConfirm = ViewBindings.findChildViewById(rootView, id);
      if (storeManagementConfirm == null) {
        break missingId;
      }

      id = R.id.store_management_title;
      TitleBar storeManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeManagementTitle == null) {
        break missingId;
      }

      id = R.id.tv_shore_address_label;
      NightTextView tvShoreAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_shore_businessHours_label;
      NightTextView tvShoreBusinessHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreBusinessHoursLabel == null) {
        break missingId;
      }

      id = R.id.tv_shore_connect_label;
      NightTextView tvShoreConnectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreConnectLabel == null) {
        break missingId;
      }

      id = R.id.tv_shore_connect_label_star;
      TextView tvShoreConnectLabelStar = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreConnectLabelStar == null) {
        break missingId;
      }

      id = R.id.tv_shore_name_label;
      NightTextView tvShoreNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_shore_name_label_star;
      TextView tvShoreNameLabelStar = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreNameLabelStar == null) {
        break missingId;
      }

      id = R.id.tv_shore_pic;
      NightTextView tvShorePic = ViewBindings.findChildViewById(rootView, id);
      if (tvShorePic == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has passed. A root of the wrong
      // type therefore surfaces as ClassCastException, not as a missing-view message. Arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityStoreManagementBinding((ConstraintLayout) rootView, etShoreAddress,
          etShoreBusinessHours, etShoreConnect, etShoreName, ivStoreConfigManagementStorePicture,
          ivStoreConfigManagementStorePictureDelete, storeConfigGuideManage,
          storeConfigGuideManageKnow, storeConfigGuideManageLayout, storeConfigGuideManageText,
          storeConfigGuideManageTwoLayout, storeConfigGuideManageTwoStart,
          storeConfigManagementAddress, storeConfigManagementBusinessHours,
          storeConfigManagementConnect, storeConfigManagementLayout, storeConfigManagementName,
          storeConfigManagementPicture, storeConfigManagementStorePicture,
          storeConfigManagementTakePhoto, storeManagementConfirm, storeManagementTitle,
          tvShoreAddressLabel, tvShoreBusinessHoursLabel, tvShoreConnectLabel,
          tvShoreConnectLabelStar, tvShoreNameLabel, tvShoreNameLabelStar, tvShorePic);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // layout id. If the id is unknown to rootView's resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no try block at the call site. A layout that no longer matches
    // this class fails at bind time instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
