/*
 * View binding for the activity_about layout, holding the NightLinearLayout root and eleven
 * required children: an ImageView, a TitleBar, five AlphaThirtyRelativeLayout containers and four
 * NightTextView texts. inflate always inflates unattached, adds the root to a parent if asked, and
 * passes it to bind. bind checks the children one at a time in declaration order. A complete
 * layout yields a binding whose fields are never null, and an incomplete one throws before any
 * binding exists.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final AlphaThirtyRelativeLayout aboutPrivacyRoot;

  @NonNull
  public final AlphaThirtyRelativeLayout aboutProtocolRoot;

  @NonNull
  public final TitleBar aboutTitleBar;

  @NonNull
  public final NightTextView aboutVersion;

  @NonNull
  public final AlphaThirtyRelativeLayout luaLayout;

  @NonNull
  public final NightTextView luaText;

  @NonNull
  public final AlphaThirtyRelativeLayout obdVersion;

  @NonNull
  public final NightTextView tvObdVersion;

  @NonNull
  public final AlphaThirtyRelativeLayout uuidLayout;

  @NonNull
  public final NightTextView uuidText;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ActivityAboutBinding(@NonNull NightLinearLayout rootView, @NonNull ImageView aboutIcon,
      @NonNull AlphaThirtyRelativeLayout aboutPrivacyRoot,
      @NonNull AlphaThirtyRelativeLayout aboutProtocolRoot, @NonNull TitleBar aboutTitleBar,
      @NonNull NightTextView aboutVersion, @NonNull AlphaThirtyRelativeLayout luaLayout,
      @NonNull NightTextView luaText, @NonNull AlphaThirtyRelativeLayout obdVersion,
      @NonNull NightTextView tvObdVersion, @NonNull AlphaThirtyRelativeLayout uuidLayout,
      @NonNull NightTextView uuidText) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.aboutPrivacyRoot = aboutPrivacyRoot;
    this.aboutProtocolRoot = aboutProtocolRoot;
    this.aboutTitleBar = aboutTitleBar;
    this.aboutVersion = aboutVersion;
    this.luaLayout = luaLayout;
    this.luaText = luaText;
    this.obdVersion = obdVersion;
    this.tvObdVersion = tvObdVersion;
    this.uuidLayout = uuidLayout;
    this.uuidText = uuidText;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are built for the root, and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters that match the
    // parent while bind still receives the root view; inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eleven lookups one exit: any null breaks out while id still
    // holds the id searched last.
    missingId: {
      id = R.id.about_icon;
      // findChildViewById searches the views below rootView, so these ids may sit at any depth
      // under the root but not on the root itself.
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_privacy_root;
      AlphaThirtyRelativeLayout aboutPrivacyRoot = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyRoot == null) {
        break missingId;
      }

      id = R.id.about_protocol_root;
      AlphaThirtyRelativeLayout aboutProtocolRoot = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolRoot == null) {
        break missingId;
      }

      id = R.id.about_title_bar;
      TitleBar aboutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleBar == null) {
        break missingId;
      }

      id = R.id.about_version;
      NightTextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.lua_layout;
      AlphaThirtyRelativeLayout luaLayout = ViewBindings.findChildViewById(rootView, id);
      if (luaLayout == null) {
        break missingId;
      }

      id = R.id.lua_text;
      NightTextView luaText = ViewBindings.findChildViewById(rootView, id);
      if (luaText == null) {
        break missingId;
      }

      id = R.id.obd_version;
      AlphaThirtyRelativeLayout obdVersion = ViewBindings.findChildViewById(rootView, id);
      if (obdVersion == null) {
        break missingId;
      }

      id = R.id.tv_obd_version;
      NightTextView tvObdVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvObdVersion == null) {
        break missingId;
      }

      id = R.id.uuid_layout;
      AlphaThirtyRelativeLayout uuidLayout = ViewBindings.findChildViewById(rootView, id);
      if (uuidLayout == null) {
        break missingId;
      }

      id = R.id.uuid_text;
      NightTextView uuidText = ViewBindings.findChildViewById(rootView, id);
      if (uuidText == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups returned views; the unchecked cast requires
      // rootView to be the activity_about root or another NightLinearLayout.
      return new ActivityAboutBinding((NightLinearLayout) rootView, aboutIcon, aboutPrivacyRoot,
          aboutProtocolRoot, aboutTitleBar, aboutVersion, luaLayout, luaText, obdVersion,
          tvObdVersion, uuidLayout, uuidText);
    }
    // For example, if the layout lacked uuid_text, the first ten lookups pass, id equals
    // R.id.uuid_text, and the exception message ends with the resource name id/uuid_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
