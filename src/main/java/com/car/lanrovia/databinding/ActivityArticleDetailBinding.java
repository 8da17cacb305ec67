/*
 * Gives typed access to the three required views of the activity_article_detail layout, whose root
 * is a NightLinearLayout. inflate builds the tree and passes it to bind. bind finds
 * create_auto_push, html_text and top_bar in that order and throws for the first one that is
 * absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * bind casts the root to NightLinearLayout, so the layout's top element must be of that type or
   * bind throws ClassCastException.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView createAutoPush;

  @NonNull
  public final TextView htmlText;

  @NonNull
  public final TitleBar topBar;

  private ActivityArticleDetailBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView createAutoPush, @NonNull TextView htmlText,
      @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.createAutoPush = createAutoPush;
    this.htmlText = htmlText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if html_text is absent, create_auto_push is found and id becomes R.id.html_text.
    // The break then skips top_bar and the return, and the message names html_text.
    missingId: {
      id = R.id.create_auto_push;
      NightTextView createAutoPush = ViewBindings.findChildViewById(rootView, id);
      if (createAutoPush == null) {
        break missingId;
      }

      id = R.id.html_text;
      TextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      // Like the other lookups, this one uses an R.id constant. A
      // missing view still takes the same exit as the rest.
      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding((NightLinearLayout) rootView, createAutoPush,
          htmlText, topBar);
    }
    // id still holds the lookup that failed, so the name reported is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
