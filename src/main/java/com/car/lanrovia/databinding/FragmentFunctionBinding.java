/*
 * Binds the fragment_function layout to typed view references. Both inflate overloads build the
 * view tree from that layout resource and pass it to bind. bind looks up 43 child views by
 * resource ID in a fixed order and hands them, with the root, to a private constructor that stores
 * each in a final field. The root must be a ConstraintLayout; it is returned by getRoot and also
 * stored as mainRoot. If any lookup returns null, bind stops at that ID and throws a
 * NullPointerException naming the resource, so an instance exists only when every listed child was
 * found.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * Callers read a field such as searchInput instead of calling findViewById and casting each time;
 * every field is final, so an instance stays tied to the one view tree it was bound from.
 */
public final class FragmentFunctionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it holds the same object that mainRoot holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods here without casting; the other
   * fields ending in Background that are typed View work the same way.
   */
  @NonNull
  public final View brandBackground;

  @NonNull
  public final NightImageView brandIcon;

  @NonNull
  public final NightTextView brandName;

  /**
   * bind only finds this RecyclerView and sets neither an adapter nor a layout manager, so the
   * caller must attach both before any items appear; the same holds for every NightRecyclerView
   * field.
   */
  @NonNull
  public final NightRecyclerView diagnosisList;

  @NonNull
  public final NightTextView diagnosisTitle;

  @NonNull
  public final NightRecyclerView extraList;

  @NonNull
  public final NightTextView extraTitle;

  @NonNull
  public final NightImageView functionIcon;

  @NonNull
  public final NightRecyclerView functionList;

  @NonNull
  public final View functionMoreBackground;

  @NonNull
  public final NightImageView functionMoreIcon;

  @NonNull
  public final NightTextView functionMoreText;

  @NonNull
  public final NightTextView functionTitle;

  @NonNull
  public final NightImageView hardwareIcon;

  @NonNull
  public final NightRecyclerView hardwareList;

  @NonNull
  public final View hardwareMoreBackground;

  @NonNull
  public final NightImageView hardwareMoreIcon;

  @NonNull
  public final NightTextView hardwareMoreText;

  @NonNull
  public final NightTextView hardwareTitle;

  @NonNull
  public final NightImageView homeBranchChange;

  @NonNull
  public final NightImageView internalIcon;

  @NonNull
  public final NightRecyclerView internalList;

  @NonNull
  public final View internalMoreBackground;

  @NonNull
  public final NightImageView internalMoreIcon;

  @NonNull
  public final NightTextView internalMoreText;

  @NonNull
  public final NightTextView internalTitle;

  @NonNull
  public final View listBackground;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so mainRoot == getRoot() for
   * every instance.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final NightRecyclerView maintenanceList;

  @NonNull
  public final NightTextView maintenanceTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final NightImageView searchClear;

  @NonNull
  public final NightImageView searchIcon;

  @NonNull
  public final NightEditText searchInput;

  @NonNull
  public final NightRecyclerView searchList;

  @NonNull
  public final View selectBackground;

  /**
   * Unlike mainRoot, this and topLayout are ConstraintLayout children found by ID inside the root.
   */
  @NonNull
  public final ConstraintLayout selectBrandBg;

  @NonNull
  public final NightImageView selectIcon;

  @NonNull
  public final MaterialHeader smartHeader;

  /**
   * Typed as the SmartRefreshLayout library class, and smartHeader as its MaterialHeader, so
   * callers can use those library APIs on them directly.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NightRecyclerView specialList;

  @NonNull
  public final NightTextView specialTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so bind is the only way to build an instance; arguments are positional, and since
   * many share a type, swapping two of them would still compile while wiring the wrong view to a
   * field.
   */
  private FragmentFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull View brandBackground,
      @NonNull NightImageView brandIcon, @NonNull NightTextView brandName,
      @NonNull NightRecyclerView diagnosisList, @NonNull NightTextView diagnosisTitle,
      @NonNull NightRecyclerView extraList, @NonNull NightTextView extraTitle,
      @NonNull NightImageView functionIcon, @NonNull NightRecyclerView functionList,
      @NonNull View functionMoreBackground, @NonNull NightImageView functionMoreIcon,
      @NonNull NightTextView functionMoreText, @NonNull NightTextView functionTitle,
      @NonNull NightImageView hardwareIcon, @NonNull NightRecyclerView hardwareList,
      @NonNull View hardwareMoreBackground, @NonNull NightImageView hardwareMoreIcon,
      @NonNull NightTextView hardwareMoreText, @NonNull NightTextView hardwareTitle,
      @NonNull NightImageView homeBranchChange, @NonNull NightImageView internalIcon,
      @NonNull NightRecyclerView internalList, @NonNull View internalMoreBackground,
      @NonNull NightImageView internalMoreIcon, @NonNull NightTextView internalMoreText,
      @NonNull NightTextView internalTitle, @NonNull View listBackground,
      @NonNull ConstraintLayout mainRoot, @NonNull NightRecyclerView maintenanceList,
      @NonNull NightTextView maintenanceTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull View searchBackground, @NonNull NightImageView searchClear,
      @NonNull NightImageView searchIcon, @NonNull NightEditText searchInput,
      @NonNull NightRecyclerView searchList, @NonNull View selectBackground,
      @NonNull ConstraintLayout selectBrandBg, @NonNull NightImageView selectIcon,
      @NonNull MaterialHeader smartHeader, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NightRecyclerView specialList, @NonNull NightTextView specialTitle,
      @NonNull ConstraintLayout topLayout) {
    // Each assignment copies a reference only; the views stay owned by the view hierarchy they
    // were found in.
    this.rootView = rootView;
    this.brandBackground = brandBackground;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
    this.diagnosisList = diagnosisList;
    this.diagnosisTitle = diagnosisTitle;
    this.extraList = extraList;
    this.extraTitle = extraTitle;
    this.functionIcon = functionIcon;
    this.functionList = functionList;
    this.functionMoreBackground = functionMoreBackground;
    this.functionMoreIcon = functionMoreIcon;
    this.functionMoreText = functionMoreText;
    this.functionTitle = functionTitle;
    this.hardwareIcon = hardwareIcon;
    this.hardwareList = hardwareList;
    this.hardwareMoreBackground = hardwareMoreBackground;
    this.hardwareMoreIcon = hardwareMoreIcon;
    this.hardwareMoreText = hardwareMoreText;
    this.hardwareTitle = hardwareTitle;
    this.homeBranchChange = homeBranchChange;
    this.internalIcon = internalIcon;
    this.internalList = internalList;
    this.internalMoreBackground = internalMoreBackground;
    this.internalMoreIcon = internalMoreIcon;
    this.internalMoreText = internalMoreText;
    this.internalTitle = internalTitle;
    this.listBackground = listBackground;
    this.mainRoot = mainRoot;
    this.maintenanceList = maintenanceList;
    this.maintenanceTitle = maintenanceTitle;
    this.nestedScrollView = nestedScrollView;
    this.searchBackground = searchBackground;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchList = searchList;
    this.selectBackground = selectBackground;
    this.selectBrandBg = selectBrandBg;
    this.selectIcon = selectIcon;
    this.smartHeader = smartHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.specialList = specialList;
    this.specialTitle = specialTitle;
    this.topLayout = topLayout;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the top view, for example to return it from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, not a copy or a new wrapper.
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout is inflated without parent layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null parent is never
    // dereferenced here.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the returned View is the layout's own root
    // rather than the parent; when parent is non-null, LayoutInflater still uses it to build that
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    // Attaching happens here with addView before bind runs, so the tree is already in the parent
    // when the child lookups take place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent child makes bind throw; if attachToParent was true, the root has already been
    // added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is a ConstraintLayout whose descendants carry
   * all 43 required IDs.
   */
  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so when a break leaves this block it still holds the ID
    // that was not found, which the code after the block turns into an error message.
    missingId: {
      id = R.id.brand_background;
      // findChildViewById returns a generic type, so the assignment casts the result; a view that
      // exists with this ID but has a different class throws ClassCastException instead of
      // reaching the null check.
      View brandBackground = ViewBindings.findChildViewById(rootView, id);
      if (brandBackground == null) {
        // Leaves the labeled block right away, skipping every later lookup; with two IDs absent,
        // for example search_clear and top_layout, only search_clear is reported because it is
        // checked first.
        break missingId;
      }

      id = R.id.brand_icon;
      NightImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_name;
      NightTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.diagnosis_list;
      NightRecyclerView diagnosisList = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisList == null) {
        break missingId;
      }

      id = R.id.diagnosis_title;
      NightTextView diagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTitle == null) {
        break missingId;
      }

      id = R.id.extra_list;
      NightRecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.extra_title;
      NightTextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.function_icon;
      NightImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_list;
      NightRecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.function_more_background;
      View functionMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (functionMoreBackground == null) {
        break missingId;
      }

      id = R.id.function_more_icon;
      NightImageView functionMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionMoreIcon == null) {
        break missingId;
      }

      id = R.id.function_more_text;
      NightTextView functionMoreText = ViewBindings.findChildViewById(rootView, id);
      if (functionMoreText == null) {
        break missingId;
      }

      id = R.id.function_title;
      NightTextView functionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionTitle == null) {
        break missingId;
      }

      id = R.id.hardware_icon;
      NightImageView hardwareIcon = ViewBindings.findChildViewById(rootView, id);
      if (hardwareIcon == null) {
        break missingId;
      }

      id = R.id.hardware_list;
      NightRecyclerView hardwareList = ViewBindings.findChildViewById(rootView, id);
      if (hardwareList == null) {
        break missingId;
      }

      id = R.id.hardware_more_background;
      View hardwareMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (hardwareMoreBackground == null) {
        break missingId;
      }

      id = R.id.hardware_more_icon;
      NightImageView hardwareMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (hardwareMoreIcon == null) {
        break missingId;
      }

      id = R.id.hardware_more_text;
      NightTextView hardwareMoreText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareMoreText == null) {
        break missingId;
      }

      id = R.id.hardware_title;
      NightTextView hardwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTitle == null) {
        break missingId;
      }

      id = R.id.home_branch_change;
      NightImageView homeBranchChange = ViewBindings.findChildViewById(rootView, id);
      if (homeBranchChange == null) {
        break missingId;
      }

      id = R.id.internal_icon;
      NightImageView internalIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalIcon == null) {
        break missingId;
      }

      id = R.id.internal_list;
      NightRecyclerView internalList = ViewBindings.findChildViewById(rootView, id);
      if (internalList == null) {
        break missingId;
      }

      id = R.id.internal_more_background;
      View internalMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (internalMoreBackground == null) {
        break missingId;
      }

      id = R.id.internal_more_icon;
      NightImageView internalMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalMoreIcon == null) {
        break missingId;
      }

      id = R.id.internal_more_text;
      NightTextView internalMoreText = ViewBindings.findChildViewById(rootView, id);
      if (internalMoreText == null) {
        break missingId;
      }

      id = R.id.internal_title;
      NightTextView internalTitle = ViewBindings.findChildViewById(rootView, id);
      if (internalTitle == null) {
        break missingId;
      }

      id = R.id.list_background;
      View listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      // This cast comes after the first 27 lookups, so a root that is not a ConstraintLayout is
      // only caught here if brand_background through list_background were all found; otherwise the
      // NullPointerException for the absent child is thrown first.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.maintenance_list;
      NightRecyclerView maintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceList == null) {
        break missingId;
      }

      id = R.id.maintenance_title;
      NightTextView maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      // The lookup runs on rootView, not inside this NestedScrollView, so the IDs checked after
      // this one only need to be somewhere under the root.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_clear;
      NightImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      NightImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      NightEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_list;
      NightRecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.select_background;
      View selectBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectBackground == null) {
        break missingId;
      }

      id = R.id.select_brand_bg;
      ConstraintLayout selectBrandBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandBg == null) {
        break missingId;
      }

      id = R.id.select_icon;
      NightImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.smart_header;
      MaterialHeader smartHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartHeader == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.special_list;
      NightRecyclerView specialList = ViewBindings.findChildViewById(rootView, id);
      if (specialList == null) {
        break missingId;
      }

      id = R.id.special_title;
      NightTextView specialTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null; the root is cast again here for the
      // rootView argument, and it is the same object already held in mainRoot.
      return new FragmentFunctionBinding((ConstraintLayout) rootView, brandBackground, brandIcon,
          brandName, diagnosisList, diagnosisTitle, extraList, extraTitle, functionIcon,
          functionList, functionMoreBackground, functionMoreIcon, functionMoreText, functionTitle,
          hardwareIcon, hardwareList, hardwareMoreBackground, hardwareMoreIcon, hardwareMoreText,
          hardwareTitle, homeBranchChange, internalIcon, internalList, internalMoreBackground,
          internalMoreIcon, internalMoreText, internalTitle, listBackground, mainRoot,
          maintenanceList, maintenanceTitle, nestedScrollView, searchBackground, searchClear,
          searchIcon, searchInput, searchList, selectBackground, selectBrandBg, selectIcon,
          smartHeader, smartRefreshLayout, specialList, specialTitle, topLayout);
    }
    // getResourceName turns the numeric ID left in id into a readable resource name in the
    // package:type/entry form, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not returned as null, which keeps the NonNull contract of
    // bind and of both inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
