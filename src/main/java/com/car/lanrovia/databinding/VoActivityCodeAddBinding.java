/*
 * Binds a screen layout with a title bar, a search row, a recycler list, an empty-data label, a
 * count label and a bottom bar, most of them night-mode widget types. inflate builds the tree from
 * a fixed layout resource and passes it to bind. bind resolves nine required children in order and
 * builds the instance only when all exist; otherwise it throws, naming the missing id. getRoot
 * returns the same root that bind received, cast to NightRelativeLayout.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class VoActivityCodeAddBinding implements ViewBinding {
  @NonNull
  private final NightRelativeLayout rootView;

  @NonNull
  public final TextView backToCar;

  @NonNull
  public final NightLinearLayout bottomRoot;

  @NonNull
  public final TextView emptyVoData;

  @NonNull
  public final TitleBar enterpriseInfoTitleBar;

  @NonNull
  public final NightRecyclerView recycler;

  @NonNull
  public final NightEditText searchEdit;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final NightTextView totalVoNum;

  private VoActivityCodeAddBinding(@NonNull NightRelativeLayout rootView,
      @NonNull TextView backToCar, @NonNull NightLinearLayout bottomRoot,
      @NonNull TextView emptyVoData, @NonNull TitleBar enterpriseInfoTitleBar,
      @NonNull NightRecyclerView recycler, @NonNull NightEditText searchEdit,
      @NonNull AppCompatImageView searchIv, @NonNull RelativeLayout searchRoot,
      @NonNull NightTextView totalVoNum) {
    this.rootView = rootView;
    this.backToCar = backToCar;
    this.bottomRoot = bottomRoot;
    this.emptyVoData = emptyVoData;
    this.enterpriseInfoTitleBar = enterpriseInfoTitleBar;
    this.recycler = recycler;
    this.searchEdit = searchEdit;
    this.searchIv = searchIv;
    this.searchRoot = searchRoot;
    this.totalVoNum = totalVoNum;
  }

  @Override
  @NonNull
  public NightRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoActivityCodeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves, for example through
    // setContentView; no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoActivityCodeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, and parent.addView
    // follows. A null parent combined with true therefore fails at addView.
    View root = inflater.inflate(2131493642, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoActivityCodeAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path: any null lookup breaks out with id still set to that
    // view's id, and only a complete pass reaches the return inside the block.
    missingId: {
      id = 2131296462;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and a root that is not a ViewGroup finds nothing. The result type comes from this
      // variable, so a view with this id but another class throws ClassCastException here.
      TextView backToCar = ViewBindings.findChildViewById(rootView, id);
      if (backToCar == null) {
        break missingId;
      }

      id = 2131296520;
      NightLinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = 2131296959;
      TextView emptyVoData = ViewBindings.findChildViewById(rootView, id);
      if (emptyVoData == null) {
        break missingId;
      }

      // This is the same id constant used for enterpriseInfoTitleBar in VoActivityCafdBinding,
      // VoActivityCodeCafdBinding and VoActivityCodeEcuBinding.
      id = 2131296975;
      TitleBar enterpriseInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfoTitleBar == null) {
        break missingId;
      }

      id = 2131298097;
      NightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131298277;
      NightEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131298282;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = 2131298287;
      RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      id = 2131298697;
      NightTextView totalVoNum = ViewBindings.findChildViewById(rootView, id);
      if (totalVoNum == null) {
        break missingId;
      }

      // The root must be a NightRelativeLayout; any other root class fails this cast after all
      // children were already found.
      return new VoActivityCodeAddBinding((NightRelativeLayout) rootView, backToCar, bottomRoot,
          emptyVoData, enterpriseInfoTitleBar, recycler, searchEdit, searchIv, searchRoot,
          totalVoNum);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws its
    // own exception if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
