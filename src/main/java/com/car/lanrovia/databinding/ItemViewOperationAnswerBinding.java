/*
 * Wraps the item_view_operation_answer layout. Each inflate overload builds the view tree and
 * passes it to bind. bind finds the answer image and answer text among the root's descendants and
 * returns them together with the root, which also serves as operationGuideAnswerLinearLayout. A
 * missing child produces an exception naming its id, and a root of another type fails at the cast.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemViewOperationAnswerBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final ImageView operationGuideAnswerImageView;

  /**
   * Same object as the private rootView, not a separate child, because bind assigns the cast root
   * to both.
   */
  @NonNull
  public final NightLinearLayout operationGuideAnswerLinearLayout;

  @NonNull
  public final NightTextView operationGuideAnswerTextView;

  private ItemViewOperationAnswerBinding(@NonNull NightLinearLayout rootView,
      @NonNull ImageView operationGuideAnswerImageView,
      @NonNull NightLinearLayout operationGuideAnswerLinearLayout,
      @NonNull NightTextView operationGuideAnswerTextView) {
    this.rootView = rootView;
    this.operationGuideAnswerImageView = operationGuideAnswerImageView;
    this.operationGuideAnswerLinearLayout = operationGuideAnswerLinearLayout;
    this.operationGuideAnswerTextView = operationGuideAnswerTextView;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOperationAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOperationAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so a null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_view_operation_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOperationAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // The image lookup runs before the root cast and the text lookup after it. A missing image is
    // therefore reported as a missing id even when the root has the wrong type, while a wrong root
    // type masks a missing text view.
    missingId: {
      id = R.id.operation_guide_answer_imageView;
      ImageView operationGuideAnswerImageView = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideAnswerImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NightLinearLayout; the same reference is
      // cast again for rootView at the return.
      NightLinearLayout operationGuideAnswerLinearLayout = (NightLinearLayout) rootView;

      id = R.id.operation_guide_answer_textView;
      NightTextView operationGuideAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideAnswerTextView == null) {
        break missingId;
      }

      return new ItemViewOperationAnswerBinding((NightLinearLayout) rootView,
          operationGuideAnswerImageView, operationGuideAnswerLinearLayout,
          operationGuideAnswerTextView);
    }
    // id holds the id of the lookup that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
