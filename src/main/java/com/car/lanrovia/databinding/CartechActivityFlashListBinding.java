/*
 * Binds the views of the cartech_activity_flash_list layout to typed final fields, so callers can
 * reach them without their own lookups. Either inflate method builds the view tree and hands it to
 * bind; bind can also be called directly on a tree that is already inflated. bind looks up
 * fourteen child views in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first missing id. The fields are set once in the private
 * constructor, so a binding always reflects the tree that was passed to bind.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightAlphaLinearLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field is non-null once bind returns.
 */
public final class CartechActivityFlashListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final NightEditText editTextSearch;

  @NonNull
  public final NightImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final NightTextView emptyText;

  @NonNull
  public final TitleBar flashListTitle;

  @NonNull
  public final NightRecyclerView recyclerView;

  @NonNull
  public final NightImageView screenArrow;

  @NonNull
  public final NightLinearLayout screenLayout;

  @NonNull
  public final NightTextView screenText;

  @NonNull
  public final NightAlphaLinearLayout searchLayout;

  @NonNull
  public final NightTextView tip;

  @NonNull
  public final NightLinearLayout tipLayout;

  @NonNull
  public final ImageView warning;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee comes entirely from bind.
   */
  private CartechActivityFlashListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clearIcon, @NonNull NightEditText editTextSearch,
      @NonNull NightImageView emptyIcon, @NonNull ConstraintLayout emptyLayout,
      @NonNull NightTextView emptyText, @NonNull TitleBar flashListTitle,
      @NonNull NightRecyclerView recyclerView, @NonNull NightImageView screenArrow,
      @NonNull NightLinearLayout screenLayout, @NonNull NightTextView screenText,
      @NonNull NightAlphaLinearLayout searchLayout, @NonNull NightTextView tip,
      @NonNull NightLinearLayout tipLayout, @NonNull ImageView warning) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.editTextSearch = editTextSearch;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.flashListTitle = flashListTitle;
    this.recyclerView = recyclerView;
    this.screenArrow = screenArrow;
    this.screenLayout = screenLayout;
    this.screenText = screenText;
    this.searchLayout = searchLayout;
    this.tip = tip;
    this.tipLayout = tipLayout;
    this.warning = warning;
  }

  /**
   * The return type is narrowed to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout parameters from.
   * Use the three-argument form when a parent is available.
   */
  @NonNull
  public static CartechActivityFlashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartechActivityFlashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root view instead of
    // the parent. bind needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.cartech_activity_flash_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView. Because id is set before each lookup,
   * it always holds the id of the view that failed. A view found under an id but of another class
   * fails the implicit cast with ClassCastException.
   */
  @NonNull
  public static CartechActivityFlashListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      NightEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      NightImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      NightTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.flash_list_title;
      TitleBar flashListTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashListTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screen_arrow;
      NightImageView screenArrow = ViewBindings.findChildViewById(rootView, id);
      if (screenArrow == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      NightLinearLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.screen_text;
      NightTextView screenText = ViewBindings.findChildViewById(rootView, id);
      if (screenText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NightAlphaLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      NightTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      NightLinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when bind is
      // given a child view instead of the layout root.
      return new CartechActivityFlashListBinding((RelativeLayout) rootView, clearIcon, editTextSearch,
          emptyIcon, emptyLayout, emptyText, flashListTitle, recyclerView, screenArrow, screenLayout,
          screenText, searchLayout, tip, tipLayout, warning);
    }
    // Example: if every view up to tipLayout exists but warning does not, id is R.id.warning and
    // the message ends with the resource name in package:id/entry form. getResourceName throws
    // Resources.NotFoundException for an id absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
