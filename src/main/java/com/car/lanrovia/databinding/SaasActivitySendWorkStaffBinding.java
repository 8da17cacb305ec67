/*
 * Holds typed references to the child views of the saas_activity_send_work_staff layout, so
 * callers need not look them up one by one. Both inflate overloads build the view tree from that
 * layout and pass it to bind, and bind can also take a tree built elsewhere. bind finds all eight
 * child views by id and either returns a complete binding or throws, so no half-filled instance
 * exists.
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
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * The constructor is private, so instances come only from bind, with every field already checked
 * to be non-null.
 */
public final class SaasActivitySendWorkStaffBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightLinearLayout nameLayout;

  @NonNull
  public final NightEditText nameView;

  @NonNull
  public final NightLinearLayout positionLayout;

  @NonNull
  public final NightTextView positionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NightImageView searchView;

  @NonNull
  public final AlphaTextView sure;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivitySendWorkStaffBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightLinearLayout nameLayout, @NonNull NightEditText nameView,
      @NonNull NightLinearLayout positionLayout, @NonNull NightTextView positionView,
      @NonNull RecyclerView recyclerView, @NonNull NightImageView searchView,
      @NonNull AlphaTextView sure, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
    this.positionLayout = positionLayout;
    this.positionView = positionView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.sure = sure;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static SaasActivitySendWorkStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivitySendWorkStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take the root's layout
    // params from it without adding the root. The add happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.saas_activity_send_work_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivitySendWorkStaffBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with that id still
    // held in id. Lookups run in alphabetical order of field name and stop at the first absent
    // view: with both positionView and sure missing, the error names positionView.
    missingId: {
      id = R.id.nameLayout;
      NightLinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      NightEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      NightLinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.positionView;
      NightTextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      NightImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sure;
      AlphaTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a NightLinearLayout; any other root type
      // throws ClassCastException here.
      return new SaasActivitySendWorkStaffBinding((NightLinearLayout) rootView, nameLayout, nameView,
          positionLayout, positionView, recyclerView, searchView, sure, titleBar);
    }
    // Reached only through a break. getResourceName renders the int id as package:type/entry text,
    // so the message ends in something like :id/nameView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
