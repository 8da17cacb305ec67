/*
 * Binds the views of the activity_operation_guide layout into typed final fields, including a
 * nested WidgetTitleBarBinding for the title bar view. The inflate overloads all end in bind. bind
 * searches the root for each required id in a fixed order, wraps the title bar view in its own
 * binding and then builds the holder. A missing id stops the search and throws a
 * NullPointerException naming that id, so a holder that exists has every field set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityOperationGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NightRelativeLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightRecyclerView answerListRecyclerView;

  @NonNull
  public final NightLinearLayout filletedCornerLinearLayout;

  @NonNull
  public final NightTextView leftBottomTextView;

  @NonNull
  public final NightLinearLayout operationGuideContentLinearLayout;

  @NonNull
  public final NightTextView operationGuideQuestion;

  @NonNull
  public final NightLinearLayout operationGuideQuestionLinearLayout;

  @NonNull
  public final NightTextView operationGuideQuestionNumber;

  @NonNull
  public final NightTextView operationGuideResolveCustomer;

  @NonNull
  public final NightTextView operationGuideResolveDetail;

  @NonNull
  public final NightLinearLayout operationGuideResolveLinearLayout;

  @NonNull
  public final NightTextView operationGuideResolveTitle;

  @NonNull
  public final NightTextView operationGuideTip;

  @NonNull
  public final NightTextView rightBottomTextView;

  /**
   * Holds a binding rather than a view: the title bar's child views are reached through it, and
   * its root is the view found under R.id.widget_title_bar.
   */
  @NonNull
  public final WidgetTitleBarBinding widgetTitleBar;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked along with
   * the already built title bar binding.
   */
  private ActivityOperationGuideBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightRecyclerView answerListRecyclerView,
      @NonNull NightLinearLayout filletedCornerLinearLayout,
      @NonNull NightTextView leftBottomTextView,
      @NonNull NightLinearLayout operationGuideContentLinearLayout,
      @NonNull NightTextView operationGuideQuestion,
      @NonNull NightLinearLayout operationGuideQuestionLinearLayout,
      @NonNull NightTextView operationGuideQuestionNumber,
      @NonNull NightTextView operationGuideResolveCustomer,
      @NonNull NightTextView operationGuideResolveDetail,
      @NonNull NightLinearLayout operationGuideResolveLinearLayout,
      @NonNull NightTextView operationGuideResolveTitle, @NonNull NightTextView operationGuideTip,
      @NonNull NightTextView rightBottomTextView, @NonNull WidgetTitleBarBinding widgetTitleBar) {
    this.rootView = rootView;
    this.answerListRecyclerView = answerListRecyclerView;
    this.filletedCornerLinearLayout = filletedCornerLinearLayout;
    this.leftBottomTextView = leftBottomTextView;
    this.operationGuideContentLinearLayout = operationGuideContentLinearLayout;
    this.operationGuideQuestion = operationGuideQuestion;
    this.operationGuideQuestionLinearLayout = operationGuideQuestionLinearLayout;
    this.operationGuideQuestionNumber = operationGuideQuestionNumber;
    this.operationGuideResolveCustomer = operationGuideResolveCustomer;
    this.operationGuideResolveDetail = operationGuideResolveDetail;
    this.operationGuideResolveLinearLayout = operationGuideResolveLinearLayout;
    this.operationGuideResolveTitle = operationGuideResolveTitle;
    this.operationGuideTip = operationGuideTip;
    this.rightBottomTextView = rightBottomTextView;
    this.widgetTitleBar = widgetTitleBar;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. Attaching is done by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it names the one view not found, and the
    // lookups after it never run. For example, if operation_guide_tip is absent, the eleven views
    // before it were found and the message names operation_guide_tip.
    missingId: {
      id = R.id.answer_list_recycler_view;
      NightRecyclerView answerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.filleted_corner_linear_layout;
      NightLinearLayout filletedCornerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filletedCornerLinearLayout == null) {
        break missingId;
      }

      id = R.id.left_bottom_text_view;
      NightTextView leftBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomTextView == null) {
        break missingId;
      }

      id = R.id.operation_guide_content_linear_layout;
      NightLinearLayout operationGuideContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.operation_guide_question;
      NightTextView operationGuideQuestion = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideQuestion == null) {
        break missingId;
      }

      id = R.id.operation_guide_question_linear_layout;
      NightLinearLayout operationGuideQuestionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideQuestionLinearLayout == null) {
        break missingId;
      }

      id = R.id.operation_guide_question_number;
      NightTextView operationGuideQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideQuestionNumber == null) {
        break missingId;
      }

      id = R.id.operation_guide_resolve_customer;
      NightTextView operationGuideResolveCustomer = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideResolveCustomer == null) {
        break missingId;
      }

      id = R.id.operation_guide_resolve_detail;
      NightTextView operationGuideResolveDetail = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideResolveDetail == null) {
        break missingId;
      }

      id = R.id.operation_guide_resolve_linear_layout;
      NightLinearLayout operationGuideResolveLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideResolveLinearLayout == null) {
        break missingId;
      }

      id = R.id.operation_guide_resolve_title;
      NightTextView operationGuideResolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideResolveTitle == null) {
        break missingId;
      }

      id = R.id.operation_guide_tip;
      NightTextView operationGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideTip == null) {
        break missingId;
      }

      id = R.id.right_bottom_text_view;
      NightTextView rightBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomTextView == null) {
        break missingId;
      }

      id = R.id.widget_title_bar;
      // Found as a plain View, with only its presence checked here; its typed wrapper is built on
      // the next step.
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      // The title bar is wrapped in its own binding before construction, so the holder stores that
      // binding and callers reach the title bar's children through widgetTitleBar.
      WidgetTitleBarBinding binding_widgetTitleBar = WidgetTitleBarBinding.bind(widgetTitleBar);

      // The root cast assumes the layout root is a NightRelativeLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new ActivityOperationGuideBinding((NightRelativeLayout) rootView,
          answerListRecyclerView, filletedCornerLinearLayout, leftBottomTextView,
          operationGuideContentLinearLayout, operationGuideQuestion,
          operationGuideQuestionLinearLayout, operationGuideQuestionNumber,
          operationGuideResolveCustomer, operationGuideResolveDetail,
          operationGuideResolveLinearLayout, operationGuideResolveTitle, operationGuideTip,
          rightBottomTextView, binding_widgetTitleBar);
    }
    // Reached only after a break; getResourceName renders id as its full resource name, in the
    // form package:id/operation_guide_tip, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
