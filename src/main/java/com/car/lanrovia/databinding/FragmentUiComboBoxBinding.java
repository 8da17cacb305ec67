/*
 * Binds the fragment_ui_combo_box layout, a ConstraintLayout root holding a top bar, a
 * RecyclerView and a bottom bar, to typed fields. inflate builds the tree and passes it to bind.
 * bind looks up the three children and fails with the missing view's resource name if any is
 * absent.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

public final class FragmentUiComboBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIBottomView bottomView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final UITopView topView;

  private FragmentUiComboBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull RecyclerView recycler,
      @NonNull UITopView topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.recycler = recycler;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiComboBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiComboBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the add
    // stays explicit. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ui_combo_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiComboBoxBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Lookups run bottom_view, recycler, top_view. The first null breaks out with id naming that
    // view, so a missing recycler yields a message ending in id/recycler.
    missingId: {
      id = R.id.bottom_view;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_view;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException, but only after all three lookups succeed.
      return new FragmentUiComboBoxBinding((ConstraintLayout) rootView, bottomView, recycler,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
