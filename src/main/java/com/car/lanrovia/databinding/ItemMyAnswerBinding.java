/*
 * Gives typed access to the item_my_answer layout: an answer text view, an answer image, and a
 * nested section wrapped in its own binding. Callers either use inflate, which creates the view
 * tree and passes its root to bind, or call bind on a root they already inflated. bind resolves
 * the children in a fixed order and builds the instance only when all of them are found. Otherwise
 * it throws, naming the first id that is missing.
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
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemMyAnswerBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView answerContent;

  @NonNull
  public final RoundedImageView answerImage;

  @NonNull
  public final NightConstraintLayout itemAnswerRoot;

  /**
   * Holds the included child wrapped in an ItemProblemBinding, so the views inside that section
   * are reached through that binding's fields rather than through fields here.
   */
  @NonNull
  public final ItemProblemBinding itemProblemRoot;

  private ItemMyAnswerBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView answerContent, @NonNull RoundedImageView answerImage,
      @NonNull NightConstraintLayout itemAnswerRoot,
      @NonNull ItemProblemBinding itemProblemRoot) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.answerImage = answerImage;
    this.itemAnswerRoot = itemAnswerRoot;
    this.itemProblemRoot = itemProblemRoot;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so that layout parameters can be resolved, and never
   * attaches there. Attaching happens through addView when requested, so attachToParent true with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_content;
      NightTextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answer_image;
      RoundedImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because a child lookup scans only beneath
      // rootView and never matches it. As a result itemAnswerRoot and getRoot() return the same
      // object.
      NightConstraintLayout itemAnswerRoot = (NightConstraintLayout) rootView;

      id = R.id.item_problem_root;
      View itemProblemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemRoot == null) {
        break missingId;
      }
      ItemProblemBinding binditemProblemRoot = ItemProblemBinding.bind(itemProblemRoot);

      return new ItemMyAnswerBinding((NightConstraintLayout) rootView, answerContent, answerImage,
          itemAnswerRoot, binditemProblemRoot);
    }
    // id still holds the lookup that failed. For example, a missing answer_image puts that id's
    // full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
