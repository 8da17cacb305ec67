/*
 * Gives typed access to the views of the item_coding_ecu layout. inflate builds the view tree, and
 * bind finds the select icon, switch icon, switch-version text and container, version-name text
 * and the vo_name text under the root. Each is kept in a final field so callers read them
 * directly. A failed lookup ends bind with a NullPointerException naming that id, so a returned
 * binding never holds a null view. Each lookup's result is also cast to its field's type when
 * assigned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ItemCodingEcuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same ConstraintLayout here and in root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView switchVersion;

  /**
   * A LinearLayout, while switchVersion beside it is a TextView. The assignment in bind casts the
   * found view to these types, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout switchVersionRoot;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final NightTextView voName;

  private ItemCodingEcuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSelect,
      @NonNull ConstraintLayout root, @NonNull ImageView switchIcon,
      @NonNull TextView switchVersion, @NonNull LinearLayout switchVersionRoot,
      @NonNull TextView versionName, @NonNull NightTextView voName) {
    this.rootView = rootView;
    this.iconSelect = iconSelect;
    this.root = root;
    this.switchIcon = switchIcon;
    this.switchVersion = switchVersion;
    this.switchVersionRoot = switchVersionRoot;
    this.versionName = versionName;
    this.voName = voName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodingEcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodingEcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked. A null parent
    // with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_coding_ecu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodingEcuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run in the order icon_select, switch_icon, switch_version, switch_version_root,
    // version_name, vo_name. If only switch_version_root is absent, the first three succeed and id
    // is left at R.id.switch_version_root.
    missingId: {
      id = R.id.icon_select;
      ImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      // The root cast happens after icon_select is found, so a wrong root type is reported as
      // ClassCastException only when that first child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switch_version;
      TextView switchVersion = ViewBindings.findChildViewById(rootView, id);
      if (switchVersion == null) {
        break missingId;
      }

      id = R.id.switch_version_root;
      LinearLayout switchVersionRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchVersionRoot == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.vo_name;
      NightTextView voName = ViewBindings.findChildViewById(rootView, id);
      if (voName == null) {
        break missingId;
      }

      return new ItemCodingEcuBinding((ConstraintLayout) rootView, iconSelect, root, switchIcon,
          switchVersion, switchVersionRoot, versionName, voName);
    }
    // id names the lookup that failed. It is resolved to a resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
