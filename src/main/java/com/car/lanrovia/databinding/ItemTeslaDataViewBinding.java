/*
 * Binds the item_tesla_data_view layout to typed fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, which finds three child text views by id, casts the root to
 * NightAlphaRelativeLayout and builds an immutable holder whose getRoot returns that root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightAlphaRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemTeslaDataViewBinding implements ViewBinding {
  @NonNull
  private final NightAlphaRelativeLayout rootView;

  @NonNull
  public final NightTextView dataDetail;

  @NonNull
  public final NightTextView dataTitle;

  /**
   * Holds the same object as the private root: bind casts the one root view and passes it into
   * both fields.
   */
  @NonNull
  public final NightAlphaRelativeLayout functionRoot;

  @NonNull
  public final NightTextView unitView;

  private ItemTeslaDataViewBinding(@NonNull NightAlphaRelativeLayout rootView,
      @NonNull NightTextView dataDetail, @NonNull NightTextView dataTitle,
      @NonNull NightAlphaRelativeLayout functionRoot, @NonNull NightTextView unitView) {
    this.rootView = rootView;
    this.dataDetail = dataDetail;
    this.dataTitle = dataTitle;
    this.functionRoot = functionRoot;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public NightAlphaRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeslaDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false, so the parent only supplies layout parameters,
   * then adds the view itself when asked. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemTeslaDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tesla_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeslaDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view. For example, if data_detail is found but data_title is not, the exception names
    // data_title and unit_view is never searched.
    missingId: {
      id = R.id.data_detail;
      NightTextView dataDetail = ViewBindings.findChildViewById(rootView, id);
      if (dataDetail == null) {
        break missingId;
      }

      id = R.id.data_title;
      NightTextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      NightAlphaRelativeLayout functionRoot = (NightAlphaRelativeLayout) rootView;

      id = R.id.unit_view;
      NightTextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      return new ItemTeslaDataViewBinding((NightAlphaRelativeLayout) rootView, dataDetail,
          dataTitle, functionRoot, unitView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
