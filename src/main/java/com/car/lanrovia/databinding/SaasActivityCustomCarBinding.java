/*
 * Exposes the views of the saas_activity_custom_car layout as typed fields: a RecyclerView, a
 * search row made of an icon, an edit text and its container, an AlphaTextView, a TitleBar and the
 * root itself. The inflate methods create the hierarchy and end in bind. bind resolves each child
 * once and returns a populated instance, or throws naming the first child it could not find.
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
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class SaasActivityCustomCarBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, exposed publicly under another name. It is never looked
   * up by id, so it cannot cause a missing-view exception.
   */
  @NonNull
  public final NightLinearLayout root;

  @NonNull
  public final NightImageView searchIcon;

  @NonNull
  public final NightLinearLayout searchLayout;

  @NonNull
  public final NightEditText searchText;

  @NonNull
  public final AlphaTextView sure;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityCustomCarBinding(@NonNull NightLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NightLinearLayout root,
      @NonNull NightImageView searchIcon, @NonNull NightLinearLayout searchLayout,
      @NonNull NightEditText searchText, @NonNull AlphaTextView sure, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.sure = sure;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasActivityCustomCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityCustomCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does that, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.saas_activity_custom_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityCustomCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in order, with id set before each one, so a break reports only the first absent
    // child. For example, if search_text and sure are both missing, the message names search_text.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits after the recycler_view check. A missing recycler_view is therefore
      // reported as a missing view even when the root has the wrong type. Otherwise a root that is
      // not a NightLinearLayout throws ClassCastException here, before any later lookup runs.
      NightLinearLayout root = (NightLinearLayout) rootView;

      id = R.id.search_icon;
      // The result is typed by the assignment, so a child with this id but a different class
      // throws ClassCastException.
      NightImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      NightEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.sure;
      AlphaTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The first argument and root refer to the same object, cast a second time.
      return new SaasActivityCustomCarBinding((NightLinearLayout) rootView, recyclerView, root,
          searchIcon, searchLayout, searchText, sure, titleBar);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
