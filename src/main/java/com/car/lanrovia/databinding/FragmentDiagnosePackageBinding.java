/*
 * Wraps the fragment_diagnose_package layout in a binding that holds its ConstraintLayout root and
 * seventeen child views: three ConstraintLayouts, five ImageViews, six TextViews, an EditText, a
 * RecyclerView and a plain View. inflate builds the hierarchy and hands its root to bind. bind
 * resolves each child by a numeric id, in ascending order of those ids. Once every child is found
 * it creates the immutable binding; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id. Callers attach getRoot to the screen and work on the
 * public fields directly.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;

/**
 * A view binding for resource: fragment_diagnose_package.xml.
 */
public final class FragmentDiagnosePackageBinding implements ViewBinding {
  /** Root view of the binding. */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Every public field is final and set once by the private constructor, so each one refers to the
   * view that bind found under the root it was given.
   */
  @NonNull
  public final ConstraintLayout badNetworkView;
  @NonNull
  public final ImageView btnRefresh;
  /**
   * Typed as TextView even though its name matches the ImageView above; findChildViewById is
   * generic, so a view of another class under this id fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final TextView btnRefresh2;
  /**
   * Typed as EditText, so callers can read the entered text or attach listeners to it without
   * casting.
   */
  @NonNull
  public final EditText edittextSearch;
  /**
   * Fields are ordered by name, but bind looks up imageView10, imageView7 and imageView9 in that
   * order, using three consecutive numeric ids.
   */
  @NonNull
  public final ImageView imageView10;
  @NonNull
  public final ImageView imageView7;
  @NonNull
  public final ImageView imageView9;
  @NonNull
  public final ImageView ivLoading;
  @NonNull
  public final ConstraintLayout loadingView;
  @NonNull
  public final ConstraintLayout noDataView;
  /**
   * bind sets no adapter or layout manager on this RecyclerView, so the caller must supply both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerApp;
  @NonNull
  public final TextView textView14;
  @NonNull
  public final TextView textView19;
  @NonNull
  public final TextView textView20;
  @NonNull
  public final TextView tvAvailable;
  @NonNull
  public final TextView tvTitle;
  /**
   * Declared as plain View, the most general type, so any view class carrying this id satisfies
   * bind.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentDiagnosePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout badNetworkView, @NonNull ImageView btnRefresh,
      @NonNull TextView btnRefresh2, @NonNull EditText edittextSearch,
      @NonNull ImageView imageView10, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull ImageView ivLoading,
      @NonNull ConstraintLayout loadingView, @NonNull ConstraintLayout noDataView,
      @NonNull RecyclerView recyclerApp, @NonNull TextView textView14,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView tvAvailable, @NonNull TextView tvTitle, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.badNetworkView = badNetworkView;
    this.btnRefresh = btnRefresh;
    this.btnRefresh2 = btnRefresh2;
    this.edittextSearch = edittextSearch;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.ivLoading = ivLoading;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.recyclerApp = recyclerApp;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvAvailable = tvAvailable;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentDiagnosePackageBinding} for the resource file.
   *
   * @param inflater The LayoutInflater used to inflate the resource file.
   * @return {@link FragmentDiagnosePackageBinding} layout that inflated.
   */
  @NonNull
  public static FragmentDiagnosePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the view is added to a
    // container later.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentDiagnosePackageBinding} for the resource file, optionally attaching
   * it to the <var>parent</var>.
   *
   * @param inflater The LayoutInflater used to inflate the resource file.
   * @param parent ViewGroup whose LayoutParams are used and to which the layout may be attached.
   * @param attachToParent If <var>true</var>, the inflated layout will be attached to the
   * <var>parent</var>.
   *
   * @return {@link FragmentDiagnosePackageBinding} layout that inflated.
   */
  @NonNull
  public static FragmentDiagnosePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the view is attached below, so the returned root is
    // never the parent itself.
    View root = inflater.inflate(R.layout.fragment_diagnose_package, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the <var>rootView</var> and its children to a {@link FragmentDiagnosePackageBinding}.
   *
   * @param rootView The root view of the layout.
   * @return A binding object on success, throws a NullPointerException if the root view does
   * not contain all the required children.
   * @throws java.lang.NullPointerException
   */
  @NonNull
  public static FragmentDiagnosePackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, if both btnRefresh2 and tvTitle are absent,
      // only btnRefresh2's resource is reported, because its id is checked first.
      id = 2131296467;
      ConstraintLayout badNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (badNetworkView == null) {
        break missingId;
      }

      id = 2131296541;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = 2131296542;
      TextView btnRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh2 == null) {
        break missingId;
      }

      id = 2131296929;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = 2131297201;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = 2131297202;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131297203;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131297395;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = 2131297619;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131297789;
      ConstraintLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = 2131298104;
      RecyclerView recyclerApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApp == null) {
        break missingId;
      }

      id = 2131298572;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131298573;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = 2131298575;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = 2131298732;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = 2131299046;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131299248;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentDiagnosePackageBinding((ConstraintLayout) rootView, badNetworkView,
          btnRefresh, btnRefresh2, edittextSearch, imageView10, imageView7, imageView9,
          ivLoading, loadingView, noDataView, recyclerApp, textView14, textView19, textView20,
          tvAvailable, tvTitle, viewTitle);
    }
    // getResourceName turns the integer id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
