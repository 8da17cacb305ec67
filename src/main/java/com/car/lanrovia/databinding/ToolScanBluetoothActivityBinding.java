/*
 * Binds the tool_scan_bluetooth_activity layout, a LinearLayout root with a TitleBar and two
 * AlphaTextViews as public fields. inflate builds the tree and delegates to bind, which resolves
 * result_view, scan_view and titleBar in that order and throws naming the first one missing; a
 * binding is constructed only once all three are found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;

public final class ToolScanBluetoothActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView resultView;

  @NonNull
  public final AlphaTextView scanView;

  @NonNull
  public final TitleBar titleBar;

  private ToolScanBluetoothActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView resultView, @NonNull AlphaTextView scanView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.resultView = resultView;
    this.scanView = scanView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolScanBluetoothActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolScanBluetoothActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to yet; attaching comes after
    // inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_scan_bluetooth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolScanBluetoothActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids use snake_case while the fields use camelCase, so result_view fills
      // resultView.
      id = R.id.result_view;
      AlphaTextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      AlphaTextView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ToolScanBluetoothActivityBinding((LinearLayout) rootView, resultView, scanView,
          titleBar);
    }
    // id holds whichever lookup failed, e.g. with result_view present and scan_view missing, the
    // exception names scan_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
