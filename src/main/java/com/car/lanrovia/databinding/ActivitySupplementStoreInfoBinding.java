/*
 * Inflates or wraps the activity_supplement_store_info layout and exposes typed references to its
 * ConstraintLayout root and twelve child views: two text inputs, three nested ConstraintLayouts, a
 * TitleBar and six text views. Callers reach it through inflate or bind. inflate only creates the
 * view tree and hands it to bind. bind resolves every child by id before the private constructor
 * runs, so a returned instance never holds a null field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySupplementStoreInfoBinding implements ViewBinding {
  /**
   * Top element of the inflated layout; getRoot returns it and bind casts the passed view to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as NightEditText while etShoreName is a plain EditText, so each field's declared type
   * must match the class used for that id in the layout.
   */
  @NonNull
  public final NightEditText etShoreAddress;

  @NonNull
  public final EditText etShoreName;

  /**
   * These three are nested containers found by id, distinct from rootView even though they share
   * its type.
   */
  @NonNull
  public final ConstraintLayout storeConfigManagementAddress;

  @NonNull
  public final ConstraintLayout storeConfigManagementLayout;

  @NonNull
  public final ConstraintLayout storeConfigManagementName;

  @NonNull
  public final NightTextView storeManagementConfirm;

  @NonNull
  public final TitleBar storeManagementTitle;

  @NonNull
  public final NightTextView tvShoreAddressLabel;

  @NonNull
  public final TextView tvShoreNameAddressStar;

  @NonNull
  public final NightTextView tvShoreNameLabel;

  @NonNull
  public final TextView tvShoreNameLabelStar;

  @NonNull
  public final NightTextView tvSupplementShoreInfoLabel;

  /**
   * Takes views already checked by bind; kept private so no caller can build an instance with
   * missing references.
   */
  private ActivitySupplementStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightEditText etShoreAddress, @NonNull EditText etShoreName,
      @NonNull ConstraintLayout storeConfigManagementAddress,
      @NonNull ConstraintLayout storeConfigManagementLayout,
      @NonNull ConstraintLayout storeConfigManagementName,
      @NonNull NightTextView storeManagementConfirm, @NonNull TitleBar storeManagementTitle,
      @NonNull NightTextView tvShoreAddressLabel, @NonNull TextView tvShoreNameAddressStar,
      @NonNull NightTextView tvShoreNameLabel, @NonNull TextView tvShoreNameLabelStar,
      @NonNull NightTextView tvSupplementShoreInfoLabel) {
    this.rootView = rootView;
    this.etShoreAddress = etShoreAddress;
    this.etShoreName = etShoreName;
    this.storeConfigManagementAddress = storeConfigManagementAddress;
    this.storeConfigManagementLayout = storeConfigManagementLayout;
    this.storeConfigManagementName = storeConfigManagementName;
    this.storeManagementConfirm = storeManagementConfirm;
    this.storeManagementTitle = storeManagementTitle;
    this.tvShoreAddressLabel = tvShoreAddressLabel;
    this.tvShoreNameAddressStar = tvShoreNameAddressStar;
    this.tvShoreNameLabel = tvShoreNameLabel;
    this.tvShoreNameLabelStar = tvShoreNameLabelStar;
    this.tvSupplementShoreInfoLabel = tvSupplementShoreInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated detached and without parent-supplied layout
   * params.
   */
  @NonNull
  public static ActivitySupplementStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which is what bind expects.
    // Attaching happens next only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_supplement_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so if several views are missing only
    // the earliest in this sequence is reported.
    missingId: {
      id = R.id.etShoreAddress;
      NightEditText etShoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (etShoreAddress == null) {
        break missingId;
      }

      id = R.id.etShoreName;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
      EditText etShoreName = ViewBindings.findChildViewById(rootView, id);
      if (etShoreName == null) {
        break missingId;
      }

      id = R.id.store_config_management_address;
      ConstraintLayout storeConfigManagementAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementAddress == null) {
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

      id = R.id.tvShoreAddressLabel;
      NightTextView tvShoreAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_shore_name_address_star;
      TextView tvShoreNameAddressStar = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreNameAddressStar == null) {
        break missingId;
      }

      id = R.id.tvShoreNameLabel;
      NightTextView tvShoreNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_shore_name_label_star;
      TextView tvShoreNameLabelStar = ViewBindings.findChildViewById(rootView, id);
      if (tvShoreNameLabelStar == null) {
        break missingId;
      }

      id = R.id.tvSupplementShoreInfoLabel;
      NightTextView tvSupplementShoreInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementShoreInfoLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySupplementStoreInfoBinding((ConstraintLayout) rootView, etShoreAddress,
          etShoreName, storeConfigManagementAddress, storeConfigManagementLayout,
          storeConfigManagementName, storeManagementConfirm, storeManagementTitle,
          tvShoreAddressLabel, tvShoreNameAddressStar, tvShoreNameLabel, tvShoreNameLabelStar,
          tvSupplementShoreInfoLabel);
    }
    // Only reachable via break. For example, if etShoreName is absent, id is still
    // R.id.etShoreName and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
