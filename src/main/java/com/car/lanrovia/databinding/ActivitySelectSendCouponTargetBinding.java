/*
 * Holds typed references to the views of the coupon-target selection layout, so callers never look
 * them up by ID again. An instance comes from inflate, which inflates the layout resource and
 * passes its root to bind, or from calling bind directly on a root that is already inflated. bind
 * looks up each required view in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. As a result, a binding that is returned has every field non-null. All fields
 * are final and set only by the private constructor, so a binding never changes after creation.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivitySelectSendCouponTargetBinding implements ViewBinding {
  /**
   * The same object that bind received, stored as a ConstraintLayout; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * consumeCount, consumeType and consumerTag each have a matching ic* image and tv* text field
   * further down, and each of these is found by its own ID.
   */
  @NonNull
  public final ConstraintLayout consumeCount;

  @NonNull
  public final ConstraintLayout consumeType;

  @NonNull
  public final ConstraintLayout consumerTag;

  @NonNull
  public final NightEditText editTextSearch;

  /**
   * emptyBackground, emptyIcon and emptyText are separate fields, so a caller can show or hide the
   * container and change the icon or text independently.
   */
  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final NightImageView icConsumeCount;

  @NonNull
  public final NightImageView icConsumeType;

  @NonNull
  public final NightImageView icConsumerTag;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NightRecyclerView recyclerviewSendTargetList;

  /**
   * A third-party TwinklingRefreshLayout rather than a framework view; the binding only stores it.
   */
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvConsumeCount;

  @NonNull
  public final TextView tvConsumeType;

  @NonNull
  public final TextView tvConsumerTag;

  @NonNull
  public final NightTextView tvSelectTargetConfirm;

  @NonNull
  public final NightTextView tvSelectTargetList;

  /**
   * Despite its tv prefix, this field is a ConstraintLayout: each field takes its type from the
   * layout element, not from its name.
   */
  @NonNull
  public final ConstraintLayout tvSelectTargetListLayout;

  @NonNull
  public final LinearLayout viewShowPop;

  /**
   * Private, so the only path to an instance is bind, which has already checked every argument
   * against null; the constructor only stores references.
   */
  private ActivitySelectSendCouponTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consumeCount, @NonNull ConstraintLayout consumeType,
      @NonNull ConstraintLayout consumerTag, @NonNull NightEditText editTextSearch,
      @NonNull LinearLayout emptyBackground, @NonNull NightImageView emptyIcon,
      @NonNull NightTextView emptyText, @NonNull NightImageView icConsumeCount,
      @NonNull NightImageView icConsumeType, @NonNull NightImageView icConsumerTag,
      @NonNull AppCompatImageView ivClearIcon, @NonNull AppCompatImageView ivSearch,
      @NonNull NightRecyclerView recyclerviewSendTargetList,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull NightAlphaLinearLayout searchLayout,
      @NonNull TitleBar topBar, @NonNull TextView tvConsumeCount, @NonNull TextView tvConsumeType,
      @NonNull TextView tvConsumerTag, @NonNull NightTextView tvSelectTargetConfirm,
      @NonNull NightTextView tvSelectTargetList, @NonNull ConstraintLayout tvSelectTargetListLayout,
      @NonNull LinearLayout viewShowPop) {
    this.rootView = rootView;
    this.consumeCount = consumeCount;
    this.consumeType = consumeType;
    this.consumerTag = consumerTag;
    this.editTextSearch = editTextSearch;
    this.emptyBackground = emptyBackground;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.icConsumeCount = icConsumeCount;
    this.icConsumeType = icConsumeType;
    this.icConsumerTag = icConsumerTag;
    this.ivClearIcon = ivClearIcon;
    this.ivSearch = ivSearch;
    this.recyclerviewSendTargetList = recyclerviewSendTargetList;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.topBar = topBar;
    this.tvConsumeCount = tvConsumeCount;
    this.tvConsumeType = tvConsumeType;
    this.tvConsumerTag = tvConsumerTag;
    this.tvSelectTargetConfirm = tvSelectTargetConfirm;
    this.tvSelectTargetList = tvSelectTargetList;
    this.tvSelectTargetListLayout = tvSelectTargetListLayout;
    this.viewShowPop = viewShowPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSendCouponTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSendCouponTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent; parent is still used to build the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_select_send_coupon_target, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSendCouponTargetBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a lookup fails and control leaves
    // the block, the exception below names exactly that ID.
    int id;
    // Labeled block: any missing view breaks out to the throw after it, and only the return at its
    // end leaves normally.
    missingId: {
      // Lookups run in a fixed order, so if several views are missing, only the first one reached
      // is reported; for example, if both consume_count and view_show_pop are absent, the message
      // names consume_count.
      id = R.id.consume_count;
      // findChildViewById returns null rather than throwing when no view with this ID exists under
      // rootView; the null check turns that into the break.
      ConstraintLayout consumeCount = ViewBindings.findChildViewById(rootView, id);
      if (consumeCount == null) {
        break missingId;
      }

      id = R.id.consume_type;
      ConstraintLayout consumeType = ViewBindings.findChildViewById(rootView, id);
      if (consumeType == null) {
        break missingId;
      }

      id = R.id.consumer_tag;
      ConstraintLayout consumerTag = ViewBindings.findChildViewById(rootView, id);
      if (consumerTag == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_background;
      LinearLayout emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ic_consume_count;
      NightImageView icConsumeCount = ViewBindings.findChildViewById(rootView, id);
      if (icConsumeCount == null) {
        break missingId;
      }

      id = R.id.ic_consume_type;
      NightImageView icConsumeType = ViewBindings.findChildViewById(rootView, id);
      if (icConsumeType == null) {
        break missingId;
      }

      id = R.id.ic_consumer_tag;
      NightImageView icConsumerTag = ViewBindings.findChildViewById(rootView, id);
      if (icConsumerTag == null) {
        break missingId;
      }

      id = R.id.iv_clear_icon;
      AppCompatImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview_send_target_list;
      NightRecyclerView recyclerviewSendTargetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSendTargetList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_consume_count;
      TextView tvConsumeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeCount == null) {
        break missingId;
      }

      id = R.id.tv_consume_type;
      TextView tvConsumeType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeType == null) {
        break missingId;
      }

      id = R.id.tv_consumer_tag;
      TextView tvConsumerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerTag == null) {
        break missingId;
      }

      id = R.id.tv_select_target_confirm;
      NightTextView tvSelectTargetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTargetConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_target_list;
      NightTextView tvSelectTargetList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTargetList == null) {
        break missingId;
      }

      id = R.id.tv_select_target_list_layout;
      ConstraintLayout tvSelectTargetListLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTargetListLayout == null) {
        break missingId;
      }

      id = R.id.view_show_pop;
      LinearLayout viewShowPop = ViewBindings.findChildViewById(rootView, id);
      if (viewShowPop == null) {
        break missingId;
      }

      // The cast throws a ClassCastException, which is not caught, if the root given to bind is
      // not a ConstraintLayout.
      return new ActivitySelectSendCouponTargetBinding((ConstraintLayout) rootView, consumeCount,
          consumeType, consumerTag, editTextSearch, emptyBackground, emptyIcon, emptyText,
          icConsumeCount, icConsumeType, icConsumerTag, ivClearIcon, ivSearch,
          recyclerviewSendTargetList, refreshLayout, searchLayout, topBar, tvConsumeCount,
          tvConsumeType, tvConsumerTag, tvSelectTargetConfirm, tvSelectTargetList,
          tvSelectTargetListLayout, viewShowPop);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a missing view_show_pop gives a message ending in id/view_show_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
