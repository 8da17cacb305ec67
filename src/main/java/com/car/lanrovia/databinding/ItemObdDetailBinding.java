/*
 * Binds the item_obd_detail layout, whose root is a NightConstraintLayout, to sixteen typed child
 * fields. These cover text views, an image view, plain and night-mode views, a nested
 * ConstraintLayout and a ConstraintLayout Group. inflate creates the view tree and passes its root
 * to bind, and callers that already hold an inflated root can call bind directly. bind looks the
 * children up one by one, and the private constructor stores them only once all sixteen have been
 * found. When any child is absent, bind stops at that child and throws a NullPointerException
 * whose message is the child id's resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class ItemObdDetailBinding implements ViewBinding {
  /**
   * The inflated root, typed as NightConstraintLayout and returned unchanged by getRoot().
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightView background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NightTextView companyName;

  @NonNull
  public final View companyNameView;

  @NonNull
  public final NightTextView mealName;

  @NonNull
  public final NightTextView mealTime;

  @NonNull
  public final NightImageView modifyIcon;

  @NonNull
  public final NightTextView name;

  @NonNull
  public final NightTextView renew;

  @NonNull
  public final NightTextView rightsCarVinRecords;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
   * references, so changing it can hide several views at once without touching each field.
   */
  @NonNull
  public final Group rightsCarVinRecordsGroup;

  /**
   * A nested ConstraintLayout. Child lookups search every level below the root, so views placed
   * inside it are found from the root by the same search.
   */
  @NonNull
  public final ConstraintLayout rightsCarVinRecordsLayout;

  @NonNull
  public final NightTextView rightsCarVinRecordsList;

  @NonNull
  public final NightTextView useCarNumber;

  @NonNull
  public final NightTextView useCarNumberCount;

  @NonNull
  public final NightTextView uuid;

  /**
   * Parameters arrive in the same order as the lookups in bind and as the field declarations, so
   * adding a view means updating all three in step.
   */
  private ItemObdDetailBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightView background, @NonNull View bottomLine, @NonNull NightTextView companyName,
      @NonNull View companyNameView, @NonNull NightTextView mealName,
      @NonNull NightTextView mealTime, @NonNull NightImageView modifyIcon,
      @NonNull NightTextView name, @NonNull NightTextView renew,
      @NonNull NightTextView rightsCarVinRecords, @NonNull Group rightsCarVinRecordsGroup,
      @NonNull ConstraintLayout rightsCarVinRecordsLayout,
      @NonNull NightTextView rightsCarVinRecordsList, @NonNull NightTextView useCarNumber,
      @NonNull NightTextView useCarNumberCount, @NonNull NightTextView uuid) {
    this.rootView = rootView;
    this.background = background;
    this.bottomLine = bottomLine;
    this.companyName = companyName;
    this.companyNameView = companyNameView;
    this.mealName = mealName;
    this.mealTime = mealTime;
    this.modifyIcon = modifyIcon;
    this.name = name;
    this.renew = renew;
    this.rightsCarVinRecords = rightsCarVinRecords;
    this.rightsCarVinRecordsGroup = rightsCarVinRecordsGroup;
    this.rightsCarVinRecordsLayout = rightsCarVinRecordsLayout;
    this.rightsCarVinRecordsList = rightsCarVinRecordsList;
    this.useCarNumber = useCarNumber;
    this.useCarNumberCount = useCarNumberCount;
    this.uuid = uuid;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only for layout parameters, never attaching there. Attaching,
   * when requested, is done by addView and needs a non-null parent.
   */
  @NonNull
  public static ItemObdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_obd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Sixteen lookups run in the fixed order below. The first one that returns null jumps out of
    // this block, so later ids are not checked and cannot appear in the error.
    missingId: {
      id = R.id.background;
      NightView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.company_name;
      NightTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_view;
      View companyNameView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameView == null) {
        break missingId;
      }

      id = R.id.meal_name;
      NightTextView mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.meal_time;
      NightTextView mealTime = ViewBindings.findChildViewById(rootView, id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.modify_icon;
      NightImageView modifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.name;
      NightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.renew;
      NightTextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.rights_car_vin_records;
      NightTextView rightsCarVinRecords = ViewBindings.findChildViewById(rootView, id);
      if (rightsCarVinRecords == null) {
        break missingId;
      }

      // The result is assigned to a Group variable, so a view carrying this id but of another type
      // throws ClassCastException at this assignment rather than returning null.
      id = R.id.rights_car_vin_records_group;
      Group rightsCarVinRecordsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightsCarVinRecordsGroup == null) {
        break missingId;
      }

      id = R.id.rights_car_vin_records_layout;
      ConstraintLayout rightsCarVinRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsCarVinRecordsLayout == null) {
        break missingId;
      }

      id = R.id.rights_car_vin_records_list;
      NightTextView rightsCarVinRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (rightsCarVinRecordsList == null) {
        break missingId;
      }

      id = R.id.use_car_number;
      NightTextView useCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (useCarNumber == null) {
        break missingId;
      }

      id = R.id.use_car_number_count;
      NightTextView useCarNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (useCarNumberCount == null) {
        break missingId;
      }

      id = R.id.uuid;
      NightTextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // All sixteen children have been found at this point, so the root is cast and every field is
      // filled. A root that is not a NightConstraintLayout fails here with ClassCastException.
      return new ItemObdDetailBinding((NightConstraintLayout) rootView, background, bottomLine,
          companyName, companyNameView, mealName, mealTime, modifyIcon, name, renew,
          rightsCarVinRecords, rightsCarVinRecordsGroup, rightsCarVinRecordsLayout,
          rightsCarVinRecordsList, useCarNumber, useCarNumberCount, uuid);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // renew view gives a message ending in id/renew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
