/*
 * Binds the dialog_update_app layout, whose root is a plain LinearLayout, to typed fields for the
 * text views dialogCancle, dialogSure, dialogContent and title, two divider views, the llSelect
 * container, the pbLoading ProgressBar and the pbSub TextView. inflate builds the layout and
 * passes it to bind, which resolves the nine children in declaration order and either returns a
 * fully populated binding or throws a NullPointerException naming the first missing id.
 */
package com.talmedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightDividerView;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class DialogUpdateAppBinding implements ViewBinding {
  /**
   * Unlike the children this is not looked up by id; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancle;

  @NonNull
  public final NightTextView dialogContent;

  @NonNull
  public final NightDividerView dialogLine;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final NightDividerView dividerHorizontal;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView pbSub;

  @NonNull
  public final NightTextView title;

  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancle,
      @NonNull NightTextView dialogContent, @NonNull NightDividerView dialogLine,
      @NonNull TextView dialogSure, @NonNull NightDividerView dividerHorizontal,
      @NonNull LinearLayout llSelect, @NonNull ProgressBar pbLoading, @NonNull TextView pbSub,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogContent = dialogContent;
    this.dialogLine = dialogLine;
    this.dialogSure = dialogSure;
    this.dividerHorizontal = dividerHorizontal;
    this.llSelect = llSelect;
    this.pbLoading = pbLoading;
    this.pbSub = pbSub;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by addView;
    // with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed; if dialog_cancle and dialog_content exist but dialog_line
      // does not, the break leaves id at R.id.dialog_line and the exception reports only that one.
      id = R.id.dialog_cancle;
      TextView dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      NightTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      NightDividerView dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      NightDividerView dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The progress bar and its text are fetched like any other child; bind does not change their
      // state, so visibility and progress stay as the XML declares.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_sub;
      TextView pbSub = ViewBindings.findChildViewById(rootView, id);
      if (pbSub == null) {
        break missingId;
      }

      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogUpdateAppBinding((LinearLayout) rootView, dialogCancle, dialogContent,
          dialogLine, dialogSure, dividerHorizontal, llSelect, pbLoading, pbSub, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
