/*
 * Binds the view_code_result_success layout. bind uses the root as lLayoutBg, finds four child
 * views by id, and the private constructor stores them with the root. It has the same result views
 * as the failure binding, but no left button or divider. A missing id ends bind with a
 * NullPointerException naming the first one.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.core.R;

public final class ViewCodeResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, because bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLyt;

  @NonNull
  public final TextView rightButton;

  private ViewCodeResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView resultContent,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLyt,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.resultContent = resultContent;
    this.resultImage = resultImage;
    this.resultLyt = resultLyt;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ViewCodeResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params and attaching is done below.
    View root = inflater.inflate(R.layout.view_code_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeResultSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup. For example, if result_image and right_button are both absent,
    // the message names result_image, since it is searched first.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any id is
      // searched.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.result_content;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_lyt;
      LinearLayout resultLyt = ViewBindings.findChildViewById(rootView, id);
      if (resultLyt == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new ViewCodeResultSuccessBinding((LinearLayout) rootView, lLayoutBg, resultContent,
          resultImage, resultLyt, rightButton);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
