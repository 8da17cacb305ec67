/*
 * Binds the activity_single_evaluate layout, whose root is a NestedScrollView, to fifteen typed
 * public fields. The inflate overloads create the tree and pass its root to bind. bind looks up
 * fourteen child views in a fixed order, takes loginRoot from the root itself, and builds the
 * instance only when every child is found. A missing child stops bind at the first gap with an
 * exception naming that view, so a returned binding has no null fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.widget.OptionImageView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivitySingleEvaluateBinding implements ViewBinding {
  /**
   * The same object as loginRoot: getRoot returns this private reference, while loginRoot exposes
   * the same view under its layout id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView commitEvaluation;

  @NonNull
  public final NightTextView contentTv;

  @NonNull
  public final OptionImageView doubtIv;

  @NonNull
  public final NightConstraintLayout editEvaluation;

  @NonNull
  public final NightEditText editEvaluationEt;

  @NonNull
  public final NightConstraintLayout evaluateLayout;

  @NonNull
  public final NightTextView evaluateTitle;

  @NonNull
  public final OptionImageView likeIv;

  /**
   * Not a child view: bind fills it from rootView itself, so loginRoot and getRoot() refer to the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView loginRoot;

  @NonNull
  public final NightTextView numTv;

  @NonNull
  public final NightConstraintLayout rootLayout;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final NightTextView successTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final OptionImageView unlikeIv;

  /**
   * Private so that instances come only from bind. Several parameters share a type
   * (OptionImageView three times, NightConstraintLayout three times, NightTextView four times), so
   * the argument order in bind must follow this list; a swap would still compile but bind the
   * wrong views.
   */
  private ActivitySingleEvaluateBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView commitEvaluation, @NonNull NightTextView contentTv,
      @NonNull OptionImageView doubtIv, @NonNull NightConstraintLayout editEvaluation,
      @NonNull NightEditText editEvaluationEt, @NonNull NightConstraintLayout evaluateLayout,
      @NonNull NightTextView evaluateTitle, @NonNull OptionImageView likeIv,
      @NonNull NestedScrollView loginRoot, @NonNull NightTextView numTv,
      @NonNull NightConstraintLayout rootLayout, @NonNull ImageView successIv,
      @NonNull NightTextView successTv, @NonNull TitleBar titleBar,
      @NonNull OptionImageView unlikeIv) {
    this.rootView = rootView;
    this.commitEvaluation = commitEvaluation;
    this.contentTv = contentTv;
    this.doubtIv = doubtIv;
    this.editEvaluation = editEvaluation;
    this.editEvaluationEt = editEvaluationEt;
    this.evaluateLayout = evaluateLayout;
    this.evaluateTitle = evaluateTitle;
    this.likeIv = likeIv;
    this.loginRoot = loginRoot;
    this.numTv = numTv;
    this.rootLayout = rootLayout;
    this.successIv = successIv;
    this.successTv = successTv;
    this.titleBar = titleBar;
    this.unlikeIv = unlikeIv;
  }

  /**
   * Returns the concrete NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, so bind searches the right
    // subtree; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_single_evaluate, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleEvaluateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    // id is updated before each child lookup, so a break leaves it naming the first view that was
    // not found in this order.
    missingId: {
      id = R.id.commit_evaluation;
      // findChildViewById returns null when no descendant has the id; the result is cast to the
      // field's type on assignment, so a view of another class with this id throws
      // ClassCastException here.
      TextView commitEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (commitEvaluation == null) {
        break missingId;
      }

      id = R.id.content_tv;
      NightTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.doubt_iv;
      OptionImageView doubtIv = ViewBindings.findChildViewById(rootView, id);
      if (doubtIv == null) {
        break missingId;
      }

      id = R.id.edit_evaluation;
      NightConstraintLayout editEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluation == null) {
        break missingId;
      }

      id = R.id.edit_evaluation_et;
      NightEditText editEvaluationEt = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluationEt == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      NightConstraintLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_title;
      NightTextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.like_iv;
      OptionImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      // The root view carries this id, and findChildViewById searches only the root's children, so
      // a lookup would return null; the root is cast instead, which throws ClassCastException if
      // it is not a NestedScrollView. id is left unchanged because this step cannot break out.
      NestedScrollView loginRoot = (NestedScrollView) rootView;

      id = R.id.num_tv;
      NightTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      NightConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.success_tv;
      NightTextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unlike_iv;
      OptionImageView unlikeIv = ViewBindings.findChildViewById(rootView, id);
      if (unlikeIv == null) {
        break missingId;
      }

      // All fourteen child lookups succeeded; the same rootView is passed twice, once as the
      // private root and once as loginRoot.
      return new ActivitySingleEvaluateBinding((NestedScrollView) rootView, commitEvaluation,
          contentTv, doubtIv, editEvaluation, editEvaluationEt, evaluateLayout, evaluateTitle,
          likeIv, loginRoot, numTv, rootLayout, successIv, successTv, titleBar, unlikeIv);
    }
    // id holds the failed lookup's id here, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
