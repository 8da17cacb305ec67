/*
 * Binds a list screen layout with a title bar, a title text, a search row, a recycler and an
 * empty-data label under a night-mode relative root. inflate creates the tree from its own layout
 * resource, and bind finds the five required children before building the instance. Any missing
 * child ends in an exception that names its id, so a bound instance never holds a null view field.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class VoActivityCodeCafdBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final TextView emptyVoData;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final NightTextView title;

  private VoActivityCodeCafdBinding(@NonNull NightRelativeLayout rootView,
      @NonNull TextView emptyVoData, @NonNull TitleBar enterpriseInfoTitleBar,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout searchRoot,
      @NonNull NightTextView title) {
    this.rootView = rootView;
    this.emptyVoData = emptyVoData;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
    this.recycler = recycler;
    this.searchRoot = searchRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoActivityCodeCafdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoActivityCodeCafdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned root equal to the layout's root rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(2131493643, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoActivityCodeCafdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order. Because id is updated before each one, the exception
    // reports whichever required view is first absent in that order.
    missingId: {
      id = 2131296959;
      TextView emptyVoData = ViewBindings.findChildViewById(rootView, id);
      if (emptyVoData == null) {
        break missingId;
      }

      id = 2131296975;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      id = 2131298097;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131298287;
      RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      // The title id is read from the imported R class rather than written as a number like the
      // others. The lookup and failure handling are the same.
      id = R.id.title;
      NightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a NightRelativeLayout for this cast. The recycler is typed as a plain
      // RecyclerView here, so a night-mode subclass with that id also binds.
      return new VoActivityCodeCafdBinding((NightRelativeLayout) rootView, emptyVoData,
          enterpriseInfoTitleBar, recycler, searchRoot, title);
    }
    // The message is the fixed prefix followed by the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
