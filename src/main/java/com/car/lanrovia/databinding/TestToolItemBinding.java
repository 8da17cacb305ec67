/*
 * Binds the test_tool_item layout, a LinearLayout root holding four TextViews found by id and
 * exposed as public fields. inflate builds the tree and hands it to bind, which can also wrap a
 * tree inflated elsewhere. bind checks the ids in a fixed order and either returns a binding with
 * all four views or throws, so no field of a returned binding is null.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class TestToolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView test;

  private TestToolItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView order, @NonNull TextView sn, @NonNull TextView test) {
    this.rootView = rootView;
    this.name = name;
    this.order = order;
    this.sn = sn;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the bare root; attaching, when asked for, happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.test_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestToolItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order name, order, sn, test, and only the first missing one is
    // reported, e.g. a tree lacking both sn and test fails on sn.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new TestToolItemBinding((LinearLayout) rootView, name, order, sn, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
