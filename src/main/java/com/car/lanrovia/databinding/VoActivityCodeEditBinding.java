/*
 * Gives typed, non-null access to the views of the vo_activity_code_edit layout. Callers either
 * inflate the layout, which then passes the new tree to bind, or call bind on a tree they already
 * have. bind looks up fifteen child ids in a fixed order and calls the private constructor only
 * when every one is found. The first id that is not found ends the search and is named in a
 * NullPointerException, so a finished binding never holds a null view.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightDividerView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class VoActivityCodeEditBinding implements ViewBinding {
  /**
   * Top view of the tree, reached only through getRoot, which returns it typed as
   * NightRelativeLayout rather than as a plain View.
   */
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final TextView addOtherVo;

  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * Typed as plain View, so callers get only View methods here, unlike dividerStepSecond, which is
   * typed as NightDividerView.
   */
  @NonNull
  public final View dividerStepFirst;

  @NonNull
  public final NightDividerView dividerStepSecond;

  @NonNull
  public final TextView emptyVoData;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  @NonNull
  public final NightRecyclerView recycler;

  @NonNull
  public final NightEditText searchEdit;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final TextView stepFirst;

  @NonNull
  public final ConstraintLayout stepRoot;

  @NonNull
  public final TextView stepSecond;

  @NonNull
  public final NightTextView stepThird;

  @NonNull
  public final TextView totalVoNum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VoActivityCodeEditBinding(@NonNull NightRelativeLayout rootView,
      @NonNull TextView addOtherVo, @NonNull LinearLayout bottomRoot,
      @NonNull View dividerStepFirst, @NonNull NightDividerView dividerStepSecond,
      @NonNull TextView emptyVoData, @NonNull TitleBar enterpriseInfoTitleBar,
      @NonNull NightRecyclerView recycler, @NonNull NightEditText searchEdit,
      @NonNull AppCompatImageView searchIv, @NonNull RelativeLayout searchRoot,
      @NonNull TextView stepFirst, @NonNull ConstraintLayout stepRoot, @NonNull TextView stepSecond,
      @NonNull NightTextView stepThird, @NonNull TextView totalVoNum) {
    this.rootView = rootView;
    this.addOtherVo = addOtherVo;
    this.bottomRoot = bottomRoot;
    this.dividerStepFirst = dividerStepFirst;
    this.dividerStepSecond = dividerStepSecond;
    this.emptyVoData = emptyVoData;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
    this.recycler = recycler;
    this.searchEdit = searchEdit;
    this.searchIv = searchIv;
    this.searchRoot = searchRoot;
    this.stepFirst = stepFirst;
    this.stepRoot = stepRoot;
    this.stepSecond = stepSecond;
    this.stepThird = stepThird;
    this.totalVoNum = totalVoNum;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoActivityCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoActivityCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the view itself. parent only
    // supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.vo_activity_code_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; a null parent throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws while the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants but not the root itself, so all
   * fifteen ids must sit below the root.
   */
  @NonNull
  public static VoActivityCodeEditBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, skipping the constructor.
    // The only way to leave the block normally is the return.
    missingId: {
      // Only the first missing id is reported. If both search_edit and total_vo_num are absent,
      // the message names search_edit, because the break happens there and total_vo_num is never
      // looked up.
      id = R.id.add_other_vo;
      TextView addOtherVo = ViewBindings.findChildViewById(rootView, id);
      if (addOtherVo == null) {
        break missingId;
      }

      id = R.id.bottom_root;
      LinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.divider_step_first;
      View dividerStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerStepFirst == null) {
        break missingId;
      }

      id = R.id.divider_step_second;
      NightDividerView dividerStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerStepSecond == null) {
        break missingId;
      }

      id = R.id.empty_vo_data;
      TextView emptyVoData = ViewBindings.findChildViewById(rootView, id);
      if (emptyVoData == null) {
        break missingId;
      }

      id = R.id.enterprise_info_title_bar;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      NightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_edit;
      NightEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_iv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_root;
      RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.step_first;
      TextView stepFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepFirst == null) {
        break missingId;
      }

      id = R.id.step_root;
      ConstraintLayout stepRoot = ViewBindings.findChildViewById(rootView, id);
      if (stepRoot == null) {
        break missingId;
      }

      id = R.id.step_second;
      TextView stepSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepSecond == null) {
        break missingId;
      }

      id = R.id.step_third;
      NightTextView stepThird = ViewBindings.findChildViewById(rootView, id);
      if (stepThird == null) {
        break missingId;
      }

      id = R.id.total_vo_num;
      TextView totalVoNum = ViewBindings.findChildViewById(rootView, id);
      if (totalVoNum == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type that holds every
      // id fails with ClassCastException instead of the missing-view error.
      return new VoActivityCodeEditBinding((NightRelativeLayout) rootView, addOtherVo, bottomRoot,
          dividerStepFirst, dividerStepSecond, emptyVoData, enterpriseInfoTitleBar, recycler,
          searchEdit, searchIv, searchRoot, stepFirst, stepRoot, stepSecond, stepThird,
          totalVoNum);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
