/*
 * Binds the fragment_question layout, whose LinearLayout root is exposed twice: privately as
 * rootView and publicly as questionRoot. inflate builds the view tree and passes it to bind. bind
 * looks up the five other views by id in declaration order and throws with the name of the first
 * id not found. Any instance it returns therefore holds a non-null reference for every field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightAlphaFrameLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NightAlphaFrameLayout questionAsk;

  @NonNull
  public final AppCompatImageView questionAskImage;

  @NonNull
  public final RecyclerView questionRecyclerView;

  /**
   * bind fills this from the root view itself, not from an id lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout questionRoot;

  @NonNull
  public final NestedScrollView questionScrollView;

  @NonNull
  public final NightAlphaLinearLayout questionSearchRoot;

  /**
   * Reached only from bind, after every required view was found.
   */
  private FragmentQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull NightAlphaFrameLayout questionAsk, @NonNull AppCompatImageView questionAskImage,
      @NonNull RecyclerView questionRecyclerView, @NonNull LinearLayout questionRoot,
      @NonNull NestedScrollView questionScrollView,
      @NonNull NightAlphaLinearLayout questionSearchRoot) {
    this.rootView = rootView;
    this.questionAsk = questionAsk;
    this.questionAskImage = questionAskImage;
    this.questionRecyclerView = questionRecyclerView;
    this.questionRoot = questionRoot;
    this.questionScrollView = questionScrollView;
    this.questionSearchRoot = questionSearchRoot;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens below so that the layout
    // root is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If question_recycler_view and question_search_root are both absent, id still holds
    // question_recycler_view when the block is left, and that is the name reported.
    missingId: {
      id = R.id.question_ask;
      NightAlphaFrameLayout questionAsk = ViewBindings.findChildViewById(rootView, id);
      if (questionAsk == null) {
        break missingId;
      }

      id = R.id.question_ask_image;
      AppCompatImageView questionAskImage = ViewBindings.findChildViewById(rootView, id);
      if (questionAskImage == null) {
        break missingId;
      }

      id = R.id.question_recycler_view;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      // The root is used directly. If bind is given a view that is not a LinearLayout, this cast
      // throws ClassCastException before the scroll view and search root are checked.
      LinearLayout questionRoot = (LinearLayout) rootView;

      id = R.id.question_scroll_view;
      NestedScrollView questionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (questionScrollView == null) {
        break missingId;
      }

      id = R.id.question_search_root;
      NightAlphaLinearLayout questionSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (questionSearchRoot == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and questionRoot hold the same
      // view.
      return new FragmentQuestionBinding((LinearLayout) rootView, questionAsk, questionAskImage,
          questionRecyclerView, questionRoot, questionScrollView, questionSearchRoot);
    }
    // Reached only through a break, so id is always the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
