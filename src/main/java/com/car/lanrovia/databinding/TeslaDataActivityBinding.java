/*
 * Inflates the tesla_data_activity resource and binds its list, item container, horizontal scroll
 * view and title bar, plus its NightLinearLayout root, to final fields. inflate passes the root to
 * bind, which looks up the four children by id in order and throws a NullPointerException naming
 * the first one missing. The private field root and the public field rootView hold the same
 * object, and getRoot returns root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class TeslaDataActivityBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout root;

  @NonNull
  public final RecyclerView contentRecyclerview;

  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Not a child lookup: the root view itself, so it equals getRoot.
   */
  @NonNull
  public final NightLinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollbarView;

  @NonNull
  public final TitleBar titleBar;

  private TeslaDataActivityBinding(@NonNull NightLinearLayout root,
      @NonNull RecyclerView contentRecyclerview, @NonNull LinearLayout itemRoot,
      @NonNull NightLinearLayout rootView, @NonNull HorizontalScrollView scrollbarView,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.contentRecyclerview = contentRecyclerview;
    this.itemRoot = itemRoot;
    this.rootView = rootView;
    this.scrollbarView = scrollbarView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeslaDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeslaDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.tesla_data_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeslaDataActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still naming that view. For example, if
    // content_recyclerview is found but item_root is not, the message names item_root and the
    // later lookups are skipped.
    missingId: {
      id = R.id.content_recyclerview;
      RecyclerView contentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_root;
      LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      // The trailing underscore keeps the local distinct from the parameter rootView. The root is
      // cast rather than looked up, so it cannot be missing; a root of another type throws a
      // ClassCastException.
      NightLinearLayout rootView_ = (NightLinearLayout) rootView;

      id = R.id.scrollbar_view;
      HorizontalScrollView scrollbarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new TeslaDataActivityBinding((NightLinearLayout) rootView, contentRecyclerview,
          itemRoot, rootView_, scrollbarView, titleBar);
    }
    // Resolves the integer id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
