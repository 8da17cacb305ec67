/*
 * Binds the widget_issue_comment layout, whose LinearLayout root doubles as the widgetBottomRoot
 * field. inflate creates the tree and passes it to bind. bind takes widgetBottomRoot from the root
 * itself, then looks up seven child ids in a fixed order. It builds the binding only if every one
 * is found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.PictureChooseRecyclerView;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;

public final class WidgetIssueCommentBinding implements ViewBinding {
  /**
   * getRoot returns this object, which is the same instance stored in widgetBottomRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind assigns the root view itself here, so changing this view changes the
   * root.
   */
  @NonNull
  public final LinearLayout widgetBottomRoot;

  @NonNull
  public final TextView widgetCommentEditCancel;

  @NonNull
  public final TextView widgetCommentEditIssue;

  @NonNull
  public final TextView widgetCommentIssue;

  @NonNull
  public final NightEditText widgetCommentIssueEdit;

  @NonNull
  public final RelativeLayout widgetCommentIssueEditRoot;

  @NonNull
  public final PictureChooseRecyclerView widgetCommentIssuePicture;

  @NonNull
  public final NightAlphaLinearLayout widgetCommentIssueRoot;

  /**
   * Private, so instances come only from bind, after each looked-up view has been checked for
   * null.
   */
  private WidgetIssueCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetBottomRoot, @NonNull TextView widgetCommentEditCancel,
      @NonNull TextView widgetCommentEditIssue, @NonNull TextView widgetCommentIssue,
      @NonNull NightEditText widgetCommentIssueEdit,
      @NonNull RelativeLayout widgetCommentIssueEditRoot,
      @NonNull PictureChooseRecyclerView widgetCommentIssuePicture,
      @NonNull NightAlphaLinearLayout widgetCommentIssueRoot) {
    this.rootView = rootView;
    this.widgetBottomRoot = widgetBottomRoot;
    this.widgetCommentEditCancel = widgetCommentEditCancel;
    this.widgetCommentEditIssue = widgetCommentEditIssue;
    this.widgetCommentIssue = widgetCommentIssue;
    this.widgetCommentIssueEdit = widgetCommentIssueEdit;
    this.widgetCommentIssueEditRoot = widgetCommentIssueEditRoot;
    this.widgetCommentIssuePicture = widgetCommentIssuePicture;
    this.widgetCommentIssueRoot = widgetCommentIssueRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIssueCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIssueCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.widget_issue_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups search the root's descendants only, which is why the root's own entry is taken
   * by a cast instead.
   */
  @NonNull
  public static WidgetIssueCommentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. The missing-view check is never reached in that case.
      LinearLayout widgetBottomRoot = (LinearLayout) rootView;

      // id is set before each lookup, so every break leaves it naming the view that failed. With
      // both cancel and picture ids missing, only widget_comment_edit_cancel is reported.
      id = R.id.widget_comment_edit_cancel;
      TextView widgetCommentEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentEditCancel == null) {
        break missingId;
      }

      id = R.id.widget_comment_edit_issue;
      TextView widgetCommentEditIssue = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentEditIssue == null) {
        break missingId;
      }

      id = R.id.widget_comment_issue;
      TextView widgetCommentIssue = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentIssue == null) {
        break missingId;
      }

      id = R.id.widget_comment_issue_edit;
      NightEditText widgetCommentIssueEdit = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentIssueEdit == null) {
        break missingId;
      }

      id = R.id.widget_comment_issue_edit_root;
      RelativeLayout widgetCommentIssueEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentIssueEditRoot == null) {
        break missingId;
      }

      id = R.id.widget_comment_issue_picture;
      PictureChooseRecyclerView widgetCommentIssuePicture = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentIssuePicture == null) {
        break missingId;
      }

      id = R.id.widget_comment_issue_root;
      NightAlphaLinearLayout widgetCommentIssueRoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentIssueRoot == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the root and once as widgetBottomRoot, so
      // both fields refer to the same view.
      return new WidgetIssueCommentBinding((LinearLayout) rootView, widgetBottomRoot,
          widgetCommentEditCancel, widgetCommentEditIssue, widgetCommentIssue,
          widgetCommentIssueEdit, widgetCommentIssueEditRoot, widgetCommentIssuePicture,
          widgetCommentIssueRoot);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
