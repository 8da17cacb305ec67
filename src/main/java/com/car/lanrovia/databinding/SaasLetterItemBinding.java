/*
 * Binds a letter list row whose root LinearLayout is also exposed as linearLayoutValue, and whose
 * single required child is a night-mode text view held as valueView. inflate creates the tree and
 * passes it to bind. bind checks the child and throws NullPointerException naming its resource if
 * it is absent.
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

import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasLetterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutValue;

  @NonNull
  public final NightTextView valueView;

  private SaasLetterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutValue, @NonNull NightTextView valueView) {
    this.rootView = rootView;
    this.linearLayoutValue = linearLayoutValue;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params. addView attaches the view when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(2131493534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasLetterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout linearLayoutValue = (LinearLayout) rootView;

      id = 2131299157;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // the break below relies on.
      NightTextView valueView = ViewBindings.findChildViewById(rootView, 2131299157);
      if (valueView == null) {
        break missingId;
      }

      return new SaasLetterItemBinding((LinearLayout) rootView, linearLayoutValue, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
