/*
 * View binding for the bluetooth_progress_dialog layout. inflate builds the view tree, and bind
 * looks up each required child by id and stores it in a final field. The layout root is itself the
 * lLayoutBg view, so rootView and lLayoutBg refer to the same LinearLayout. A missing child makes
 * bind throw NullPointerException naming that id, so a binding is only built when every field is
 * non-null.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.R;

public final class BluetoothProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final NightTextView emptyContent;

  @NonNull
  public final NightTextView emptyView;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final ListView listview;

  @NonNull
  public final View listviewLine;

  @NonNull
  public final NightImageView loadingView;

  private BluetoothProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView cancel, @NonNull View divider, @NonNull NightTextView emptyContent,
      @NonNull NightTextView emptyView, @NonNull LinearLayout lLayoutBg, @NonNull ListView listview,
      @NonNull View listviewLine, @NonNull NightImageView loadingView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.emptyContent = emptyContent;
    this.emptyView = emptyView;
    this.lLayoutBg = lLayoutBg;
    this.listview = listview;
    this.listviewLine = listviewLine;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the parent only supplies
    // layout parameters; when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.bluetooth_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so on a break the variable holds the first missing id.
    // A layout without R.id.divider, for example, fails with that resource name even though cancel
    // was found.
    missingId: {
      id = R.id.cancel;
      AlphaTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_content;
      NightTextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_view;
      NightTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The background is not looked up: the root is cast instead, so a root of another type
      // throws ClassCastException rather than NullPointerException.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview_line;
      View listviewLine = ViewBindings.findChildViewById(rootView, id);
      if (listviewLine == null) {
        break missingId;
      }

      id = R.id.loading_view;
      NightImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new BluetoothProgressDialogBinding((LinearLayout) rootView, cancel, divider,
          emptyContent, emptyView, lLayoutBg, listview, listviewLine, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
