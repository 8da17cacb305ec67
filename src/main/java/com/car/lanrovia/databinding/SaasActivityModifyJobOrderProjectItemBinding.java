/*
 * Wraps the view tree of the saas_activity_modify_job_order_project_item layout and exposes
 * twenty-eight of its views as typed, non-null public fields. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up every view by id in a fixed order and either
 * passes them all to the private constructor or throws on the first id it cannot find. Nothing
 * here changes after construction; callers install getRoot() and then work on the child views
 * through the fields.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.view.CustomAccumulationView;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightView;

public final class SaasActivityModifyJobOrderProjectItemBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, which returns it as
   * NightConstraintLayout rather than plain View.
   */
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final CustomAccumulationView accumulation;

  @NonNull
  public final NightImageView arrow;

  @NonNull
  public final NightTextView businessType;

  @NonNull
  public final NightLinearLayout contentOneLayout;

  @NonNull
  public final NightLinearLayout contentTwoLayout;

  @NonNull
  public final NightTextView cost;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final NightTextView discountTitle;

  @NonNull
  public final NightEditText discountView;

  @NonNull
  public final NightView line;

  @NonNull
  public final NightView line1;

  @NonNull
  public final NightView line2;

  @NonNull
  public final NightTextView nameView;

  @NonNull
  public final NightTextView payType;

  @NonNull
  public final RelativeLayout payTypeLayout;

  @NonNull
  public final NightTextView payTypeTitle;

  @NonNull
  public final NightTextView percentSign;

  @NonNull
  public final NightEditText priceView;

  @NonNull
  public final NightTextView projectNum;

  @NonNull
  public final RelativeLayout projectNumLayout;

  @NonNull
  public final NightTextView projectPrice;

  @NonNull
  public final NightTextView projectTime;

  @NonNull
  public final AlphaTextView submit;

  @NonNull
  public final NightTextView timeHourView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final NightTextView timeMoneyView;

  @NonNull
  public final NightEditText timeView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores the references. bind is the only caller and null-checks each argument first, which
   * is what keeps every public field non-null.
   */
  private SaasActivityModifyJobOrderProjectItemBinding(@NonNull NightConstraintLayout rootView,
      @NonNull CustomAccumulationView accumulation, @NonNull NightImageView arrow,
      @NonNull NightTextView businessType, @NonNull NightLinearLayout contentOneLayout,
      @NonNull NightLinearLayout contentTwoLayout, @NonNull NightTextView cost,
      @NonNull RelativeLayout discountLayout, @NonNull NightTextView discountTitle,
      @NonNull NightEditText discountView, @NonNull NightView line, @NonNull NightView line1,
      @NonNull NightView line2, @NonNull NightTextView nameView, @NonNull NightTextView payType,
      @NonNull RelativeLayout payTypeLayout, @NonNull NightTextView payTypeTitle,
      @NonNull NightTextView percentSign, @NonNull NightEditText priceView,
      @NonNull NightTextView projectNum, @NonNull RelativeLayout projectNumLayout,
      @NonNull NightTextView projectPrice, @NonNull NightTextView projectTime,
      @NonNull AlphaTextView submit, @NonNull NightTextView timeHourView,
      @NonNull RelativeLayout timeLayout, @NonNull NightTextView timeMoneyView,
      @NonNull NightEditText timeView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.accumulation = accumulation;
    this.arrow = arrow;
    this.businessType = businessType;
    this.contentOneLayout = contentOneLayout;
    this.contentTwoLayout = contentTwoLayout;
    this.cost = cost;
    this.discountLayout = discountLayout;
    this.discountTitle = discountTitle;
    this.discountView = discountView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.nameView = nameView;
    this.payType = payType;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTitle = payTypeTitle;
    this.percentSign = percentSign;
    this.priceView = priceView;
    this.projectNum = projectNum;
    this.projectNumLayout = projectNumLayout;
    this.projectPrice = projectPrice;
    this.projectTime = projectTime;
    this.submit = submit;
    this.timeHourView = timeHourView;
    this.timeLayout = timeLayout;
    this.timeMoneyView = timeMoneyView;
    this.timeView = timeView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root instance on every call; the holder never replaces it.
   */
  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static SaasActivityModifyJobOrderProjectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout attributes are resolved against
   * it. Attachment is always deferred, and addView runs only when attachToParent is true, which
   * then requires a non-null parent. The result always goes through bind, so a layout missing any
   * required id fails here at inflation time rather than at first use of a field.
   */
  @NonNull
  public static SaasActivityModifyJobOrderProjectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saas_activity_modify_job_order_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaasActivityModifyJobOrderProjectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before its lookup. When a lookup returns null, the break jumps
    // past the constructor call with id still naming the missing view. Lookups run in field order
    // and stop at the first gap: if accumulation and arrow are found but businessType is not, id
    // holds R.id.businessType and none of the remaining twenty-five views is searched.
    missingId: {
      id = R.id.accumulation;
      CustomAccumulationView accumulation = ViewBindings.findChildViewById(rootView, id);
      if (accumulation == null) {
        break missingId;
      }

      id = R.id.arrow;
      NightImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.businessType;
      NightTextView businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.contentOneLayout;
      NightLinearLayout contentOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentOneLayout == null) {
        break missingId;
      }

      id = R.id.contentTwoLayout;
      NightLinearLayout contentTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTwoLayout == null) {
        break missingId;
      }

      id = R.id.cost;
      NightTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      NightTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discountView;
      NightEditText discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      // line, line1 and line2 are separate ids checked one after another. A layout that drops only
      // line2 fails with R.id.line2 after the first eleven lookups succeed.
      id = R.id.line;
      NightView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      NightView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      NightView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nameView;
      NightTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.payType;
      NightTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      RelativeLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      NightTextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.percentSign;
      NightTextView percentSign = ViewBindings.findChildViewById(rootView, id);
      if (percentSign == null) {
        break missingId;
      }

      id = R.id.priceView;
      NightEditText priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.projectNum;
      NightTextView projectNum = ViewBindings.findChildViewById(rootView, id);
      if (projectNum == null) {
        break missingId;
      }

      id = R.id.projectNumLayout;
      RelativeLayout projectNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectNumLayout == null) {
        break missingId;
      }

      id = R.id.projectPrice;
      NightTextView projectPrice = ViewBindings.findChildViewById(rootView, id);
      if (projectPrice == null) {
        break missingId;
      }

      id = R.id.projectTime;
      NightTextView projectTime = ViewBindings.findChildViewById(rootView, id);
      if (projectTime == null) {
        break missingId;
      }

      // submit is required like every other view, so a layout without it cannot be bound at all,
      // even if every project and time view is present.
      id = R.id.submit;
      AlphaTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.timeHourView;
      NightTextView timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeMoneyView;
      NightTextView timeMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (timeMoneyView == null) {
        break missingId;
      }

      id = R.id.timeView;
      NightEditText timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // titleBar is the last lookup, so its absence is reported only after all twenty-seven
      // earlier views were found.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed. The cast assumes the root handed to
      // bind is a NightConstraintLayout and throws ClassCastException for any other root type.
      return new SaasActivityModifyJobOrderProjectItemBinding((NightConstraintLayout) rootView,
          accumulation, arrow, businessType, contentOneLayout, contentTwoLayout, cost, discountLayout,
          discountTitle, discountView, line, line1, line2, nameView, payType, payTypeLayout,
          payTypeTitle, percentSign, priceView, projectNum, projectNumLayout, projectPrice,
          projectTime, submit, timeHourView, timeLayout, timeMoneyView, timeView, titleBar);
    }
    // Converts the id left by the break into its resource name so the message identifies the exact
    // view the layout lacks. The failure is thrown as a NullPointerException, so callers catching
    // layout errors must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
