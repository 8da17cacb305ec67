/*
 * Gives typed access to a NightRelativeLayout root and four views beneath it (the contactQrCode
 * image, its close control, tips and title), so callers skip their own lookups. Both inflate
 * overloads read the layout resource and pass its root to bind, which finds each child by ID and
 * builds the binding only when all are present. A missing child ends bind with a
 * NullPointerException naming that ID, so no instance ever holds a null field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final ImageView contactQrCode;

  @NonNull
  public final AppCompatImageView contactQrCodeClose;

  @NonNull
  public final NightTextView contactQrCodeTips;

  @NonNull
  public final NightTextView contactQrCodeTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private DialogContactBinding(@NonNull NightRelativeLayout rootView,
      @NonNull ImageView contactQrCode, @NonNull AppCompatImageView contactQrCodeClose,
      @NonNull NightTextView contactQrCodeTips, @NonNull NightTextView contactQrCodeTitle) {
    this.rootView = rootView;
    this.contactQrCode = contactQrCode;
    this.contactQrCodeClose = contactQrCodeClose;
    this.contactQrCodeTips = contactQrCodeTips;
    this.contactQrCodeTitle = contactQrCodeTitle;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attaching is forced off, so the root gets layout params suited to
    // that parent while the attach itself is left to the next step.
    View root = inflater.inflate(2131493076, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = 2131296721;
      ImageView contactQrCode = ViewBindings.findChildViewById(rootView, id);
      if (contactQrCode == null) {
        break missingId;
      }

      id = 2131296722;
      AppCompatImageView contactQrCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (contactQrCodeClose == null) {
        break missingId;
      }

      id = 2131296723;
      NightTextView contactQrCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (contactQrCodeTips == null) {
        break missingId;
      }

      id = 2131296724;
      NightTextView contactQrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactQrCodeTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a
      // NightRelativeLayout fails with ClassCastException.
      return new DialogContactBinding((NightRelativeLayout) rootView, contactQrCode,
          contactQrCodeClose, contactQrCodeTips, contactQrCodeTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
