/*
 * Gives typed access to the nine required child views of the activity_article_release layout,
 * whose root is a LinearLayout. Both inflate overloads build the tree and defer to bind. bind
 * looks the children up in a fixed order and calls the private constructor only when all are
 * found; otherwise it throws, naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;

public final class ActivityArticleReleaseBinding implements ViewBinding {
  /**
   * This is set from the cast in bind, so the layout's top element must be a LinearLayout. getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout tabLeft;

  @NonNull
  public final ImageView tabLeftIcon;

  @NonNull
  public final TextView tabLeftTitle;

  @NonNull
  public final LinearLayout tabRight;

  @NonNull
  public final ImageView tabRightIcon;

  @NonNull
  public final TextView tabRightTitle;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Argument order must match the call in bind. Three LinearLayouts, two ImageViews and two
   * TextViews share types, so a swap there compiles and binds the wrong views.
   */
  private ActivityArticleReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull LinearLayout tabLeft,
      @NonNull ImageView tabLeftIcon, @NonNull TextView tabLeftTitle,
      @NonNull LinearLayout tabRight, @NonNull ImageView tabRightIcon,
      @NonNull TextView tabRightTitle, @NonNull TitleBar topBar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLeft = tabLeft;
    this.tabLeftIcon = tabLeftIcon;
    this.tabLeftTitle = tabLeftTitle;
    this.tabRight = tabRight;
    this.tabRightIcon = tabRightIcon;
    this.tabRightTitle = tabRightTitle;
    this.topBar = topBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller must add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent, which only lends
    // layout params. attachToParent true then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the return, while id keeps the failed
    // lookup. Example: if tab_right is absent, the first four lookups succeed, id is
    // R.id.tab_right at the break, and the four lookups after it never run.
    missingId: {
      id = R.id.tab_layout;
      // The local's declared type drives the generic cast, so a view with this id but another
      // class throws ClassCastException here.
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_left;
      LinearLayout tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_left_icon;
      ImageView tabLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftIcon == null) {
        break missingId;
      }

      id = R.id.tab_left_title;
      TextView tabLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftTitle == null) {
        break missingId;
      }

      id = R.id.tab_right;
      LinearLayout tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tab_right_icon;
      ImageView tabRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabRightIcon == null) {
        break missingId;
      }

      id = R.id.tab_right_title;
      TextView tabRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabRightTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityArticleReleaseBinding((LinearLayout) rootView, tabLayout, tabLeft,
          tabLeftIcon, tabLeftTitle, tabRight, tabRightIcon, tabRightTitle, topBar, vp);
    }
    // Converts the failing id into a name such as "com.car.lanrovia:id/tab_left". An unknown id
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
