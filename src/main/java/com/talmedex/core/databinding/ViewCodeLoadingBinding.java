/*
 * Binds the view_code_loading layout. inflate loads it, and bind resolves seven child views by id
 * and passes them with the root to the private constructor. One field, lLayoutBg, is not a lookup
 * at all but the root itself, so it and getRoot return the same LinearLayout. As in the other
 * bindings, a missing id ends bind with a NullPointerException naming that id, and the object only
 * stores references.
 */
package com.talmedex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmedex.core.R;

public final class ViewCodeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLyt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCarModelError;

  @NonNull
  public final TextView tvTip;

  private ViewCodeLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView dataText,
      @NonNull ImageView imageView, @NonNull LinearLayout lLayoutBg,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLyt, @NonNull TextView title,
      @NonNull TextView tvCarModelError, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.dataText = dataText;
    this.imageView = imageView;
    this.lLayoutBg = lLayoutBg;
    this.progressBar = progressBar;
    this.progressLyt = progressLyt;
    this.title = title;
    this.tvCarModelError = tvCarModelError;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static ViewCodeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.view_code_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each search, so a break leaves it set to the first view that was not
    // found.
    missingId: {
      id = R.id.data_text;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, so id is left unchanged. A root
      // that is not a LinearLayout fails here with ClassCastException before the later lookups
      // run.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_lyt;
      LinearLayout progressLyt = ViewBindings.findChildViewById(rootView, id);
      if (progressLyt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_car_model_error;
      TextView tvCarModelError = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModelError == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and lLayoutBg end up referring
      // to the same view.
      return new ViewCodeLoadingBinding((LinearLayout) rootView, dataText, imageView, lLayoutBg,
          progressBar, progressLyt, title, tvCarModelError, tvTip);
    }
    // The id is turned into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
