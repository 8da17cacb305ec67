/*
 * Binds the item_ui_action_test_step layout to typed fields: a UIAddSubButton, declared in another
 * package, and two TextViews under a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds each child by id and either builds the holder or throws naming the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.customview.addsubbutton.UIAddSubButton;

public final class ItemUiActionTestStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIAddSubButton addsubBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUnit;

  private ItemUiActionTestStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIAddSubButton addsubBtn, @NonNull TextView tvContent, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addsubBtn = addsubBtn;
    this.tvContent = tvContent;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUiActionTestStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent by hand when attachToParent is true. A
   * null parent with a true flag throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemUiActionTestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ui_action_test_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUiActionTestStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // addsub_btn is searched first, then tvContent, then tvUnit. The id assigned before a null
    // result is the one the exception reports, and the later views are not searched.
    missingId: {
      id = R.id.addsub_btn;
      UIAddSubButton addsubBtn = ViewBindings.findChildViewById(rootView, id);
      if (addsubBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast happens only once all three children exist. A non-ConstraintLayout root
      // throws ClassCastException rather than the missing-view exception.
      return new ItemUiActionTestStepBinding((ConstraintLayout) rootView, addsubBtn, tvContent,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
