/*
 * Wraps the fragment_func_engine_extended_list layout, holding its ConstraintLayout root and seven
 * children: a UITopView, a UIBottomView, a NestedScrollView, a RecyclerView, two LinearLayouts and
 * a TextView. inflate builds the hierarchy and delegates to bind. bind resolves the children in
 * field order and returns an immutable binding. If any lookup fails, it throws a
 * NullPointerException that names the first absent id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView;
import cn.selranix.youshengpad2.ui.topview.UITopView;

public final class FragmentFuncEngineExtendedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view under this id to be a UIBottomView; a view of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final UIBottomView bottomView;

  /**
   * One of two LinearLayouts with separate ids, this one and viewNoData; both must exist for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout extendedContent;

  /**
   * An androidx RecyclerView with no adapter or layout manager set by this class; its lookup id is
   * the same bare number used in FragmentFuncEngineButtonListBinding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as NestedScrollView, so callers can scroll it programmatically without casting.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UITopView topView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final LinearLayout viewNoData;

  /**
   * Private, so instances come only from bind after all seven lookups have returned non-null
   * views.
   */
  private FragmentFuncEngineExtendedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIBottomView bottomView, @NonNull LinearLayout extendedContent,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull UITopView topView, @NonNull TextView tvSubTitle, @NonNull LinearLayout viewNoData) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.extendedContent = extendedContent;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topView = topView;
    this.tvSubTitle = tvSubTitle;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncEngineExtendedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncEngineExtendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is a separate step so the returned view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.fragment_func_engine_extended_list, parent, false);
    // attachToParent being true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncEngineExtendedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if bottom_view is absent, no other
      // child is searched for.
      id = R.id.bottom_view;
      UIBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.extended_content;
      LinearLayout extendedContent = ViewBindings.findChildViewById(rootView, id);
      if (extendedContent == null) {
        break missingId;
      }

      // A bare numeric id rather than an R.id constant, looked up and reported like the others.
      id = 2131298113;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_view;
      UITopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_no_data;
      LinearLayout viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentFuncEngineExtendedListBinding((ConstraintLayout) rootView, bottomView,
          extendedContent, recyclerView, scrollView, topView, tvSubTitle, viewNoData);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
