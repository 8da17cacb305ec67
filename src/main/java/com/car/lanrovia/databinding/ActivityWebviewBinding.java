/*
 * Turns the activity_webview layout into an object holding a TextView, an ImageView, a TitleBar
 * and a CommonWebView under a LinearLayout root. The inflate overloads create the tree and hand
 * the root to bind. Bind resolves all four children by ID and constructs the binding only when
 * every one is present, throwing otherwise.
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
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.web.view.CommonWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView maskNight;

  @NonNull
  public final TitleBar webTitle;

  @NonNull
  public final CommonWebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TextView exit,
      @NonNull ImageView maskNight, @NonNull TitleBar webTitle, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.exit = exit;
    this.maskNight = maskNight;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot stays false so inflate returns the layout root and not parent; addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.mask_night;
      ImageView maskNight = ViewBindings.findChildViewById(rootView, id);
      if (maskNight == null) {
        break missingId;
      }

      id = R.id.web_title;
      TitleBar webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The assignment casts the lookup result to CommonWebView, so any view with this ID that is
      // not a CommonWebView fails with ClassCastException instead of a missing-view error.
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached with all four children found; the root cast accepts a LinearLayout or any
      // subclass of it.
      return new ActivityWebviewBinding((LinearLayout) rootView, exit, maskNight, webTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
