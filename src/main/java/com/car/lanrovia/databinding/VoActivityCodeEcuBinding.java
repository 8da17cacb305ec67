/*
 * Binds a stepped screen layout: a three-step header of text views separated by two plain divider
 * views inside a constraint layout, a search row, a recycler list with empty-data and count
 * labels, a start text view and a bottom bar. inflate creates the tree and bind resolves all
 * thirteen children in a fixed order. The instance exists only when every child was found;
 * otherwise the first missing one is reported by its resource name.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.v4.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class VoActivityCodeEcuBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final NightLinearLayout bottomRoot;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View dividerStepFirst;

  @NonNull
  public final View dividerStepSecond;

  @NonNull
  public final TextView emptyVoData;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  @NonNull
  public final NightRecyclerView recycler;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stepFirst;

  /**
   * Holds the three step texts and both dividers; only the container itself is exposed, not their
   * constraints.
   */
  @NonNull
  public final ConstraintLayout stepRoot;

  @NonNull
  public final TextView stepSecond;

  @NonNull
  public final TextView stepThird;

  @NonNull
  public final NightTextView totalVoNum;

  private VoActivityCodeEcuBinding(@NonNull NightRelativeLayout rootView,
      @NonNull NightLinearLayout bottomRoot, @NonNull View dividerStepFirst,
      @NonNull View dividerStepSecond, @NonNull TextView emptyVoData,
      @NonNull TitleBar enterpriseInfoTitleBar, @NonNull NightRecyclerView recycler,
      @NonNull RelativeLayout searchRoot, @NonNull TextView start, @NonNull TextView stepFirst,
      @NonNull ConstraintLayout stepRoot, @NonNull TextView stepSecond,
      @NonNull TextView stepThird, @NonNull NightTextView totalVoNum) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.dividerStepFirst = dividerStepFirst;
    this.dividerStepSecond = dividerStepSecond;
    this.emptyVoData = emptyVoData;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
    this.recycler = recycler;
    this.searchRoot = searchRoot;
    this.start = start;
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
  public static VoActivityCodeEcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the result's root can then be passed to
    // setContentView or added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoActivityCodeEcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the layout's own
    // root. Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(2131493644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoActivityCodeEcuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the child that was not
    // found. The code after the block depends on that value.
    missingId: {
      id = 2131296520;
      NightLinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can only fail by the id being absent, never
      // by a type mismatch.
      id = 2131296890;
      View dividerStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerStepFirst == null) {
        break missingId;
      }

      id = 2131296891;
      View dividerStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerStepSecond == null) {
        break missingId;
      }

      id = 2131296959;
      TextView emptyVoData = ViewBindings.findChildViewById(rootView, id);
      if (emptyVoData == null) {
        break missingId;
      }

      id = 2131296975;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      id = 2131298097;
      NightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131298287;
      RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      // The start id comes from the imported R class rather than a numeric literal. It is checked
      // the same way, and a missing view is still reported by name.
      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so stepRoot is checked between
      // stepFirst and stepSecond rather than before the steps it contains.
      id = 2131298443;
      TextView stepFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepFirst == null) {
        break missingId;
      }

      id = 2131298444;
      ConstraintLayout stepRoot = ViewBindings.findChildViewById(rootView, id);
      if (stepRoot == null) {
        break missingId;
      }

      id = 2131298445;
      TextView stepSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepSecond == null) {
        break missingId;
      }

      id = 2131298446;
      TextView stepThird = ViewBindings.findChildViewById(rootView, id);
      if (stepThird == null) {
        break missingId;
      }

      id = 2131298697;
      NightTextView totalVoNum = ViewBindings.findChildViewById(rootView, id);
      if (totalVoNum == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeeded. A root that is not a
      // NightRelativeLayout fails this cast with ClassCastException.
      return new VoActivityCodeEcuBinding((NightRelativeLayout) rootView, bottomRoot,
          dividerStepFirst, dividerStepSecond, emptyVoData, enterpriseInfoTitleBar, recycler,
          searchRoot, start, stepFirst, stepRoot, stepSecond, stepThird, totalVoNum);
    }
    // The id is converted to its resource name so the NullPointerException message names the
    // missing child in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
