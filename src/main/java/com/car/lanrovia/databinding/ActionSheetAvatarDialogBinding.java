/*
 * View binding for the action_sheet_avatar_dialog layout: it holds the root LinearLayout and five
 * required children, which are two dividers and three AlphaTextView entries. Both inflate
 * overloads end in bind. bind looks up each child by id and either returns a binding with every
 * field set or throws, naming the first id it could not find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.AlphaTextView;

public final class ActionSheetAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View albumDivider;

  @NonNull
  public final AlphaTextView camera;

  @NonNull
  public final View cameraDivider;

  @NonNull
  public final AlphaTextView cancel;

  @NonNull
  public final AlphaTextView phoneAlbum;

  /**
   * Private, so bind is the only way to get an instance, which keeps every field non-null.
   */
  private ActionSheetAvatarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View albumDivider, @NonNull AlphaTextView camera, @NonNull View cameraDivider,
      @NonNull AlphaTextView cancel, @NonNull AlphaTextView phoneAlbum) {
    this.rootView = rootView;
    this.albumDivider = albumDivider;
    this.camera = camera;
    this.cameraDivider = cameraDivider;
    this.cancel = cancel;
    this.phoneAlbum = phoneAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the root is added to the parent afterwards only when
    // asked. This way bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.action_sheet_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetAvatarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first null the break leaves id naming
    // exactly that view and skips the remaining lookups.
    missingId: {
      id = R.id.album_divider;
      View albumDivider = ViewBindings.findChildViewById(rootView, id);
      if (albumDivider == null) {
        break missingId;
      }

      id = R.id.camera;
      AlphaTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_divider;
      View cameraDivider = ViewBindings.findChildViewById(rootView, id);
      if (cameraDivider == null) {
        break missingId;
      }

      id = R.id.cancel;
      AlphaTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.phone_album;
      AlphaTextView phoneAlbum = ViewBindings.findChildViewById(rootView, id);
      if (phoneAlbum == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects the root of this layout; a view of
      // another type that holds all five ids throws ClassCastException.
      return new ActionSheetAvatarDialogBinding((LinearLayout) rootView, albumDivider, camera,
          cameraDivider, cancel, phoneAlbum);
    }
    // getResourceName turns the failing id into a readable name of the form package:type/entry,
    // for example one ending in id/cancel when the cancel view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
