/*
 * Binds the sixteen required child views of the activity_push_detail layout to typed public
 * fields, under a FrameLayout root returned by getRoot. The two inflate overloads create the
 * layout and pass its root to bind. bind resolves each id in a fixed order, and only when all of
 * them resolve does it call the private constructor. The first id that cannot be found aborts
 * binding with a NullPointerException carrying that id's resource name. A returned instance
 * therefore never holds a null field. The binding only stores views; it sets no text, image,
 * adapter or listener on any of them.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;

public final class ActivityPushDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout articleCover;

  @NonNull
  public final RoundedImageView articleImg;

  @NonNull
  public final TextView articleStatus;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView back;

  /**
   * Stored as found; neither this nor viewSituationRecycler gets an adapter or layout manager from
   * the binding, so the caller must set both before the lists show anything.
   */
  @NonNull
  public final RecyclerView projectRecyclerView;

  @NonNull
  public final TextView pushStatus;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView readCountTitle;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView shareCountTitle;

  /**
   * Typed as a plain FrameLayout here, so any bar behaviour comes from whatever the caller does
   * with its children.
   */
  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final LinearLayout viewSituationContainer;

  /**
   * Declared as a ConstraintLayout, so the view under view_situation_count_container must be one
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewSituationCountContainer;

  @NonNull
  public final RecyclerView viewSituationRecycler;

  private ActivityPushDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout articleCover, @NonNull RoundedImageView articleImg,
      @NonNull TextView articleStatus, @NonNull TextView articleTitle, @NonNull ImageView back,
      @NonNull RecyclerView projectRecyclerView, @NonNull TextView pushStatus,
      @NonNull TextView pushTime, @NonNull TextView readCount, @NonNull TextView readCountTitle,
      @NonNull TextView shareCount, @NonNull TextView shareCountTitle, @NonNull FrameLayout topBar,
      @NonNull LinearLayout viewSituationContainer,
      @NonNull ConstraintLayout viewSituationCountContainer,
      @NonNull RecyclerView viewSituationRecycler) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleImg = articleImg;
    this.articleStatus = articleStatus;
    this.articleTitle = articleTitle;
    this.back = back;
    this.projectRecyclerView = projectRecyclerView;
    this.pushStatus = pushStatus;
    this.pushTime = pushTime;
    this.readCount = readCount;
    this.readCountTitle = readCountTitle;
    this.shareCount = shareCount;
    this.shareCountTitle = shareCountTitle;
    this.topBar = topBar;
    this.viewSituationContainer = viewSituationContainer;
    this.viewSituationCountContainer = viewSituationCountContainer;
    this.viewSituationRecycler = viewSituationRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and parent only supplies layout params; attaching
    // happens through addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_push_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks it, so a missing view throws after parent
    // already holds the root.
    return bind(root);
  }

  @NonNull
  public static ActivityPushDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so leaving the block by break reports the id of
    // the view that failed, while a full pass returns from inside the block and skips the throw.
    missingId: {
      // Checks run in field order; if article_cover and back were both missing, only article_cover
      // would be reported because the first break ends the search.
      id = R.id.article_cover;
      LinearLayout articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.article_img;
      RoundedImageView articleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
        break missingId;
      }

      id = R.id.article_status;
      TextView articleStatus = ViewBindings.findChildViewById(rootView, id);
      if (articleStatus == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      // back is the fifth id checked, so a layout lacking only back still resolves the four
      // article views first and then fails here.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.project_recyclerView;
      RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerView == null) {
        break missingId;
      }

      id = R.id.push_status;
      TextView pushStatus = ViewBindings.findChildViewById(rootView, id);
      if (pushStatus == null) {
        break missingId;
      }

      id = R.id.push_time;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.read_count;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.read_count_title;
      TextView readCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (readCountTitle == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.share_count_title;
      TextView shareCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareCountTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_situation_container;
      LinearLayout viewSituationContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSituationContainer == null) {
        break missingId;
      }

      id = R.id.view_situation_count_container;
      ConstraintLayout viewSituationCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSituationCountContainer == null) {
        break missingId;
      }

      id = R.id.view_situation_recycler;
      RecyclerView viewSituationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewSituationRecycler == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException, which happens only
      // after all sixteen lookups succeed.
      return new ActivityPushDetailBinding((FrameLayout) rootView, articleCover, articleImg,
          articleStatus, articleTitle, back, projectRecyclerView, pushStatus, pushTime, readCount,
          readCountTitle, shareCount, shareCountTitle, topBar, viewSituationContainer,
          viewSituationCountContainer, viewSituationRecycler);
    }
    // getResourceName maps the int id to its package:type/entry name, for example for
    // view_situation_recycler, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
