/*
 * Holds typed references to the views on the appointment detail screen that have an id, so callers
 * use fields instead of repeated lookups. A caller gets an instance from one of the inflate
 * methods, which build the tree from the saas_activity_appointment_detail layout and pass its root
 * to bind. A caller can also pass an already inflated root straight to bind. bind resolves every
 * id before the private constructor runs, so an instance exists only when each view was found;
 * otherwise a NullPointerException names the first id that was not found. The instance keeps no
 * other state.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * The class is final and every field is final and set once in the constructor, so the fields keep
 * pointing at the views found at bind time even if the tree changes later.
 */
public final class SaasActivityAppointmentDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts the view it is given to NightLinearLayout, so the
   * layout's top element must be of that type or bind throws ClassCastException.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final NightTextView arriveTimeContent;

  @NonNull
  public final NightImageView arriveTimeIcon;

  @NonNull
  public final NightTextView arriveTimeTitle;

  @NonNull
  public final NightTextView beginTimeContent;

  @NonNull
  public final NightImageView beginTimeIcon;

  @NonNull
  public final NightTextView beginTimeTitle;

  @NonNull
  public final NightLinearLayout buttonLayout;

  @NonNull
  public final NightTextView cancel;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final NightImageView customerIcon;

  @NonNull
  public final NightTextView customerTitle;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final NightTextView openOrders;

  @NonNull
  public final NightTextView phoneContent;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final NightTextView projectContent;

  @NonNull
  public final NightImageView projectIcon;

  @NonNull
  public final NightTextView projectTitle;

  @NonNull
  public final NightTextView readOrders;

  @NonNull
  public final NightTextView receivingOrders;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for a child,
   * so unlike the other fields it can never cause the missing-id error.
   */
  @NonNull
  public final NightLinearLayout rootLayout;

  @NonNull
  public final NightTextView sourceContent;

  @NonNull
  public final NightImageView sourceIcon;

  @NonNull
  public final NightTextView sourceTitle;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final RelativeLayout stateLayout;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the NonNull
   * annotations hold for each field; many parameters share a type, so the argument order must
   * match the call in bind exactly, because a swap would still compile and bind fields to the
   * wrong views.
   */
  private SaasActivityAppointmentDetailBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView arriveTimeContent, @NonNull NightImageView arriveTimeIcon,
      @NonNull NightTextView arriveTimeTitle, @NonNull NightTextView beginTimeContent,
      @NonNull NightImageView beginTimeIcon, @NonNull NightTextView beginTimeTitle,
      @NonNull NightLinearLayout buttonLayout, @NonNull NightTextView cancel,
      @NonNull TextView cancelReason, @NonNull ScrollView contentLayout,
      @NonNull NightImageView customerIcon, @NonNull NightTextView customerTitle,
      @NonNull ImageView edit, @NonNull NightTextView openOrders,
      @NonNull NightTextView phoneContent, @NonNull ImageView phoneIcon,
      @NonNull NightTextView projectContent, @NonNull NightImageView projectIcon,
      @NonNull NightTextView projectTitle, @NonNull NightTextView readOrders,
      @NonNull NightTextView receivingOrders, @NonNull NightLinearLayout rootLayout,
      @NonNull NightTextView sourceContent, @NonNull NightImageView sourceIcon,
      @NonNull NightTextView sourceTitle, @NonNull ImageView stateIcon,
      @NonNull RelativeLayout stateLayout, @NonNull TextView stateText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.arriveTimeContent = arriveTimeContent;
    this.arriveTimeIcon = arriveTimeIcon;
    this.arriveTimeTitle = arriveTimeTitle;
    this.beginTimeContent = beginTimeContent;
    this.beginTimeIcon = beginTimeIcon;
    this.beginTimeTitle = beginTimeTitle;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.cancelReason = cancelReason;
    this.contentLayout = contentLayout;
    this.customerIcon = customerIcon;
    this.customerTitle = customerTitle;
    this.edit = edit;
    this.openOrders = openOrders;
    this.phoneContent = phoneContent;
    this.phoneIcon = phoneIcon;
    this.projectContent = projectContent;
    this.projectIcon = projectIcon;
    this.projectTitle = projectTitle;
    this.readOrders = readOrders;
    this.receivingOrders = receivingOrders;
    this.rootLayout = rootLayout;
    this.sourceContent = sourceContent;
    this.sourceIcon = sourceIcon;
    this.sourceTitle = sourceTitle;
    this.stateIcon = stateIcon;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.titleBar = titleBar;
  }

  /**
   * Returns the top view, the same object that was handed to bind, ready for setContentView or for
   * adding to a container.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is returned unattached.
   */
  @NonNull
  public static SaasActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static SaasActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand below so that
    // bind receives the correct view.
    View root = inflater.inflate(R.layout.saas_activity_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order and stops at the first failure.
   * Example: if cancel and titleBar were both absent, the lookups from arriveTimeContent through
   * buttonLayout succeed, cancel returns null, and the exception names cancel; titleBar is never
   * checked.
   */
  @NonNull
  public static SaasActivityAppointmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each break leaves id set to the
    // id that failed, and the code after the block turns it into a readable name; reaching the
    // return inside the block means all lookups succeeded.
    missingId: {
      id = R.id.arriveTimeContent;
      NightTextView arriveTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeContent == null) {
        break missingId;
      }

      id = R.id.arriveTimeIcon;
      NightImageView arriveTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeIcon == null) {
        break missingId;
      }

      id = R.id.arriveTimeTitle;
      NightTextView arriveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeTitle == null) {
        break missingId;
      }

      id = R.id.beginTimeContent;
      NightTextView beginTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeContent == null) {
        break missingId;
      }

      id = R.id.beginTimeIcon;
      NightImageView beginTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeIcon == null) {
        break missingId;
      }

      id = R.id.beginTimeTitle;
      NightTextView beginTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTitle == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      NightLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      NightTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelReason;
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customerIcon;
      NightImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.customerTitle;
      NightTextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.openOrders;
      NightTextView openOrders = ViewBindings.findChildViewById(rootView, id);
      if (openOrders == null) {
        break missingId;
      }

      id = R.id.phoneContent;
      NightTextView phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.projectContent;
      NightTextView projectContent = ViewBindings.findChildViewById(rootView, id);
      if (projectContent == null) {
        break missingId;
      }

      id = R.id.projectIcon;
      NightImageView projectIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectIcon == null) {
        break missingId;
      }

      id = R.id.projectTitle;
      NightTextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.readOrders;
      NightTextView readOrders = ViewBindings.findChildViewById(rootView, id);
      if (readOrders == null) {
        break missingId;
      }

      id = R.id.receivingOrders;
      NightTextView receivingOrders = ViewBindings.findChildViewById(rootView, id);
      if (receivingOrders == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills rootLayout. This cast runs only after the
      // earlier lookups pass, and if the root has another type it fails with ClassCastException,
      // not with the missing-id error.
      NightLinearLayout rootLayout = (NightLinearLayout) rootView;

      id = R.id.sourceContent;
      NightTextView sourceContent = ViewBindings.findChildViewById(rootView, id);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.sourceIcon;
      NightImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.sourceTitle;
      NightTextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootLayout end up as the
      // same NightLinearLayout.
      return new SaasActivityAppointmentDetailBinding((NightLinearLayout) rootView,
          arriveTimeContent, arriveTimeIcon, arriveTimeTitle, beginTimeContent, beginTimeIcon,
          beginTimeTitle, buttonLayout, cancel, cancelReason, contentLayout, customerIcon,
          customerTitle, edit, openOrders, phoneContent, phoneIcon, projectContent, projectIcon,
          projectTitle, readOrders, receivingOrders, rootLayout, sourceContent, sourceIcon,
          sourceTitle, stateIcon, stateLayout, stateText, titleBar);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here exposes any mismatch between the layout and this binding at bind time, instead
    // of later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
