/*
 * Binds an information row with an editable detail field, a divider line, a money text and a
 * title, all night-mode views under a ConstraintLayout root. The root is exposed twice, through
 * getRoot and as itemRoot. bind resolves the children in field order, takes itemRoot straight from
 * the root between the money and title lookups, and throws naming the first child not found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasMoreInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightEditText itemDetail;

  @NonNull
  public final NightView itemLine;

  @NonNull
  public final NightTextView itemMoney;

  /**
   * Same object as the private rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final NightTextView itemTitle;

  private SaasMoreInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightEditText itemDetail, @NonNull NightView itemLine,
      @NonNull NightTextView itemMoney, @NonNull ConstraintLayout itemRoot,
      @NonNull NightTextView itemTitle) {
    this.rootView = rootView;
    this.itemDetail = itemDetail;
    this.itemLine = itemLine;
    this.itemMoney = itemMoney;
    this.itemRoot = itemRoot;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasMoreInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasMoreInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493537, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasMoreInformationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297271;
      NightEditText itemDetail = ViewBindings.findChildViewById(rootView, 2131297271);
      if (itemDetail == null) {
        break missingId;
      }

      id = 2131297287;
      NightView itemLine = ViewBindings.findChildViewById(rootView, 2131297287);
      if (itemLine == null) {
        break missingId;
      }

      id = 2131297289;
      NightTextView itemMoney = ViewBindings.findChildViewById(rootView, 2131297289);
      if (itemMoney == null) {
        break missingId;
      }

      // Unlike the child lookups this cannot yield null. A root of another type throws
      // ClassCastException here, after the first three children have already been found.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // id is set again before the title lookup, so a missing title is reported by its own id
      // rather than the money view's.
      id = 2131297337;
      NightTextView itemTitle = ViewBindings.findChildViewById(rootView, 2131297337);
      if (itemTitle == null) {
        break missingId;
      }

      // itemDetail is a NightEditText, so its input can be read after binding. Nothing here sets
      // or clears its text.
      return new SaasMoreInformationItemBinding((ConstraintLayout) rootView, itemDetail, itemLine,
          itemMoney, itemRoot, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
