/*
 * Turns the fragment_new_diagnosis layout into typed fields for its root ConstraintLayout and ten
 * required children. These include a nested ConstraintLayout, a SeekBar, a RecyclerView, a
 * CardView and three TextViews. Callers reach it through an inflate overload or directly through
 * bind on an existing view. bind resolves every id in a fixed order before the private constructor
 * stores them, so a caller either gets a complete binding or an exception.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView;
import cn.selranix.youshengpad2.ui.topview.UINewTopView;

import com.car.lanrovia.R;

public final class FragmentNewDiagnosisBinding implements ViewBinding {
  /**
   * getRoot returns this field, not layoutTop; the two are different ConstraintLayout instances.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UINewBottomView bottomView;

  /**
   * A nested ConstraintLayout found by id; the cast in bind applies only to the root, not to this
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * pbMatch is declared as a SeekBar, so the layout element with this id must be a SeekBar or a
   * subclass.
   */
  @NonNull
  public final SeekBar pbMatch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topBg;

  @NonNull
  public final UINewTopView topView;

  @NonNull
  public final TextView tvDtcCount;

  @NonNull
  public final TextView tvProgressNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewContent;

  /**
   * Private; bind is the only caller and passes ten children it has already checked against null.
   */
  private FragmentNewDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull UINewBottomView bottomView, @NonNull ConstraintLayout layoutTop,
      @NonNull SeekBar pbMatch, @NonNull RecyclerView recyclerView, @NonNull View topBg,
      @NonNull UINewTopView topView, @NonNull TextView tvDtcCount, @NonNull TextView tvProgressNum,
      @NonNull TextView tvTitle, @NonNull CardView viewContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.layoutTop = layoutTop;
    this.pbMatch = pbMatch;
    this.recyclerView = recyclerView;
    this.topBg = topBg;
    this.topView = topView;
    this.tvDtcCount = tvDtcCount;
    this.tvProgressNum = tvProgressNum;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so no layout params come from a parent and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment is separate so bind gets the
    // inflated root. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDiagnosisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Ten lookups run in this order and stop at the first null. With layout_top and recycler_view
    // both missing, layout_top is named in the exception.
    missingId: {
      id = R.id.bottom_view;
      UINewBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pb_match;
      SeekBar pbMatch = ViewBindings.findChildViewById(rootView, id);
      if (pbMatch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      UINewTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_dtc_count;
      TextView tvDtcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView tvProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // All ten lookups succeeded; a root that is not a ConstraintLayout throws ClassCastException
      // at this cast.
      return new FragmentNewDiagnosisBinding((ConstraintLayout) rootView, bottomView, layoutTop,
          pbMatch, recyclerView, topBg, topView, tvDtcCount, tvProgressNum, tvTitle, viewContent);
    }
    // The failed id is turned into its full package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
