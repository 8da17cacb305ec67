/*
 * Wraps the function-selection layout, which holds three parallel sets of views for the fast,
 * profession and special functions: a container, a label and a bottom line each. Inflating
 * delegates to bind, which resolves the nine child views by id in a fixed order, reuses the root
 * itself as selectFunctionLayout and hands everything to the private constructor. The class keeps
 * no state beyond these references; coordinating the three sets is up to the code that holds the
 * binding. Any absent child makes bind throw with the name of the first id it failed to find.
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

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class FunctionSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each bottomLine field is typed only as View, so the layout may back it with any widget, and
   * the binding exposes no text or image API for it.
   */
  @NonNull
  public final View bottomLineFastFunction;

  @NonNull
  public final View bottomLineProfessionFunction;

  @NonNull
  public final View bottomLineSpecialFunction;

  @NonNull
  public final NightLinearLayout fastFunctionRoot;

  @NonNull
  public final NightLinearLayout professionFunctionRoot;

  /**
   * Refers to the same LinearLayout as getRoot(); it is taken from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout selectFunctionLayout;

  @NonNull
  public final NightLinearLayout specialFunctionRoot;

  @NonNull
  public final NightTextView tvFastFunction;

  @NonNull
  public final NightTextView tvProfessionFunction;

  @NonNull
  public final NightTextView tvSpecialFunction;

  private FunctionSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineFastFunction, @NonNull View bottomLineProfessionFunction,
      @NonNull View bottomLineSpecialFunction, @NonNull NightLinearLayout fastFunctionRoot,
      @NonNull NightLinearLayout professionFunctionRoot,
      @NonNull LinearLayout selectFunctionLayout, @NonNull NightLinearLayout specialFunctionRoot,
      @NonNull NightTextView tvFastFunction, @NonNull NightTextView tvProfessionFunction,
      @NonNull NightTextView tvSpecialFunction) {
    this.rootView = rootView;
    this.bottomLineFastFunction = bottomLineFastFunction;
    this.bottomLineProfessionFunction = bottomLineProfessionFunction;
    this.bottomLineSpecialFunction = bottomLineSpecialFunction;
    this.fastFunctionRoot = fastFunctionRoot;
    this.professionFunctionRoot = professionFunctionRoot;
    this.selectFunctionLayout = selectFunctionLayout;
    this.specialFunctionRoot = specialFunctionRoot;
    this.tvFastFunction = tvFastFunction;
    this.tvProfessionFunction = tvProfessionFunction;
    this.tvSpecialFunction = tvSpecialFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's top LinearLayout; with attachToRoot
    // true the inflater would return the parent, and the cast in bind would not apply.
    View root = inflater.inflate(R.layout.function_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in the order the fields are declared; if, say, tvFastFunction and
    // tvSpecialFunction are both absent, only tvFastFunction is reported.
    missingId: {
      id = R.id.bottomLineFastFunction;
      View bottomLineFastFunction = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineFastFunction == null) {
        break missingId;
      }

      id = R.id.bottomLineProfessionFunction;
      View bottomLineProfessionFunction = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineProfessionFunction == null) {
        break missingId;
      }

      id = R.id.bottomLineSpecialFunction;
      View bottomLineSpecialFunction = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSpecialFunction == null) {
        break missingId;
      }

      id = R.id.fastFunctionRoot;
      NightLinearLayout fastFunctionRoot = ViewBindings.findChildViewById(rootView, id);
      if (fastFunctionRoot == null) {
        break missingId;
      }

      id = R.id.professionFunctionRoot;
      NightLinearLayout professionFunctionRoot = ViewBindings.findChildViewById(rootView, id);
      if (professionFunctionRoot == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error below, even when later children are
      // present.
      LinearLayout selectFunctionLayout = (LinearLayout) rootView;

      id = R.id.specialFunctionRoot;
      NightLinearLayout specialFunctionRoot = ViewBindings.findChildViewById(rootView, id);
      if (specialFunctionRoot == null) {
        break missingId;
      }

      id = R.id.tvFastFunction;
      NightTextView tvFastFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFastFunction == null) {
        break missingId;
      }

      id = R.id.tvProfessionFunction;
      NightTextView tvProfessionFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionFunction == null) {
        break missingId;
      }

      id = R.id.tvSpecialFunction;
      NightTextView tvSpecialFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialFunction == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as selectFunctionLayout.
      return new FunctionSelectLayoutBinding((LinearLayout) rootView, bottomLineFastFunction,
          bottomLineProfessionFunction, bottomLineSpecialFunction, fastFunctionRoot,
          professionFunctionRoot, selectFunctionLayout, specialFunctionRoot, tvFastFunction,
          tvProfessionFunction, tvSpecialFunction);
    }
    // Only reached through a break, so id is always the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
