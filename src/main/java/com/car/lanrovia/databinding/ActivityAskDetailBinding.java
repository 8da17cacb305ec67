/*
 * Binds the activity_ask_detail layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id, in a
 * fixed order, and passes them to the private constructor, so a returned object always holds every
 * view. The root must be a NightLinearLayout, because bind casts it to that type for both the root
 * and the askDetailRoot field. getRoot returns the top of the tree, and the public fields reach
 * its children without further lookups.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.PictureChooseRecyclerView;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightAlphaRelativeLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityAskDetailBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * The fields are final and set once in the constructor, so a binding keeps pointing at the same
   * views for its whole life even if the tree changes later.
   */
  @NonNull
  public final NightTextView askDetailCarInformation;

  @NonNull
  public final NightImageView askDetailCarInformationIcon;

  @NonNull
  public final NightAlphaRelativeLayout askDetailCarInformationRoot;

  @NonNull
  public final NightTextView askDetailCarInformationTitle;

  @NonNull
  public final LinearLayout askDetailInternalRoot;

  @NonNull
  public final NightEditText askDetailMaintain;

  @NonNull
  public final NightTextView askDetailMaintainTitle;

  @NonNull
  public final NightEditText askDetailProblem;

  @NonNull
  public final PictureChooseRecyclerView askDetailProblemPicture;

  @NonNull
  public final NightTextView askDetailProblemPictureTitle;

  @NonNull
  public final NightTextView askDetailProblemTitle;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it is the
   * only field here that cannot be reported missing.
   */
  @NonNull
  public final NightLinearLayout askDetailRoot;

  @NonNull
  public final NestedScrollView askDetailScroll;

  @NonNull
  public final TitleBar askDetailTitleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references it is given.
   */
  private ActivityAskDetailBinding(@NonNull NightLinearLayout rootView,
      @NonNull NightTextView askDetailCarInformation,
      @NonNull NightImageView askDetailCarInformationIcon,
      @NonNull NightAlphaRelativeLayout askDetailCarInformationRoot,
      @NonNull NightTextView askDetailCarInformationTitle,
      @NonNull LinearLayout askDetailInternalRoot, @NonNull NightEditText askDetailMaintain,
      @NonNull NightTextView askDetailMaintainTitle, @NonNull NightEditText askDetailProblem,
      @NonNull PictureChooseRecyclerView askDetailProblemPicture,
      @NonNull NightTextView askDetailProblemPictureTitle,
      @NonNull NightTextView askDetailProblemTitle, @NonNull NightLinearLayout askDetailRoot,
      @NonNull NestedScrollView askDetailScroll, @NonNull TitleBar askDetailTitleBar) {
    this.rootView = rootView;
    this.askDetailCarInformation = askDetailCarInformation;
    this.askDetailCarInformationIcon = askDetailCarInformationIcon;
    this.askDetailCarInformationRoot = askDetailCarInformationRoot;
    this.askDetailCarInformationTitle = askDetailCarInformationTitle;
    this.askDetailInternalRoot = askDetailInternalRoot;
    this.askDetailMaintain = askDetailMaintain;
    this.askDetailMaintainTitle = askDetailMaintainTitle;
    this.askDetailProblem = askDetailProblem;
    this.askDetailProblemPicture = askDetailProblemPicture;
    this.askDetailProblemPictureTitle = askDetailProblemPictureTitle;
    this.askDetailProblemTitle = askDetailProblemTitle;
    this.askDetailRoot = askDetailRoot;
    this.askDetailScroll = askDetailScroll;
    this.askDetailTitleBar = askDetailTitleBar;
  }

  /**
   * Returns the declared NightLinearLayout type instead of View, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root of the XML are not turned into layout
   * params; whoever attaches the returned root later supplies them.
   */
  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that a given parent only supplies layout params and the
    // call returns the layout root, not the parent; the attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_ask_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, however it was inflated, and throws instead of
   * returning null when a required view is absent.
   */
  @NonNull
  public static ActivityAskDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return while id still holds the
    // failed id; e.g. if askDetailMaintain is absent, id is R.id.askDetailMaintain at the break,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.askDetailCarInformation;
      NightTextView askDetailCarInformation = ViewBindings.findChildViewById(rootView, id);
      if (askDetailCarInformation == null) {
        break missingId;
      }

      id = R.id.askDetailCarInformationIcon;
      NightImageView askDetailCarInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (askDetailCarInformationIcon == null) {
        break missingId;
      }

      id = R.id.askDetailCarInformationRoot;
      NightAlphaRelativeLayout askDetailCarInformationRoot = ViewBindings.findChildViewById(rootView, id);
      if (askDetailCarInformationRoot == null) {
        break missingId;
      }

      id = R.id.askDetailCarInformationTitle;
      NightTextView askDetailCarInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (askDetailCarInformationTitle == null) {
        break missingId;
      }

      id = R.id.askDetailInternalRoot;
      LinearLayout askDetailInternalRoot = ViewBindings.findChildViewById(rootView, id);
      if (askDetailInternalRoot == null) {
        break missingId;
      }

      id = R.id.askDetailMaintain;
      NightEditText askDetailMaintain = ViewBindings.findChildViewById(rootView, id);
      if (askDetailMaintain == null) {
        break missingId;
      }

      id = R.id.askDetailMaintainTitle;
      NightTextView askDetailMaintainTitle = ViewBindings.findChildViewById(rootView, id);
      if (askDetailMaintainTitle == null) {
        break missingId;
      }

      id = R.id.askDetailProblem;
      NightEditText askDetailProblem = ViewBindings.findChildViewById(rootView, id);
      if (askDetailProblem == null) {
        break missingId;
      }

      id = R.id.askDetailProblemPicture;
      PictureChooseRecyclerView askDetailProblemPicture = ViewBindings.findChildViewById(rootView, id);
      if (askDetailProblemPicture == null) {
        break missingId;
      }

      id = R.id.askDetailProblemPictureTitle;
      NightTextView askDetailProblemPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (askDetailProblemPictureTitle == null) {
        break missingId;
      }

      id = R.id.askDetailProblemTitle;
      NightTextView askDetailProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (askDetailProblemTitle == null) {
        break missingId;
      }

      // askDetailRoot is the root itself, so it is cast rather than searched; a root of any other
      // type fails here with ClassCastException instead of the missing-view error.
      NightLinearLayout askDetailRoot = (NightLinearLayout) rootView;

      id = R.id.askDetailScroll;
      NestedScrollView askDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (askDetailScroll == null) {
        break missingId;
      }

      id = R.id.askDetailTitleBar;
      TitleBar askDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (askDetailTitleBar == null) {
        break missingId;
      }

      return new ActivityAskDetailBinding((NightLinearLayout) rootView, askDetailCarInformation,
          askDetailCarInformationIcon, askDetailCarInformationRoot,
          askDetailCarInformationTitle, askDetailInternalRoot, askDetailMaintain,
          askDetailMaintainTitle, askDetailProblem, askDetailProblemPicture,
          askDetailProblemPictureTitle, askDetailProblemTitle, askDetailRoot, askDetailScroll,
          askDetailTitleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
