/*
 * Binds the widget_title_bar layout, whose NightRelativeLayout root is also exposed as
 * titleBarRoot. inflate creates the tree and hands it to bind. bind looks up eight child ids in a
 * fixed order, then takes titleBarRoot from the root. It builds the binding only if every id is
 * found, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class WidgetTitleBarBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightImageView leftImg;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final NightTextView midTitle;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightImg2;

  @NonNull
  public final NightTextView rightText;

  @NonNull
  public final RelativeLayout titleBarLeftLayout;

  @NonNull
  public final LinearLayout titleBarRightLayout;

  /**
   * Holds the same object that getRoot returns, because bind fills it from the root instead of
   * looking up an id.
   */
  @NonNull
  public final NightRelativeLayout titleBarRoot;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private WidgetTitleBarBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightImageView leftImg, @NonNull TextView leftText, @NonNull NightTextView midTitle,
      @NonNull ImageView rightImg, @NonNull ImageView rightImg2, @NonNull NightTextView rightText,
      @NonNull RelativeLayout titleBarLeftLayout, @NonNull LinearLayout titleBarRightLayout,
      @NonNull NightRelativeLayout titleBarRoot) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.leftText = leftText;
    this.midTitle = midTitle;
    this.rightImg = rightImg;
    this.rightImg2 = rightImg2;
    this.rightText = rightText;
    this.titleBarLeftLayout = titleBarLeftLayout;
    this.titleBarRightLayout = titleBarRightLayout;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups cover only the root's descendants, so the root's own entry is not searched for
   * by id.
   */
  @NonNull
  public static WidgetTitleBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both left_img and right_text are
      // absent, only left_img is reported.
      id = R.id.left_img;
      NightImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.mid_title;
      NightTextView midTitle = ViewBindings.findChildViewById(rootView, id);
      if (midTitle == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_img2;
      ImageView rightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg2 == null) {
        break missingId;
      }

      id = R.id.right_text;
      NightTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_bar_left_layout;
      RelativeLayout titleBarLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_right_layout;
      LinearLayout titleBarRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a missing child is reported before any
      // type mismatch of the root, and a wrong root type throws ClassCastException here.
      NightRelativeLayout titleBarRoot = (NightRelativeLayout) rootView;

      // The root is passed twice, so rootView and titleBarRoot refer to the same view.
      return new WidgetTitleBarBinding((NightRelativeLayout) rootView, leftImg, leftText, midTitle,
          rightImg, rightImg2, rightText, titleBarLeftLayout, titleBarRightLayout, titleBarRoot);
    }
    // id still names the view whose lookup failed; getResourceName supplies its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
