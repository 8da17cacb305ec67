/*
 * Holds typed references to the views of the activity_add_project layout: three text inputs, two
 * SwitchButton toggles, two NightRecyclerView lists, a TitleBar, and the TextViews, layouts and
 * plain Views around them. Both inflate overloads end in bind. bind looks up all 28 children by
 * id, in the order written, and passes them to the private constructor only when every one is
 * present. The first missing id ends the lookups with a NullPointerException naming that id. Every
 * field is final and assigned once in the constructor, so callers may use any of them without null
 * checks for the binding's lifetime.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.widget.SwitchButton;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public final class ActivityAddProjectBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed plain EditText, as is edtProjectPrice, while edtProjectName uses a different class; each
   * field's type must match the class the layout uses under its id, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText edtProjectDescribe;

  /**
   * Typed NightEditText, so callers get that class's API without a cast; a plain EditText under
   * edt_project_name would not satisfy this type and bind would throw.
   */
  @NonNull
  public final NightEditText edtProjectName;

  @NonNull
  public final EditText edtProjectPrice;

  /**
   * This toggle and isShowTopSwitch share the SwitchButton type from the app's widget package;
   * both are located by separate ids, so swapping the ids in the layout swaps the fields silently.
   */
  @NonNull
  public final SwitchButton isSaleSwitch;

  @NonNull
  public final SwitchButton isShowTopSwitch;

  @NonNull
  public final ConstraintLayout layoutProjectContent;

  @NonNull
  public final ConstraintLayout layoutProjectType;

  /**
   * Two lists share the NightRecyclerView type and are told apart only by their ids,
   * recycler_project_image and recycler_project_type.
   */
  @NonNull
  public final NightRecyclerView recyclerProjectImage;

  @NonNull
  public final NightRecyclerView recyclerProjectType;

  /**
   * Typed LinearLayout rather than View, so its child layout methods are usable directly.
   */
  @NonNull
  public final LinearLayout storeConfigManagementTakePhoto;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEditProjectType;

  @NonNull
  public final TextView tvIsSale;

  @NonNull
  public final TextView tvIsShowTop;

  @NonNull
  public final TextView tvNameLength;

  @NonNull
  public final TextView tvProjectContent;

  @NonNull
  public final TextView tvProjectDescribeLength;

  @NonNull
  public final TextView tvProjectImage;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvProjectTypeLeft;

  /**
   * Typed NightImageView, unlike viewEdtCategory, viewIsSale, viewIsShowTop and viewLine, which
   * are plain Views with no narrower type to rely on.
   */
  @NonNull
  public final NightImageView viewEditProjectType;

  @NonNull
  public final View viewEdtCategory;

  /**
   * Typed ConstraintLayout, like layoutProjectContent and layoutProjectType, so it can be used as
   * a container without casting.
   */
  @NonNull
  public final ConstraintLayout viewInput;

  @NonNull
  public final View viewIsSale;

  @NonNull
  public final View viewIsShowTop;

  @NonNull
  public final View viewLine;

  /**
   * Runs only once bind has found all 28 children, so none of the arguments is null; the parameter
   * order must match the call at the end of bind exactly, since several neighbours share a type
   * and a swap would still compile.
   */
  private ActivityAddProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtProjectDescribe, @NonNull NightEditText edtProjectName,
      @NonNull EditText edtProjectPrice, @NonNull SwitchButton isSaleSwitch,
      @NonNull SwitchButton isShowTopSwitch, @NonNull ConstraintLayout layoutProjectContent,
      @NonNull ConstraintLayout layoutProjectType,
      @NonNull NightRecyclerView recyclerProjectImage,
      @NonNull NightRecyclerView recyclerProjectType,
      @NonNull LinearLayout storeConfigManagementTakePhoto, @NonNull TitleBar topBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvEditProjectType,
      @NonNull TextView tvIsSale, @NonNull TextView tvIsShowTop, @NonNull TextView tvNameLength,
      @NonNull TextView tvProjectContent, @NonNull TextView tvProjectDescribeLength,
      @NonNull TextView tvProjectImage, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectPrice, @NonNull TextView tvProjectTypeLeft,
      @NonNull NightImageView viewEditProjectType, @NonNull View viewEdtCategory,
      @NonNull ConstraintLayout viewInput, @NonNull View viewIsSale,
      @NonNull View viewIsShowTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtProjectDescribe = edtProjectDescribe;
    this.edtProjectName = edtProjectName;
    this.edtProjectPrice = edtProjectPrice;
    this.isSaleSwitch = isSaleSwitch;
    this.isShowTopSwitch = isShowTopSwitch;
    this.layoutProjectContent = layoutProjectContent;
    this.layoutProjectType = layoutProjectType;
    this.recyclerProjectImage = recyclerProjectImage;
    this.recyclerProjectType = recyclerProjectType;
    this.storeConfigManagementTakePhoto = storeConfigManagementTakePhoto;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvEditProjectType = tvEditProjectType;
    this.tvIsSale = tvIsSale;
    this.tvIsShowTop = tvIsShowTop;
    this.tvNameLength = tvNameLength;
    this.tvProjectContent = tvProjectContent;
    this.tvProjectDescribeLength = tvProjectDescribeLength;
    this.tvProjectImage = tvProjectImage;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectTypeLeft = tvProjectTypeLeft;
    this.viewEditProjectType = viewEditProjectType;
    this.viewEdtCategory = viewEdtCategory;
    this.viewInput = viewInput;
    this.viewIsSale = viewIsSale;
    this.viewIsShowTop = viewIsShowTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout's root, which bind needs;
    // parent, if given, only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_add_project, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent set to true with a null
      // parent throws a NullPointerException here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.edt_project_describe;
      // Every lookup searches only inside rootView, and the generic result is assigned straight to
      // the declared type, so a view of the wrong class under this id throws a ClassCastException
      // instead of reaching the missing-id message.
      EditText edtProjectDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectDescribe == null) {
        break missingId;
      }

      id = R.id.edt_project_name;
      NightEditText edtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectName == null) {
        break missingId;
      }

      id = R.id.edt_project_price;
      EditText edtProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectPrice == null) {
        break missingId;
      }

      id = R.id.is_sale_switch;
      SwitchButton isSaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isSaleSwitch == null) {
        break missingId;
      }

      id = R.id.is_show_top_switch;
      SwitchButton isShowTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isShowTopSwitch == null) {
        break missingId;
      }

      id = R.id.layout_project_content;
      ConstraintLayout layoutProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectContent == null) {
        break missingId;
      }

      id = R.id.layout_project_type;
      ConstraintLayout layoutProjectType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectType == null) {
        break missingId;
      }

      id = R.id.recycler_project_image;
      NightRecyclerView recyclerProjectImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectImage == null) {
        break missingId;
      }

      id = R.id.recycler_project_type;
      NightRecyclerView recyclerProjectType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectType == null) {
        break missingId;
      }

      id = R.id.store_config_management_take_photo;
      LinearLayout storeConfigManagementTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storeConfigManagementTakePhoto == null) {
        break missingId;
      }

      // R.id.topBar is also used in other layouts; scoping the search to rootView keeps it to this
      // layout's bar.
      id = R.id.topBar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if tv_confirm and view_line are both absent, the
      // exception names tv_confirm and view_line is never checked.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit_project_type;
      TextView tvEditProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProjectType == null) {
        break missingId;
      }

      id = R.id.tv_is_sale;
      TextView tvIsSale = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSale == null) {
        break missingId;
      }

      id = R.id.tv_is_show_top;
      TextView tvIsShowTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsShowTop == null) {
        break missingId;
      }

      id = R.id.tv_name_length;
      TextView tvNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLength == null) {
        break missingId;
      }

      id = R.id.tv_project_content;
      TextView tvProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectContent == null) {
        break missingId;
      }

      id = R.id.tv_project_describe_length;
      TextView tvProjectDescribeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDescribeLength == null) {
        break missingId;
      }

      id = R.id.tv_project_image;
      TextView tvProjectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectImage == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_price;
      TextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tv_project_type_left;
      TextView tvProjectTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTypeLeft == null) {
        break missingId;
      }

      id = R.id.view_edit_project_type;
      NightImageView viewEditProjectType = ViewBindings.findChildViewById(rootView, id);
      if (viewEditProjectType == null) {
        break missingId;
      }

      id = R.id.view_edt_category;
      View viewEdtCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewEdtCategory == null) {
        break missingId;
      }

      id = R.id.view_input;
      ConstraintLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_is_sale;
      View viewIsSale = ViewBindings.findChildViewById(rootView, id);
      if (viewIsSale == null) {
        break missingId;
      }

      id = R.id.view_is_show_top;
      View viewIsShowTop = ViewBindings.findChildViewById(rootView, id);
      if (viewIsShowTop == null) {
        break missingId;
      }

      // Last of the 28 checks; passing it is the only way control reaches the constructor call
      // below.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView requires the root itself to be a ConstraintLayout, so a different root
      // class throws a ClassCastException even after every child was found.
      return new ActivityAddProjectBinding((ConstraintLayout) rootView, edtProjectDescribe,
          edtProjectName, edtProjectPrice, isSaleSwitch, isShowTopSwitch, layoutProjectContent,
          layoutProjectType, recyclerProjectImage, recyclerProjectType,
          storeConfigManagementTakePhoto, topBar, tvConfirm, tvEditProjectType, tvIsSale,
          tvIsShowTop, tvNameLength, tvProjectContent, tvProjectDescribeLength, tvProjectImage,
          tvProjectName, tvProjectPrice, tvProjectTypeLeft, viewEditProjectType, viewEdtCategory,
          viewInput, viewIsSale, viewIsShowTop, viewLine);
    }
    // id holds the last value assigned before the break, which is the failed lookup;
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
