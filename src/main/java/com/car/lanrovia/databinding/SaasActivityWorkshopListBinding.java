/*
 * Holds typed references to the RecyclerView, TitleBar and NightTextView of the
 * saas_activity_workshop_list layout, under a NightLinearLayout root. inflate creates the tree and
 * passes it to bind, which looks up the three children by id and throws if any one is absent, so a
 * returned binding always has all three.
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
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityWorkshopListBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NightTextView workshopTitleView;

  /**
   * Private; only bind calls it, after every view has passed its null check.
   */
  private SaasActivityWorkshopListBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull NightTextView workshopTitleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.workshopTitleView = workshopTitleView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityWorkshopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityWorkshopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root on request and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.saas_activity_workshop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in alphabetical order of field name. The first absent view ends the search, and its
   * id, still held in id, goes into the error.
   */
  @NonNull
  public static SaasActivityWorkshopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.workshopTitleView;
      NightTextView workshopTitleView = ViewBindings.findChildViewById(rootView, id);
      if (workshopTitleView == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout for this cast to succeed.
      return new SaasActivityWorkshopListBinding((NightLinearLayout) rootView, recyclerView,
          titleBar, workshopTitleView);
    }
    // The message carries the resource name of the missing id, for instance one ending in
    // :id/workshopTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
