/*
 * Gives typed access to the views of the activity_multiple_evaluate layout, whose top element is a
 * NightNestedScrollView. Both inflate overloads end in bind, which looks up twelve child views by
 * ID in a fixed order and stops at the first one that is absent. The thirteenth public field,
 * loginRoot, is not looked up; it is the root view itself, so loginRoot and getRoot return the
 * same object. Every field is final and filled once by the private constructor, so a returned
 * binding holds no null view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightNestedScrollView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityMultipleEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public loginRoot field, because bind passes
   * rootView for both.
   */
  @NonNull
  private final NightNestedScrollView rootView;

  @NonNull
  public final TextView commitEvaluation;

  @NonNull
  public final ConstraintLayout commitRoot;

  @NonNull
  public final NightConstraintLayout editEvaluation;

  @NonNull
  public final NightEditText editEvaluationEt;

  @NonNull
  public final NightConstraintLayout evaluateLayout;

  @NonNull
  public final NightTextView evaluateTitle;

  /**
   * Assigned from the root cast in bind rather than found by a lookup, so it can never be missing.
   */
  @NonNull
  public final NightNestedScrollView loginRoot;

  @NonNull
  public final NightTextView numTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final NightTextView successTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this constructor, after all lookups have succeeded. rootView and loginRoot
   * receive the same reference here.
   */
  private ActivityMultipleEvaluateBinding(@NonNull NightNestedScrollView rootView,
      @NonNull TextView commitEvaluation, @NonNull ConstraintLayout commitRoot,
      @NonNull NightConstraintLayout editEvaluation, @NonNull NightEditText editEvaluationEt,
      @NonNull NightConstraintLayout evaluateLayout, @NonNull NightTextView evaluateTitle,
      @NonNull NightNestedScrollView loginRoot, @NonNull NightTextView numTv,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView successIv, @NonNull NightTextView successTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commitEvaluation = commitEvaluation;
    this.commitRoot = commitRoot;
    this.editEvaluation = editEvaluation;
    this.editEvaluationEt = editEvaluationEt;
    this.evaluateLayout = evaluateLayout;
    this.evaluateTitle = evaluateTitle;
    this.loginRoot = loginRoot;
    this.numTv = numTv;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.successIv = successIv;
    this.successTv = successTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is attached
   * nowhere until the caller adds getRoot.
   */
  @NonNull
  public static ActivityMultipleEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so inflate returns the layout root itself
    // rather than the parent. The parent still supplies layout parameters, and the view is
    // attached by hand below when requested.
    View root = inflater.inflate(R.layout.activity_multiple_evaluate, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it holds the ID of the first view that
    // was not found. For example, if numTv is missing, the six lookups before it succeed, id is
    // R.id.numTv, and every later lookup is skipped.
    missingId: {
      id = R.id.commitEvaluation;
      // The generic result is cast to TextView on assignment. A view with this ID but an unrelated
      // class throws ClassCastException instead of reaching the missing-ID message.
      TextView commitEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (commitEvaluation == null) {
        break missingId;
      }

      id = R.id.commitRoot;
      ConstraintLayout commitRoot = ViewBindings.findChildViewById(rootView, id);
      if (commitRoot == null) {
        break missingId;
      }

      id = R.id.editEvaluation;
      NightConstraintLayout editEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluation == null) {
        break missingId;
      }

      id = R.id.editEvaluationEt;
      NightEditText editEvaluationEt = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluationEt == null) {
        break missingId;
      }

      id = R.id.evaluateLayout;
      NightConstraintLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluateTitle;
      NightTextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so loginRoot always resolves. A layout whose top
      // element is not a NightNestedScrollView fails here with ClassCastException.
      NightNestedScrollView loginRoot = (NightNestedScrollView) rootView;

      id = R.id.numTv;
      NightTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.successIv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.successTv;
      NightTextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This second cast repeats the earlier one and yields the same object that loginRoot already
      // holds.
      return new ActivityMultipleEvaluateBinding((NightNestedScrollView) rootView, commitEvaluation,
          commitRoot, editEvaluation, editEvaluationEt, evaluateLayout, evaluateTitle, loginRoot,
          numTv, recyclerView, rootLayout, successIv, successTv, titleBar);
    }
    // Converts the remembered numeric ID into a name of the form package:id/entry, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
