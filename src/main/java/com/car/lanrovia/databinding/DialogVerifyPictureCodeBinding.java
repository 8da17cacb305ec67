/*
 * Gives typed access to the picture-code verification dialog layout: a WebView and the CardView
 * around it, under a ConstraintLayout root. inflate creates and optionally attaches the tree, then
 * bind resolves both children and wraps them, so a holder exists only when both lookups succeed.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

public final class DialogVerifyPictureCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView verifyWebView;

  @NonNull
  public final CardView webViewLayout;

  private DialogVerifyPictureCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView verifyWebView, @NonNull CardView webViewLayout) {
    this.rootView = rootView;
    this.verifyWebView = verifyWebView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPictureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPictureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_picture_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPictureCodeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after a break the error
      // path reads whichever id failed; if the WebView is found but web_view_layout is not, id
      // still holds R.id.web_view_layout and the message names that resource.
      id = R.id.verify_web_view;
      WebView verifyWebView = ViewBindings.findChildViewById(rootView, id);
      if (verifyWebView == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      CardView webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogVerifyPictureCodeBinding((ConstraintLayout) rootView, verifyWebView,
          webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
