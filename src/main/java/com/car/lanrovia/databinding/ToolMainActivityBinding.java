/*
 * Binds the tool_main_activity layout, a LinearLayout root holding a TitleBar and three
 * AlphaTextViews, each exposed as a public field. Either inflate overload inflates the layout and
 * passes the root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * resolves the four ids in turn and throws on the first absent one, so every field of a returned
 * binding is set.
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

public final class ToolMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTextView functionTest;

  @NonNull
  public final AlphaTextView nameTest;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView weChatTest;

  private ToolMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView functionTest, @NonNull AlphaTextView nameTest,
      @NonNull TitleBar titleBar, @NonNull AlphaTextView weChatTest) {
    this.rootView = rootView;
    this.functionTest = functionTest;
    this.nameTest = nameTest;
    this.titleBar = titleBar;
    this.weChatTest = weChatTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what bind receives; when attachToParent is true the root
    // is added afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.tool_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run functionTest, nameTest, titleBar, weChatTest; e.g. if titleBar is absent,
    // weChatTest is never looked up and the error names titleBar.
    missingId: {
      id = R.id.functionTest;
      AlphaTextView functionTest = ViewBindings.findChildViewById(rootView, id);
      if (functionTest == null) {
        break missingId;
      }

      id = R.id.nameTest;
      AlphaTextView nameTest = ViewBindings.findChildViewById(rootView, id);
      if (nameTest == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.weChatTest;
      AlphaTextView weChatTest = ViewBindings.findChildViewById(rootView, id);
      if (weChatTest == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException.
      return new ToolMainActivityBinding((LinearLayout) rootView, functionTest, nameTest, titleBar,
          weChatTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
