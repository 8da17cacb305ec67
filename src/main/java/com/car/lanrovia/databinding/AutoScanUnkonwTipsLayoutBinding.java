/*
 * Binds the auto_scan_unkonw_tips_layout layout, whose root is itself the only bound view, so
 * rootView and tvStart refer to the same TextView. No id lookup takes place: bind checks the view
 * for null and casts it.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.car.lanrovia.R;

import java.util.Objects;

public final class AutoScanUnkonwTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStart;

  private AutoScanUnkonwTipsLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoScanUnkonwTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoScanUnkonwTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is added to it afterwards.
    View root = inflater.inflate(R.layout.auto_scan_unkonw_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScanUnkonwTipsLayoutBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView; the cast on the next line throws
    // ClassCastException if the root is not a TextView.
    Objects.requireNonNull(rootView, "rootView");
    TextView tvStart = (TextView) rootView;

    return new AutoScanUnkonwTipsLayoutBinding((TextView) rootView, tvStart);
  }
}
