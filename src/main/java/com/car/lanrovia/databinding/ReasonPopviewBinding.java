/*
 * Gives typed access to the views of the reason_popview layout, whose root must be a
 * RelativeLayout. Both inflate overloads pass the inflated root into bind. bind resolves twelve
 * child ids in a fixed order and builds an instance only when all of them are present; otherwise
 * it throws a NullPointerException naming the first id not found. Besides getRoot, the public
 * field root also exposes the layout root, so both refer to one object.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ReasonPopviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in the public field root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class under the blank id satisfies the lookup.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final NightImageView cancel;

  @NonNull
  public final NightLinearLayout contentLayout;

  /**
   * The lookup is an unchecked generic cast. If a view of a different class sits under this id,
   * bind fails with ClassCastException rather than breaking out. The same holds for the other
   * Night fields.
   */
  @NonNull
  public final NightEditText reasonDetail;

  @NonNull
  public final NightRelativeLayout reasonDetailLayout;

  @NonNull
  public final NightTextView reasonDetailNum;

  @NonNull
  public final NightTextView reasonOne;

  @NonNull
  public final NightTextView reasonThird;

  @NonNull
  public final NightTextView reasonTwo;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView sure;

  @NonNull
  public final NightLinearLayout sureLayout;

  @NonNull
  public final NightTextView title;

  private ReasonPopviewBinding(@NonNull RelativeLayout rootView, @NonNull View blank,
      @NonNull NightImageView cancel, @NonNull NightLinearLayout contentLayout,
      @NonNull NightEditText reasonDetail, @NonNull NightRelativeLayout reasonDetailLayout,
      @NonNull NightTextView reasonDetailNum, @NonNull NightTextView reasonOne,
      @NonNull NightTextView reasonThird, @NonNull NightTextView reasonTwo,
      @NonNull RelativeLayout root, @NonNull TextView sure,
      @NonNull NightLinearLayout sureLayout, @NonNull NightTextView title) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.reasonDetail = reasonDetail;
    this.reasonDetailLayout = reasonDetailLayout;
    this.reasonDetailNum = reasonDetailNum;
    this.reasonOne = reasonOne;
    this.reasonThird = reasonThird;
    this.reasonTwo = reasonTwo;
    this.root = root;
    this.sure = sure;
    this.sureLayout = sureLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the layout root's layout_ attributes are not applied and
    // the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. attachToRoot stays false because inflating with true
    // would return the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.reason_popview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonPopviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.blank;
      // Each block records its id before searching, so when a block breaks out the id left in
      // place is exactly the missing one. The search covers rootView's descendants, not rootView.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancel;
      NightImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reason_detail;
      NightEditText reasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetail == null) {
        break missingId;
      }

      id = R.id.reason_detail_layout;
      NightRelativeLayout reasonDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetailLayout == null) {
        break missingId;
      }

      id = R.id.reason_detail_num;
      NightTextView reasonDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetailNum == null) {
        break missingId;
      }

      id = R.id.reason_one;
      NightTextView reasonOne = ViewBindings.findChildViewById(rootView, id);
      if (reasonOne == null) {
        break missingId;
      }

      id = R.id.reason_third;
      NightTextView reasonThird = ViewBindings.findChildViewById(rootView, id);
      if (reasonThird == null) {
        break missingId;
      }

      id = R.id.reason_two;
      NightTextView reasonTwo = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwo == null) {
        break missingId;
      }

      // Not looked up: the root view is cast directly, throwing ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sure;
      // Unlike its neighbours this is a plain TextView, so any TextView subclass with the sure id
      // passes.
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      NightLinearLayout sureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is passed twice: once as the
      // private rootView and once as the public field root.
      return new ReasonPopviewBinding((RelativeLayout) rootView, blank, cancel, contentLayout,
          reasonDetail, reasonDetailLayout, reasonDetailNum, reasonOne, reasonThird, reasonTwo,
          root, sure, sureLayout, title);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/sure_layout when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
