/*
 * Gives typed access to the views of the item_interactive_message layout, whose root is a
 * NightAlphaLinearLayout. The inflate overloads build the tree and delegate to bind. bind resolves
 * every child by ID in a fixed order, and the first absent one aborts with a NullPointerException
 * naming it. A binding is therefore only ever built with all views present, and its fields never
 * change afterwards.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemInteractiveMessageBinding implements ViewBinding {
  @NonNull
  private final NightAlphaLinearLayout rootView;

  /**
   * The root view itself, cast in bind; it is a different view from itemInteractiveMessageRoot,
   * which is a child found by its own ID.
   */
  @NonNull
  public final NightAlphaLinearLayout interactiveMessageRoot;

  @NonNull
  public final NightTextView itemInteractiveMessageContent;

  @NonNull
  public final LinearLayout itemInteractiveMessageContentRoot;

  @NonNull
  public final RoundedImageView itemInteractiveMessageFirst;

  @NonNull
  public final TextView itemInteractiveMessageName;

  @NonNull
  public final NightTextView itemInteractiveMessageOldContent;

  /**
   * Found by item_interactive_message_root among the root's descendants, so it is not the view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemInteractiveMessageRoot;

  @NonNull
  public final RoundedImageView itemInteractiveMessageSecond;

  @NonNull
  public final TextView itemInteractiveMessageTime;

  private ItemInteractiveMessageBinding(@NonNull NightAlphaLinearLayout rootView,
      @NonNull NightAlphaLinearLayout interactiveMessageRoot,
      @NonNull NightTextView itemInteractiveMessageContent,
      @NonNull LinearLayout itemInteractiveMessageContentRoot,
      @NonNull RoundedImageView itemInteractiveMessageFirst,
      @NonNull TextView itemInteractiveMessageName,
      @NonNull NightTextView itemInteractiveMessageOldContent,
      @NonNull LinearLayout itemInteractiveMessageRoot,
      @NonNull RoundedImageView itemInteractiveMessageSecond,
      @NonNull TextView itemInteractiveMessageTime) {
    this.rootView = rootView;
    this.interactiveMessageRoot = interactiveMessageRoot;
    this.itemInteractiveMessageContent = itemInteractiveMessageContent;
    this.itemInteractiveMessageContentRoot = itemInteractiveMessageContentRoot;
    this.itemInteractiveMessageFirst = itemInteractiveMessageFirst;
    this.itemInteractiveMessageName = itemInteractiveMessageName;
    this.itemInteractiveMessageOldContent = itemInteractiveMessageOldContent;
    this.itemInteractiveMessageRoot = itemInteractiveMessageRoot;
    this.itemInteractiveMessageSecond = itemInteractiveMessageSecond;
    this.itemInteractiveMessageTime = itemInteractiveMessageTime;
  }

  @Override
  @NonNull
  public NightAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; attachToParent true with
    // a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.item_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMessageBinding bind(@NonNull View rootView) {
    // Cast happens before any lookup, so a root of another type fails with ClassCastException
    // before any ID is checked.
    NightAlphaLinearLayout interactiveMessageRoot = (NightAlphaLinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path; id is
    // reassigned before every lookup, so on exit it names the view that was not found.
    missingId: {
      id = R.id.item_interactive_message_content;
      NightTextView itemInteractiveMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageContent == null) {
        break missingId;
      }

      id = R.id.item_interactive_message_content_root;
      LinearLayout itemInteractiveMessageContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageContentRoot == null) {
        break missingId;
      }

      id = R.id.item_interactive_message_first;
      RoundedImageView itemInteractiveMessageFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageFirst == null) {
        break missingId;
      }

      id = R.id.item_interactive_message_name;
      TextView itemInteractiveMessageName = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageName == null) {
        break missingId;
      }

      id = R.id.item_interactive_message_old_content;
      NightTextView itemInteractiveMessageOldContent = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageOldContent == null) {
        break missingId;
      }

      // This ID is searched for below the root, not on the root, so a layout must keep it on a
      // child view.
      id = R.id.item_interactive_message_root;
      LinearLayout itemInteractiveMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageRoot == null) {
        break missingId;
      }

      id = R.id.item_interactive_message_second;
      RoundedImageView itemInteractiveMessageSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageSecond == null) {
        break missingId;
      }

      id = R.id.item_interactive_message_time;
      TextView itemInteractiveMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveMessageTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the getRoot value and once as interactiveMessageRoot, so
      // both fields point at the same view.
      return new ItemInteractiveMessageBinding((NightAlphaLinearLayout) rootView,
          interactiveMessageRoot, itemInteractiveMessageContent, itemInteractiveMessageContentRoot,
          itemInteractiveMessageFirst, itemInteractiveMessageName, itemInteractiveMessageOldContent,
          itemInteractiveMessageRoot, itemInteractiveMessageSecond, itemInteractiveMessageTime);
    }
    // If content and content_root are found but first is absent, id is
    // item_interactive_message_first and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
