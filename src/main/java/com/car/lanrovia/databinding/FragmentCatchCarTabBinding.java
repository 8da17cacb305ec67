/*
 * Binds a layout whose root is a NightConstraintLayout holding two groups of children, one with
 * fields prefixed arriveStore and one prefixed noPay. Each group has an ImageView, a
 * ConstraintLayout and a LinearLayout, plus six NightTextViews in the first group and five in the
 * second. inflate builds the tree unattached and passes it to bind. bind resolves seventeen
 * children by ID in field order and stops with a NullPointerException naming the first one absent.
 * The root is exposed twice, through getRoot and the mineRoot field, and both refer to the same
 * object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FragmentCatchCarTabBinding implements ViewBinding {
  /**
   * Has the same type bind casts the root to, so getRoot can return a NightConstraintLayout to
   * callers with no further cast.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final ImageView arriveStoreArrowRight;

  @NonNull
  public final NightTextView arriveStoreFinish;

  /**
   * arriveStoreLayout and noPayLayout are plain ConstraintLayouts nested inside the
   * NightConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout arriveStoreLayout;

  @NonNull
  public final NightTextView arriveStoreNum;

  @NonNull
  public final NightTextView arriveStoreNumName;

  @NonNull
  public final NightTextView arriveStorePrice;

  @NonNull
  public final NightTextView arriveStorePriceName;

  @NonNull
  public final NightTextView arriveStoreUserInfo;

  @NonNull
  public final LinearLayout arriveStorell;

  /**
   * Refers to the same object as rootView; bind sets it from the root itself rather than looking
   * it up among its children.
   */
  @NonNull
  public final NightConstraintLayout mineRoot;

  @NonNull
  public final ImageView noPayArrowRight;

  @NonNull
  public final ConstraintLayout noPayLayout;

  @NonNull
  public final NightTextView noPayNum;

  @NonNull
  public final NightTextView noPayNumName;

  @NonNull
  public final NightTextView noPayPrice;

  @NonNull
  public final NightTextView noPayToPay;

  @NonNull
  public final NightTextView noPayUserInfo;

  @NonNull
  public final LinearLayout noPayll;

  /**
   * The rootView argument and mineRoot receive the same view from bind, so the two fields cannot
   * differ.
   */
  private FragmentCatchCarTabBinding(@NonNull NightConstraintLayout rootView,
      @NonNull ImageView arriveStoreArrowRight, @NonNull NightTextView arriveStoreFinish,
      @NonNull ConstraintLayout arriveStoreLayout, @NonNull NightTextView arriveStoreNum,
      @NonNull NightTextView arriveStoreNumName, @NonNull NightTextView arriveStorePrice,
      @NonNull NightTextView arriveStorePriceName, @NonNull NightTextView arriveStoreUserInfo,
      @NonNull LinearLayout arriveStorell, @NonNull NightConstraintLayout mineRoot,
      @NonNull ImageView noPayArrowRight, @NonNull ConstraintLayout noPayLayout,
      @NonNull NightTextView noPayNum, @NonNull NightTextView noPayNumName,
      @NonNull NightTextView noPayPrice, @NonNull NightTextView noPayToPay,
      @NonNull NightTextView noPayUserInfo, @NonNull LinearLayout noPayll) {
    this.rootView = rootView;
    this.arriveStoreArrowRight = arriveStoreArrowRight;
    this.arriveStoreFinish = arriveStoreFinish;
    this.arriveStoreLayout = arriveStoreLayout;
    this.arriveStoreNum = arriveStoreNum;
    this.arriveStoreNumName = arriveStoreNumName;
    this.arriveStorePrice = arriveStorePrice;
    this.arriveStorePriceName = arriveStorePriceName;
    this.arriveStoreUserInfo = arriveStoreUserInfo;
    this.arriveStorell = arriveStorell;
    this.mineRoot = mineRoot;
    this.noPayArrowRight = noPayArrowRight;
    this.noPayLayout = noPayLayout;
    this.noPayNum = noPayNum;
    this.noPayNumName = noPayNumName;
    this.noPayPrice = noPayPrice;
    this.noPayToPay = noPayToPay;
    this.noPayUserInfo = noPayUserInfo;
    this.noPayll = noPayll;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatchCarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatchCarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(2131493146, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatchCarTabBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in field order, with id updated before each, so the first null
    // wins. If arriveStoreNum and noPayNum are both missing, the block exits at arriveStoreNum and
    // the error names only that ID, leaving later children unchecked.
    missingId: {
      id = 2131296412;
      ImageView arriveStoreArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arriveStoreArrowRight == null) {
        break missingId;
      }

      id = 2131296413;
      NightTextView arriveStoreFinish = ViewBindings.findChildViewById(rootView, id);
      if (arriveStoreFinish == null) {
        break missingId;
      }

      id = 2131296414;
      ConstraintLayout arriveStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (arriveStoreLayout == null) {
        break missingId;
      }

      id = 2131296415;
      NightTextView arriveStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (arriveStoreNum == null) {
        break missingId;
      }

      id = 2131296416;
      NightTextView arriveStoreNumName = ViewBindings.findChildViewById(rootView, id);
      if (arriveStoreNumName == null) {
        break missingId;
      }

      id = 2131296417;
      NightTextView arriveStorePrice = ViewBindings.findChildViewById(rootView, id);
      if (arriveStorePrice == null) {
        break missingId;
      }

      id = 2131296418;
      NightTextView arriveStorePriceName = ViewBindings.findChildViewById(rootView, id);
      if (arriveStorePriceName == null) {
        break missingId;
      }

      id = 2131296419;
      NightTextView arriveStoreUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (arriveStoreUserInfo == null) {
        break missingId;
      }

      id = 2131296420;
      LinearLayout arriveStorell = ViewBindings.findChildViewById(rootView, id);
      if (arriveStorell == null) {
        break missingId;
      }

      // mineRoot is the root itself, so it is cast directly instead of looked up; a root of
      // another type throws ClassCastException here, before any noPay child is searched.
      NightConstraintLayout mineRoot = (NightConstraintLayout) rootView;

      // The noPay lookups begin only after every arriveStore child has been found, so a layout
      // missing children from both groups reports an arriveStore ID first.
      id = 2131297776;
      ImageView noPayArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (noPayArrowRight == null) {
        break missingId;
      }

      id = 2131297777;
      ConstraintLayout noPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPayLayout == null) {
        break missingId;
      }

      id = 2131297778;
      NightTextView noPayNum = ViewBindings.findChildViewById(rootView, id);
      if (noPayNum == null) {
        break missingId;
      }

      id = 2131297779;
      NightTextView noPayNumName = ViewBindings.findChildViewById(rootView, id);
      if (noPayNumName == null) {
        break missingId;
      }

      id = 2131297780;
      NightTextView noPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (noPayPrice == null) {
        break missingId;
      }

      id = 2131297781;
      NightTextView noPayToPay = ViewBindings.findChildViewById(rootView, id);
      if (noPayToPay == null) {
        break missingId;
      }

      id = 2131297782;
      NightTextView noPayUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (noPayUserInfo == null) {
        break missingId;
      }

      id = 2131297783;
      LinearLayout noPayll = ViewBindings.findChildViewById(rootView, id);
      if (noPayll == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; it is the same instance already
      // held in mineRoot.
      return new FragmentCatchCarTabBinding((NightConstraintLayout) rootView,
          arriveStoreArrowRight, arriveStoreFinish, arriveStoreLayout, arriveStoreNum,
          arriveStoreNumName, arriveStorePrice, arriveStorePriceName, arriveStoreUserInfo,
          arriveStorell, mineRoot, noPayArrowRight, noPayLayout, noPayNum, noPayNumName, noPayPrice,
          noPayToPay, noPayUserInfo, noPayll);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form, so the message
    // shows a readable resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
