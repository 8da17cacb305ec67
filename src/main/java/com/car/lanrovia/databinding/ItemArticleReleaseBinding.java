/*
 * Binds the item_article_release layout: a LinearLayout root with a category label, a
 * RoundedImageView picture, a title and a use-now text. bind fetches the four children in that
 * order, storing each id before its lookup, and throws a NullPointerException naming the first id
 * it cannot find. Only when all four exist does it cast the root and build the binding. inflate
 * always routes through bind, so an inflated item has every field set.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.RoundedImageView;

public final class ItemArticleReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useNow;

  private ItemArticleReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull RoundedImageView img, @NonNull TextView title,
      @NonNull TextView useNow) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.img = img;
    this.title = title;
    this.useNow = useNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic lookup returns the type the variable asks for. A view with this id but of
      // another class throws ClassCastException here, not a missing-view error.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This id comes from the androidx.media R class rather than the app's own, so the layout's
      // title view must carry that resource id.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_now;
      TextView useNow = ViewBindings.findChildViewById(rootView, id);
      if (useNow == null) {
        break missingId;
      }

      return new ItemArticleReleaseBinding((LinearLayout) rootView, categoryName, img, title,
          useNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
