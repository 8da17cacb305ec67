/*
 * Wraps one inflated problem list item so callers reach its thirteen child views, plus the root,
 * through typed final fields. Both inflate overloads build the tree from R.layout.item_problem and
 * pass it to bind, which can also be called on a tree inflated elsewhere. bind resolves every
 * child by id in a fixed order and casts the root. Only when all of that succeeds does it call the
 * private constructor, so no partly filled binding can exist.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightAlphaRelativeLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemProblemBinding implements ViewBinding {
  /**
   * Holds the same object as itemProblemRoot; getRoot narrows the ViewBinding return type to
   * NightAlphaRelativeLayout.
   */
  @NonNull
  private final NightAlphaRelativeLayout rootView;

  @NonNull
  public final TextView itemProblemAnswer;

  @NonNull
  public final AppCompatImageView itemProblemCancelCollection;

  @NonNull
  public final TextView itemProblemCarName;

  @NonNull
  public final NightTextView itemProblemContent;

  @NonNull
  public final TextView itemProblemDelete;

  @NonNull
  public final TextView itemProblemEdit;

  @NonNull
  public final NightImageView itemProblemIcon;

  @NonNull
  public final RoundedImageView itemProblemImageFirst;

  @NonNull
  public final NightLinearLayout itemProblemImageRoot;

  @NonNull
  public final RoundedImageView itemProblemImageSecond;

  @NonNull
  public final NightTextView itemProblemName;

  @NonNull
  public final LinearLayout itemProblemOperationRoot;

  /**
   * Not a looked-up child: bind fills it with the root itself, so this field and getRoot() return
   * one instance.
   */
  @NonNull
  public final NightAlphaRelativeLayout itemProblemRoot;

  @NonNull
  public final NightTextView itemProblemTime;

  private ItemProblemBinding(@NonNull NightAlphaRelativeLayout rootView,
      @NonNull TextView itemProblemAnswer, @NonNull AppCompatImageView itemProblemCancelCollection,
      @NonNull TextView itemProblemCarName, @NonNull NightTextView itemProblemContent,
      @NonNull TextView itemProblemDelete, @NonNull TextView itemProblemEdit,
      @NonNull NightImageView itemProblemIcon, @NonNull RoundedImageView itemProblemImageFirst,
      @NonNull NightLinearLayout itemProblemImageRoot,
      @NonNull RoundedImageView itemProblemImageSecond, @NonNull NightTextView itemProblemName,
      @NonNull LinearLayout itemProblemOperationRoot,
      @NonNull NightAlphaRelativeLayout itemProblemRoot, @NonNull NightTextView itemProblemTime) {
    this.rootView = rootView;
    this.itemProblemAnswer = itemProblemAnswer;
    this.itemProblemCancelCollection = itemProblemCancelCollection;
    this.itemProblemCarName = itemProblemCarName;
    this.itemProblemContent = itemProblemContent;
    this.itemProblemDelete = itemProblemDelete;
    this.itemProblemEdit = itemProblemEdit;
    this.itemProblemIcon = itemProblemIcon;
    this.itemProblemImageFirst = itemProblemImageFirst;
    this.itemProblemImageRoot = itemProblemImageRoot;
    this.itemProblemImageSecond = itemProblemImageSecond;
    this.itemProblemName = itemProblemName;
    this.itemProblemOperationRoot = itemProblemOperationRoot;
    this.itemProblemRoot = itemProblemRoot;
    this.itemProblemTime = itemProblemTime;
  }

  @Override
  @NonNull
  public NightAlphaRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left for
   * the caller to attach.
   */
  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params from it. The
    // inflated item, not the parent, is what comes back for bind.
    View root = inflater.inflate(R.layout.item_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NightAlphaRelativeLayout; a root of any other type fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ItemProblemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the failing id ready
    // for the message below.
    missingId: {
      id = R.id.item_problem_answer;
      // findChildViewById is generic, so this assignment fixes the expected class; a view with
      // this id but an unrelated class throws ClassCastException instead of yielding null.
      TextView itemProblemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemAnswer == null) {
        break missingId;
      }

      id = R.id.item_problem_cancel_collection;
      AppCompatImageView itemProblemCancelCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCancelCollection == null) {
        break missingId;
      }

      id = R.id.item_problem_car_name;
      TextView itemProblemCarName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCarName == null) {
        break missingId;
      }

      id = R.id.item_problem_content;
      NightTextView itemProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemContent == null) {
        break missingId;
      }

      id = R.id.item_problem_delete;
      TextView itemProblemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemDelete == null) {
        break missingId;
      }

      id = R.id.item_problem_edit;
      TextView itemProblemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemEdit == null) {
        break missingId;
      }

      id = R.id.item_problem_icon;
      NightImageView itemProblemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemIcon == null) {
        break missingId;
      }

      id = R.id.item_problem_image_first;
      RoundedImageView itemProblemImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemImageFirst == null) {
        break missingId;
      }

      id = R.id.item_problem_image_root;
      NightLinearLayout itemProblemImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemImageRoot == null) {
        break missingId;
      }

      id = R.id.item_problem_image_second;
      RoundedImageView itemProblemImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemImageSecond == null) {
        break missingId;
      }

      id = R.id.item_problem_name;
      NightTextView itemProblemName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemName == null) {
        break missingId;
      }

      id = R.id.item_problem_operation_root;
      LinearLayout itemProblemOperationRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemOperationRoot == null) {
        break missingId;
      }

      // The root cast sits among the lookups, so a wrongly typed root surfaces only after the
      // first twelve children are found; if one of those is missing, the missing-id exception is
      // thrown first.
      NightAlphaRelativeLayout itemProblemRoot = (NightAlphaRelativeLayout) rootView;

      id = R.id.item_problem_time;
      NightTextView itemProblemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemTime == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and itemProblemRoot end up
      // referencing the same view.
      return new ItemProblemBinding((NightAlphaRelativeLayout) rootView, itemProblemAnswer,
          itemProblemCancelCollection, itemProblemCarName, itemProblemContent, itemProblemDelete,
          itemProblemEdit, itemProblemIcon, itemProblemImageFirst, itemProblemImageRoot,
          itemProblemImageSecond, itemProblemName, itemProblemOperationRoot, itemProblemRoot,
          itemProblemTime);
    }
    // getResourceName gives the package:type/entry form, so a missing time view reports a name
    // ending in :id/item_problem_time. When both answer and time are absent, the lookup order
    // names answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
