/*
 * Turns the activity_we_chat_test layout into an object holding its LinearLayout root and two
 * required TextViews. Both inflate overloads inflate the layout and finish in bind, which looks
 * the two children up by ID and builds the binding only when both exist.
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

public final class ActivityWeChatTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareText2;

  private ActivityWeChatTestBinding(@NonNull LinearLayout rootView, @NonNull TextView shareText,
      @NonNull TextView shareText2) {
    this.rootView = rootView;
    this.shareText = shareText;
    this.shareText2 = shareText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. Attaching, if
    // requested, happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_we_chat_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.share_text2;
      TextView shareText2 = ViewBindings.findChildViewById(rootView, id);
      if (shareText2 == null) {
        break missingId;
      }

      return new ActivityWeChatTestBinding((LinearLayout) rootView, shareText, shareText2);
    }
    // For example, when share_text is found and share_text2 is not, id is still R.id.share_text2,
    // and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
