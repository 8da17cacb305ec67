/*
 * Gives typed access to the thirteen required views of the saas_activity_order_record_detail
 * layout, whose root is a NightConstraintLayout. Both inflate methods end in bind, and bind can
 * also be called on a root that was inflated elsewhere. bind walks the IDs in a fixed order, stops
 * at the first missing one and throws with that ID's resource name. When all are found, it passes
 * them to the private constructor, so a returned binding never holds a null view.
 */
package com.car.cartechpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.cartechpro.R;
import com.car.cartechpro.base.view.TitleBar;
import com.car.cartechpro.saas.joborder.view.TicketTopSelectLayout;
import com.car.cartechpro.saas.picture.view.SsPictureManagerView;
import com.car.cartechpro.saas.view.CustomCarInfoView;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightEditText;

/**
 * The TitleBar type used here comes from com.car.cartechpro.base.view, so the titleBar field has a
 * different class from the TitleBar in the other bindings shown alongside it.
 */
public final class SaasActivityOrderRecordDetailBinding implements ViewBinding {
  @NonNull
  private final NightConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainerview;

  @NonNull
  public final LinearLayout carBaseInfoRoot;

  @NonNull
  public final CustomCarInfoView customerCarinfoView;

  @NonNull
  public final NightEditText faultEdittext;

  @NonNull
  public final NightEditText markEdittext;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final SsPictureManagerView pictureView;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final LinearLayout serviceContainerLayout;

  @NonNull
  public final TextView statusNoDataText;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TicketTopSelectLayout ticketTopLayout;

  @NonNull
  public final TitleBar titleBar;

  private SaasActivityOrderRecordDetailBinding(@NonNull NightConstraintLayout rootView,
      @NonNull LinearLayout bottomContainerview, @NonNull LinearLayout carBaseInfoRoot,
      @NonNull CustomCarInfoView customerCarinfoView, @NonNull NightEditText faultEdittext,
      @NonNull NightEditText markEdittext, @NonNull LinearLayout moreLayout,
      @NonNull SsPictureManagerView pictureView, @NonNull NestedScrollView scrollView2,
      @NonNull LinearLayout serviceContainerLayout, @NonNull TextView statusNoDataText,
      @NonNull SwipeRefreshLayout swipe, @NonNull TicketTopSelectLayout ticketTopLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomContainerview = bottomContainerview;
    this.carBaseInfoRoot = carBaseInfoRoot;
    this.customerCarinfoView = customerCarinfoView;
    this.faultEdittext = faultEdittext;
    this.markEdittext = markEdittext;
    this.moreLayout = moreLayout;
    this.pictureView = pictureView;
    this.scrollView2 = scrollView2;
    this.serviceContainerLayout = serviceContainerLayout;
    this.statusNoDataText = statusNoDataText;
    this.swipe = swipe;
    this.ticketTopLayout = ticketTopLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root object that bind received, already cast, so no lookup happens here.
   */
  @Override
  @NonNull
  public NightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A binding made this way has a root with no parent. Because no parent is given, the root
   * element's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static SaasActivityOrderRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaasActivityOrderRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so this method decides whether to call
    // addView. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.saas_activity_order_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static SaasActivityOrderRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the rest of the block, including the return, and lands on the
    // throw.
    missingId: {
      id = R.id.bottom_containerview;
      // findChildViewById searches every descendant of rootView but not rootView itself.
      LinearLayout bottomContainerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerview == null) {
        break missingId;
      }

      id = R.id.car_base_info_root;
      LinearLayout carBaseInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (carBaseInfoRoot == null) {
        break missingId;
      }

      id = R.id.customer_carinfo_view;
      CustomCarInfoView customerCarinfoView = ViewBindings.findChildViewById(rootView, id);
      if (customerCarinfoView == null) {
        break missingId;
      }

      id = R.id.fault_edittext;
      NightEditText faultEdittext = ViewBindings.findChildViewById(rootView, id);
      if (faultEdittext == null) {
        break missingId;
      }

      id = R.id.mark_edittext;
      NightEditText markEdittext = ViewBindings.findChildViewById(rootView, id);
      if (markEdittext == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.pictureView;
      // The resource IDs pictureView and scrollView2 keep their camelCase form, so their fields
      // have the same names as the IDs.
      SsPictureManagerView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.service_container_layout;
      LinearLayout serviceContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainerLayout == null) {
        break missingId;
      }

      id = R.id.status_no_data_text;
      TextView statusNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (statusNoDataText == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.ticket_top_layout;
      TicketTopSelectLayout ticketTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketTopLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NightConstraintLayout. Otherwise
      // ClassCastException is thrown after all thirteen lookups have succeeded.
      return new SaasActivityOrderRecordDetailBinding((NightConstraintLayout) rootView,
          bottomContainerview, carBaseInfoRoot, customerCarinfoView, faultEdittext, markEdittext,
          moreLayout, pictureView, scrollView2, serviceContainerLayout, statusNoDataText, swipe,
          ticketTopLayout, titleBar);
    }
    // For example, if the first nine views are present and status_no_data_text is absent, id is
    // R.id.status_no_data_text here. swipe, ticket_top_layout and title_bar are then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
