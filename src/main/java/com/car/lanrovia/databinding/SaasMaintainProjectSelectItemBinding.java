/*
 * Binds a selectable maintenance project row with five required children: three night-mode text
 * views, a night-mode image held as checkbox, and a plain TextView for the price. The root is a
 * NightConstraintLayout returned by getRoot. inflate creates and optionally attaches the tree,
 * then bind resolves each child by id and builds the binding only when all five are present.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class SaasMaintainProjectSelectItemBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final NightTextView businessTypeName;

  @NonNull
  public final NightImageView checkbox;

  @NonNull
  public final NightTextView costTimeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final NightTextView titleView;

  private SaasMaintainProjectSelectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull NightTextView businessTypeName, @NonNull NightImageView checkbox,
      @NonNull NightTextView costTimeView, @NonNull TextView priceView,
      @NonNull NightTextView titleView) {
    this.rootView = rootView;
    this.businessTypeName = businessTypeName;
    this.checkbox = checkbox;
    this.costTimeView = costTimeView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaasMaintainProjectSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasMaintainProjectSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasMaintainProjectSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296549;
      NightTextView businessTypeName = ViewBindings.findChildViewById(rootView, 2131296549);
      if (businessTypeName == null) {
        break missingId;
      }

      // This id comes from the imported androidx.appcompat R class rather than a numeric literal.
      // The lookup still only needs a child with that id in the tree.
      id = R.id.checkbox;
      NightImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296753;
      NightTextView costTimeView = ViewBindings.findChildViewById(rootView, 2131296753);
      if (costTimeView == null) {
        break missingId;
      }

      // The same numeric id is used for priceView in the order record row binding.
      id = 2131297941;
      TextView priceView = ViewBindings.findChildViewById(rootView, 2131297941);
      if (priceView == null) {
        break missingId;
      }

      id = 2131298657;
      NightTextView titleView = ViewBindings.findChildViewById(rootView, 2131298657);
      if (titleView == null) {
        break missingId;
      }

      // Each lookup above reassigns id before checking it, so on any break id holds exactly the
      // failing child. The first absent one, in the order businessTypeName, checkbox,
      // costTimeView, priceView, titleView, is the one named.
      return new SaasMaintainProjectSelectItemBinding((NightConstraintLayout) rootView,
          businessTypeName, checkbox, costTimeView, priceView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
