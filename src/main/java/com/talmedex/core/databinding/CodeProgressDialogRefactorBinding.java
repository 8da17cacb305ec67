/*
 * View binding for the code_progress_dialog_refactor layout, whose LinearLayout root doubles as
 * lLayoutBg. bind looks up three ViewStub children, for the loading view and the fail and success
 * results. It throws NullPointerException naming the first id it cannot find. The fields hold the
 * ViewStub placeholders themselves, not any views they inflate into later.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.core.R;

public final class CodeProgressDialogRefactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final ViewStub viewCodeLoading;

  @NonNull
  public final ViewStub viewCodeResultFail;

  @NonNull
  public final ViewStub viewCodeResultSuccess;

  private CodeProgressDialogRefactorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutBg, @NonNull ViewStub viewCodeLoading,
      @NonNull ViewStub viewCodeResultFail, @NonNull ViewStub viewCodeResultSuccess) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.viewCodeLoading = viewCodeLoading;
    this.viewCodeResultFail = viewCodeResultFail;
    this.viewCodeResultSuccess = viewCodeResultSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeProgressDialogRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeProgressDialogRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.code_progress_dialog_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeProgressDialogRefactorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order loading, fail, success, and the first null stops the search with
    // its id kept for the error message.
    missingId: {
      // The root is cast instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any stub is searched.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.view_code_loading;
      ViewStub viewCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeLoading == null) {
        break missingId;
      }

      id = R.id.view_code_result_fail;
      ViewStub viewCodeResultFail = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeResultFail == null) {
        break missingId;
      }

      id = R.id.view_code_result_success;
      ViewStub viewCodeResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeResultSuccess == null) {
        break missingId;
      }

      return new CodeProgressDialogRefactorBinding((LinearLayout) rootView, lLayoutBg,
          viewCodeLoading, viewCodeResultFail, viewCodeResultSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
