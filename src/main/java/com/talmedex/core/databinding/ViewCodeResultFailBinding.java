/*
 * Binds the view_code_result_fail layout. bind takes the root as lLayoutBg, looks up six child
 * views by id in order, and the private constructor stores them with the root. The binding keeps
 * only these references, and getRoot and lLayoutBg name the same view. A missing id makes bind
 * throw a NullPointerException that names the first absent view.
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

import com.talmedex.base.widget.nightmode.NightDividerView;
import com.talmedex.core.R;

public final class ViewCodeResultFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind assigns the cast root here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final NightDividerView middleDividingLine;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLyt;

  @NonNull
  public final TextView rightButton;

  private ViewCodeResultFailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView leftButton, @NonNull NightDividerView middleDividingLine,
      @NonNull TextView resultContent, @NonNull ImageView resultImage,
      @NonNull LinearLayout resultLyt, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.leftButton = leftButton;
    this.middleDividingLine = middleDividingLine;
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
  public static ViewCodeResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the inflated view is added through
   * parent.addView.
   */
  @NonNull
  public static ViewCodeResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params for the root.
    View root = inflater.inflate(R.layout.view_code_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeResultFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root comes first, so a root that is not a LinearLayout fails before any id is
      // searched. No break happens before id is first assigned, which keeps id definitely assigned
      // on the throw path.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.middle_dividing_line;
      // The generic lookup is cast to NightDividerView on assignment, so a view of a different
      // class under this id throws ClassCastException.
      NightDividerView middleDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (middleDividingLine == null) {
        break missingId;
      }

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

      // Both rootView and lLayoutBg receive the root, once through the cast here and once through
      // the earlier cast.
      return new ViewCodeResultFailBinding((LinearLayout) rootView, lLayoutBg, leftButton,
          middleDividingLine, resultContent, resultImage, resultLyt, rightButton);
    }
    // id holds the last id attempted, which is the missing one, and is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
