/*
 * Exposes the eleven child views of one comment row from R.layout.item_problem_comment as typed
 * fields, with the NightRelativeLayout root held twice: privately for getRoot and publicly as
 * problemCommentRoot. Data flows from either inflate overload into bind. bind checks every id,
 * casts the root last and only then builds the instance. Any missing id aborts with an exception,
 * so a caller either gets a full binding or none.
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
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemProblemCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in problemCommentRoot.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemProblemCommentAvatar;

  @NonNull
  public final NightTextView itemProblemCommentContent;

  @NonNull
  public final LinearLayout itemProblemCommentContentRoot;

  @NonNull
  public final RoundedImageView itemProblemCommentImage;

  @NonNull
  public final TextView itemProblemCommentName;

  @NonNull
  public final TextView itemProblemCommentReply;

  @NonNull
  public final TextView itemProblemCommentSubContent;

  @NonNull
  public final NightLinearLayout itemProblemCommentSubContentRoot;

  @NonNull
  public final TextView itemProblemCommentSubMore;

  @NonNull
  public final TextView itemProblemCommentTime;

  @NonNull
  public final TextView itemProblemCommentVipLevel;

  /**
   * Not found by id: it is the root view cast to NightRelativeLayout.
   */
  @NonNull
  public final NightRelativeLayout problemCommentRoot;

  /**
   * Private so that bind is the only path in, guaranteeing every argument was checked for null
   * first.
   */
  private ItemProblemCommentBinding(@NonNull NightRelativeLayout rootView,
      @NonNull AppCompatImageView itemProblemCommentAvatar,
      @NonNull NightTextView itemProblemCommentContent,
      @NonNull LinearLayout itemProblemCommentContentRoot,
      @NonNull RoundedImageView itemProblemCommentImage, @NonNull TextView itemProblemCommentName,
      @NonNull TextView itemProblemCommentReply, @NonNull TextView itemProblemCommentSubContent,
      @NonNull NightLinearLayout itemProblemCommentSubContentRoot,
      @NonNull TextView itemProblemCommentSubMore, @NonNull TextView itemProblemCommentTime,
      @NonNull TextView itemProblemCommentVipLevel,
      @NonNull NightRelativeLayout problemCommentRoot) {
    this.rootView = rootView;
    this.itemProblemCommentAvatar = itemProblemCommentAvatar;
    this.itemProblemCommentContent = itemProblemCommentContent;
    this.itemProblemCommentContentRoot = itemProblemCommentContentRoot;
    this.itemProblemCommentImage = itemProblemCommentImage;
    this.itemProblemCommentName = itemProblemCommentName;
    this.itemProblemCommentReply = itemProblemCommentReply;
    this.itemProblemCommentSubContent = itemProblemCommentSubContent;
    this.itemProblemCommentSubContentRoot = itemProblemCommentSubContentRoot;
    this.itemProblemCommentSubMore = itemProblemCommentSubMore;
    this.itemProblemCommentTime = itemProblemCommentTime;
    this.itemProblemCommentVipLevel = itemProblemCommentVipLevel;
    this.problemCommentRoot = problemCommentRoot;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflated root has no container-derived layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemProblemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static ItemProblemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded false so the call returns the inflated row rather than the parent;
    // attaching, if wanted, happens through the explicit addView.
    View root = inflater.inflate(R.layout.item_problem_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding these ids whose root is a NightRelativeLayout. A root of another
   * class throws ClassCastException, but only after all eleven lookups pass.
   */
  @NonNull
  public static ItemProblemCommentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the value just tried, which the code
    // after the block turns into a name.
    missingId: {
      id = R.id.item_problem_comment_avatar;
      // The assignment target sets the class findChildViewById must return; a mismatched view
      // class raises ClassCastException rather than the missing-id error.
      AppCompatImageView itemProblemCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentAvatar == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_content;
      NightTextView itemProblemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentContent == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_content_root;
      LinearLayout itemProblemCommentContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentContentRoot == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_image;
      RoundedImageView itemProblemCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentImage == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_name;
      TextView itemProblemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentName == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_reply;
      TextView itemProblemCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentReply == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_sub_content;
      TextView itemProblemCommentSubContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentSubContent == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_sub_content_root;
      // Even the nested sub-content container is required; a layout variant without it cannot be
      // bound by this class.
      NightLinearLayout itemProblemCommentSubContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentSubContentRoot == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_sub_more;
      TextView itemProblemCommentSubMore = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentSubMore == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_time;
      TextView itemProblemCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentTime == null) {
        break missingId;
      }

      id = R.id.item_problem_comment_vip_level;
      TextView itemProblemCommentVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCommentVipLevel == null) {
        break missingId;
      }

      // Cast after every child is found, so a missing child is reported before a wrong root type.
      NightRelativeLayout problemCommentRoot = (NightRelativeLayout) rootView;

      // The root is passed both as rootView and as problemCommentRoot, making the two fields
      // identical.
      return new ItemProblemCommentBinding((NightRelativeLayout) rootView, itemProblemCommentAvatar,
          itemProblemCommentContent, itemProblemCommentContentRoot, itemProblemCommentImage,
          itemProblemCommentName, itemProblemCommentReply, itemProblemCommentSubContent,
          itemProblemCommentSubContentRoot, itemProblemCommentSubMore, itemProblemCommentTime,
          itemProblemCommentVipLevel, problemCommentRoot);
    }
    // With item_problem_comment_reply absent but everything before it present, id holds that
    // value, so the message names a resource ending in :id/item_problem_comment_reply.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; failure is always this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
