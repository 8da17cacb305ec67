/*
 * Binds a list-item layout whose root is a NightRelativeLayout and exposes eight descendants,
 * mostly NightTextViews, plus a LinearLayout container, an ImageView and a plain TextView. inflate
 * builds the tree detached, optionally adds it to the parent, and delegates to bind. bind resolves
 * every child by id among the root's descendants in a fixed order and aborts at the first one not
 * found, reporting that id's resource name. The returned object is a fixed set of references with
 * no further state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class CartechItemBackupLogBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightTextView itemBackupContent;

  @NonNull
  public final LinearLayout itemBackupContentRoot;

  @NonNull
  public final ImageView itemBackupIcon;

  @NonNull
  public final NightTextView itemBackupName;

  @NonNull
  public final TextView itemBackupRecovery;

  @NonNull
  public final NightTextView itemBackupTime;

  @NonNull
  public final NightTextView itemBackupTitle;

  @NonNull
  public final NightTextView itemBackupWay;

  private CartechItemBackupLogBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightTextView itemBackupContent, @NonNull LinearLayout itemBackupContentRoot,
      @NonNull ImageView itemBackupIcon, @NonNull NightTextView itemBackupName,
      @NonNull TextView itemBackupRecovery, @NonNull NightTextView itemBackupTime,
      @NonNull NightTextView itemBackupTitle, @NonNull NightTextView itemBackupWay) {
    this.rootView = rootView;
    this.itemBackupContent = itemBackupContent;
    this.itemBackupContentRoot = itemBackupContentRoot;
    this.itemBackupIcon = itemBackupIcon;
    this.itemBackupName = itemBackupName;
    this.itemBackupRecovery = itemBackupRecovery;
    this.itemBackupTime = itemBackupTime;
    this.itemBackupTitle = itemBackupTitle;
    this.itemBackupWay = itemBackupWay;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechItemBackupLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechItemBackupLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; the parent, if any, only
    // provides layout params unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(2131493020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechItemBackupLogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup. A break leaves it pointing at the view that was not
    // found, and the code after the block reads it.
    missingId: {
      // Lookups run in the field order of the constructor. For example, if both item_backup_time
      // and item_backup_way were absent, only item_backup_time would be reported because the block
      // exits there.
      id = R.id.item_backup_content;
      NightTextView itemBackupContent = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupContent == null) {
        break missingId;
      }

      id = R.id.item_backup_content_root;
      LinearLayout itemBackupContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupContentRoot == null) {
        break missingId;
      }

      id = R.id.item_backup_icon;
      ImageView itemBackupIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupIcon == null) {
        break missingId;
      }

      id = R.id.item_backup_name;
      NightTextView itemBackupName = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupName == null) {
        break missingId;
      }

      id = R.id.item_backup_recovery;
      // Typed as a plain TextView, unlike the NightTextView siblings. Any TextView subclass with
      // this id satisfies the lookup.
      TextView itemBackupRecovery = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupRecovery == null) {
        break missingId;
      }

      id = R.id.item_backup_time;
      NightTextView itemBackupTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupTime == null) {
        break missingId;
      }

      id = R.id.item_backup_title;
      NightTextView itemBackupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupTitle == null) {
        break missingId;
      }

      id = R.id.item_backup_way;
      NightTextView itemBackupWay = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupWay == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the view is not a NightRelativeLayout.
      return new CartechItemBackupLogBinding((NightRelativeLayout) rootView, itemBackupContent,
          itemBackupContentRoot, itemBackupIcon, itemBackupName, itemBackupRecovery,
          itemBackupTime, itemBackupTitle, itemBackupWay);
    }
    // The resource name makes the exception identify which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
