/*
 * Binds cartech_activity_backup_group, a NightLinearLayout root containing a RecyclerView
 * backupRecyclerView and a TitleBar backupTitleBar. inflate creates the tree and hands it to bind,
 * which looks up the list first and the title bar second and creates the binding only when both
 * exist. A missing view ends in a NullPointerException naming the id that failed.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class CartechActivityBackupGroupBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView backupRecyclerView;

  @NonNull
  public final TitleBar backupTitleBar;

  private CartechActivityBackupGroupBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView backupRecyclerView, @NonNull TitleBar backupTitleBar) {
    this.rootView = rootView;
    this.backupRecyclerView = backupRecyclerView;
    this.backupTitleBar = backupTitleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartechActivityBackupGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechActivityBackupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, which receives the root after inflation.
    View root = inflater.inflate(R.layout.cartech_activity_backup_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartechActivityBackupGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the exception names backup_recyclerView.
      id = R.id.backup_recyclerView;
      RecyclerView backupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (backupRecyclerView == null) {
        break missingId;
      }

      id = R.id.backup_titleBar;
      // The result is checked on assignment to TitleBar, so a view of another type under this id
      // fails with ClassCastException.
      TitleBar backupTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (backupTitleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a NightLinearLayout for the
      // cast.
      return new CartechActivityBackupGroupBinding((NightLinearLayout) rootView,
          backupRecyclerView, backupTitleBar);
    }
    // Builds the message from the id left by the break, for example backup_titleBar when only the
    // list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
