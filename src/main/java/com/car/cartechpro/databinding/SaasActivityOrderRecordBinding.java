/*
 * Binds the saas_activity_order_record layout: a NightLinearLayout root holding a NightTextView, a
 * RecyclerView and a TitleBar. inflate builds the view tree and delegates to bind, which resolves
 * the three child IDs in order and fails on the first one that is absent. Only when all three are
 * present does the private constructor store them for later field access.
 */
package com.car.cartechpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.cartechpro.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView recordCountTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityOrderRecordBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView recordCountTitle, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recordCountTitle = recordCountTitle;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, then attached by hand only when
    // asked. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityOrderRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_count_title;
      NightTextView recordCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordCountTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a NightLinearLayout, or this cast throws ClassCastException.
      return new SaasActivityOrderRecordBinding((NightLinearLayout) rootView, recordCountTitle,
          recyclerView, titleBar);
    }
    // For example, if record_count_title is found but recycler_view is not, the break leaves id at
    // R.id.recycler_view, and title_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
