/*
 * Binds the views of the activity_create_service_case layout to typed fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads end in bind. bind looks up all
 * eighteen child IDs in a fixed order, then passes them, along with the cast root, to the private
 * constructor. Because instances come only from bind, every public field is non-null once a
 * binding is returned. A missing child makes bind throw a NullPointerException naming the first ID
 * not found, and no binding is built.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityCreateServiceCaseBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as NightLinearLayout because
   * bind casts the bound view to that class.
   */
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final LinearLayout addDesc;

  /**
   * Stored exactly as found: nothing here sets an adapter or layout manager on this or the other
   * RecyclerView field.
   */
  @NonNull
  public final RecyclerView addDescRecycler;

  @NonNull
  public final LinearLayout addProject;

  @NonNull
  public final LinearLayout caseMainPhoto;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView clearIcon2;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView count1;

  @NonNull
  public final NightTextView createPre;

  @NonNull
  public final EditText desc;

  @NonNull
  public final LinearLayout descPhoto;

  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final RoundedImageView img2;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final FrameLayout photoContainer2;

  @NonNull
  public final RecyclerView recyclerviewProject;

  @NonNull
  public final EditText title;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private, so bind is the only way to build one. It stores the references as given and checks
   * nothing itself, relying on bind having already rejected every null.
   */
  private ActivityCreateServiceCaseBinding(@NonNull NightLinearLayout rootView,
      @NonNull LinearLayout addDesc, @NonNull RecyclerView addDescRecycler,
      @NonNull LinearLayout addProject, @NonNull LinearLayout caseMainPhoto,
      @NonNull ImageView clearIcon, @NonNull ImageView clearIcon2, @NonNull TextView count,
      @NonNull TextView count1, @NonNull NightTextView createPre, @NonNull EditText desc,
      @NonNull LinearLayout descPhoto, @NonNull RoundedImageView img1,
      @NonNull RoundedImageView img2, @NonNull FrameLayout photoContainer,
      @NonNull FrameLayout photoContainer2, @NonNull RecyclerView recyclerviewProject,
      @NonNull EditText title, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.addDesc = addDesc;
    this.addDescRecycler = addDescRecycler;
    this.addProject = addProject;
    this.caseMainPhoto = caseMainPhoto;
    this.clearIcon = clearIcon;
    this.clearIcon2 = clearIcon2;
    this.count = count;
    this.count1 = count1;
    this.createPre = createPre;
    this.desc = desc;
    this.descPhoto = descPhoto;
    this.img1 = img1;
    this.img2 = img2;
    this.photoContainer = photoContainer;
    this.photoContainer2 = photoContainer2;
    this.recyclerviewProject = recyclerviewProject;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Returns the very object that was passed to bind, not a new or re-inflated view.
   */
  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false. The root gets no
   * layout params from a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCreateServiceCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateServiceCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by hand below, so the layout root itself is what reaches bind in both cases.
    View root = inflater.inflate(R.layout.activity_create_service_case, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a NightLinearLayout whose children
   * carry all eighteen IDs.
   */
  @NonNull
  public static ActivityCreateServiceCaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in the listed order, and id always holds the one last tried, so after a break
    // it names the first missing child. For example, if add_desc and title were both absent, the
    // error would name add_desc, because it is tried first and the later checks never run.
    missingId: {
      id = R.id.add_desc;
      // findChildViewById searches among rootView's children and their descendants; the root's own
      // ID is not one of the matches.
      LinearLayout addDesc = ViewBindings.findChildViewById(rootView, id);
      if (addDesc == null) {
        break missingId;
      }

      id = R.id.add_desc_recycler;
      RecyclerView addDescRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addDescRecycler == null) {
        break missingId;
      }

      id = R.id.add_project;
      LinearLayout addProject = ViewBindings.findChildViewById(rootView, id);
      if (addProject == null) {
        break missingId;
      }

      id = R.id.case_main_photo;
      LinearLayout caseMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (caseMainPhoto == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon_2;
      ImageView clearIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon2 == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.create_pre;
      NightTextView createPre = ViewBindings.findChildViewById(rootView, id);
      if (createPre == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_photo;
      LinearLayout descPhoto = ViewBindings.findChildViewById(rootView, id);
      if (descPhoto == null) {
        break missingId;
      }

      id = R.id.img_1;
      RoundedImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      RoundedImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_container2;
      FrameLayout photoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer2 == null) {
        break missingId;
      }

      id = R.id.recyclerview_project;
      RecyclerView recyclerviewProject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProject == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NightLinearLayout, even when every
      // child was found.
      return new ActivityCreateServiceCaseBinding((NightLinearLayout) rootView, addDesc,
          addDescRecycler, addProject, caseMainPhoto, clearIcon, clearIcon2, count, count1,
          createPre, desc, descPhoto, img1, img2, photoContainer, photoContainer2,
          recyclerviewProject, title, topBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name ending in id/ and the entry, so the message ends with something like id/add_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
