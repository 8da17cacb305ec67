/*
 * Binds the fragment_ui_template_fault_code_list layout to typed fields. The layout is a
 * ConstraintLayout root with top and bottom bars, a background view, two titles and a
 * RecyclerView. inflate builds the tree and hands it to bind, which finds the children by id in
 * order and throws a NullPointerException naming the first one missing. The root is exposed both
 * through getRoot and through linearLayout2.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

public final class FragmentUiTemplateFaultCodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  /**
   * Same object as the private root. It is set from the cast in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView tvRecyclerviewTitle;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentUiTemplateFaultCodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull ConstraintLayout linearLayout2,
      @NonNull RecyclerView recyclerView, @NonNull View topBg, @NonNull UINewTopView topView,
      @NonNull TextView tvRecyclerviewTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.topBg = topBg;
    this.topView = topView;
    this.tvRecyclerviewTitle = tvRecyclerviewTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiTemplateFaultCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiTemplateFaultCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only provides layout params.
    // attachToParent true requires that parent to be non-null, and the add happens before bind.
    View root = inflater.inflate(R.layout.fragment_ui_template_fault_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiTemplateFaultCodeListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // id is assigned before each lookup, so a break leaves it at the missing view. If tv_sub_title
    // is absent, the five earlier lookups succeed and the message ends in id/tv_sub_title.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among
      // descendants. A root of another type throws ClassCastException once bottom_view has been
      // found.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_recyclerview_title;
      TextView tvRecyclerviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new FragmentUiTemplateFaultCodeListBinding(linearLayout2, bottomView,
          linearLayout2, recyclerView, topBg, topView, tvRecyclerviewTitle,
          tvSubTitle);
    }
    // getResourceName converts the recorded id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
