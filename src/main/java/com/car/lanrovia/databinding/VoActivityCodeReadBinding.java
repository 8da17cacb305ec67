/*
 * Gives typed, non-null access to the views of the vo_activity_code_read layout, whose root is a
 * NightNestedScrollView. inflate builds the tree and hands it to bind. bind looks up thirteen
 * child ids in a fixed order, from content to title, and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightDividerView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightNestedScrollView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class VoActivityCodeReadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as NightNestedScrollView, so callers get the scroll
   * view's own methods without a cast.
   */
  @NonNull
  private final NightNestedScrollView rootView;

  @NonNull
  public final NightTextView content;

  @NonNull
  public final NightLinearLayout disclaimerRoot;

  @NonNull
  public final NightDividerView dividerStepFirst;

  @NonNull
  public final NightDividerView dividerStepSecond;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final AlphaTextView privacyTip;

  @NonNull
  public final AlphaTextView startCoding;

  @NonNull
  public final TextView stepFirst;

  @NonNull
  public final ConstraintLayout stepRoot;

  @NonNull
  public final NightTextView stepSecond;

  @NonNull
  public final NightTextView stepThird;

  @NonNull
  public final NightTextView title;

  /**
   * Private, so every instance comes from bind with all fourteen references already checked for
   * null.
   */
  private VoActivityCodeReadBinding(@NonNull NightNestedScrollView rootView,
      @NonNull NightTextView content, @NonNull NightLinearLayout disclaimerRoot,
      @NonNull NightDividerView dividerStepFirst, @NonNull NightDividerView dividerStepSecond,
      @NonNull TitleBar enterpriseInfoTitleBar, @NonNull ImageView ivPrivacy,
      @NonNull AlphaTextView privacyTip, @NonNull AlphaTextView startCoding,
      @NonNull TextView stepFirst, @NonNull ConstraintLayout stepRoot,
      @NonNull NightTextView stepSecond, @NonNull NightTextView stepThird,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.disclaimerRoot = disclaimerRoot;
    this.dividerStepFirst = dividerStepFirst;
    this.dividerStepSecond = dividerStepSecond;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
    this.ivPrivacy = ivPrivacy;
    this.privacyTip = privacyTip;
    this.startCoding = startCoding;
    this.stepFirst = stepFirst;
    this.stepRoot = stepRoot;
    this.stepSecond = stepSecond;
    this.stepThird = stepThird;
    this.title = title;
  }

  @Override
  @NonNull
  public NightNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoActivityCodeReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoActivityCodeReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.vo_activity_code_read, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among the root's descendants; the root itself is never matched against an id.
   */
  @NonNull
  public static VoActivityCodeReadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw below.
    missingId: {
      // Checking stops at the first absent id. With both content and title missing, only content
      // is reported, because the break at this first step leaves the rest unchecked.
      id = R.id.content;
      NightTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disclaimer_root;
      NightLinearLayout disclaimerRoot = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRoot == null) {
        break missingId;
      }

      id = R.id.divider_step_first;
      NightDividerView dividerStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerStepFirst == null) {
        break missingId;
      }

      id = R.id.divider_step_second;
      NightDividerView dividerStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerStepSecond == null) {
        break missingId;
      }

      id = R.id.enterprise_info_title_bar;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.privacy_tip;
      AlphaTextView privacyTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyTip == null) {
        break missingId;
      }

      id = R.id.start_coding;
      AlphaTextView startCoding = ViewBindings.findChildViewById(rootView, id);
      if (startCoding == null) {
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
      NightTextView stepSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepSecond == null) {
        break missingId;
      }

      id = R.id.step_third;
      NightTextView stepThird = ViewBindings.findChildViewById(rootView, id);
      if (stepThird == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a wrong root type surfaces as
      // ClassCastException, never as the missing-view message.
      return new VoActivityCodeReadBinding((NightNestedScrollView) rootView, content,
          disclaimerRoot, dividerStepFirst, dividerStepSecond, enterpriseInfoTitleBar, ivPrivacy,
          privacyTip, startCoding, stepFirst, stepRoot, stepSecond, stepThird, title);
    }
    // Uses the id from the step that failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
