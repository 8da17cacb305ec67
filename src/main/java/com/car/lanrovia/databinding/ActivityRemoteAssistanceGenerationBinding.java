/*
 * Binds the activity_remote_assistance_generation layout to typed final fields, so callers can
 * reach its views without looking them up by id. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the twenty required child views by id, in a fixed
 * order, and hands them to the private constructor. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its id. A binding object therefore exists only
 * when every view was found, and it holds nothing beyond these references and the root.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field is set once and never reassigned.
 */
public final class ActivityRemoteAssistanceGenerationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the layout's top-level view must be a NightLinearLayout, or the
   * cast in bind throws a ClassCastException.
   */
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * Each field's declared type must match the class of the view in the layout: findChildViewById
   * returns a generic type, so a mismatch surfaces as a ClassCastException when bind assigns the
   * result to its typed local.
   */
  @NonNull
  public final LinearLayout remoteAssistanceConnectedDownRoot;

  @NonNull
  public final NightTextView remoteAssistanceConnectedDownText;

  @NonNull
  public final TextView remoteAssistanceConnectedTime;

  @NonNull
  public final LinearLayout remoteAssistanceConnectedUpRoot;

  @NonNull
  public final TextView remoteAssistanceConnectedUpText;

  @NonNull
  public final TextView remoteAssistanceConnectedUpTips;

  @NonNull
  public final NightLinearLayout remoteAssistanceDownRoot;

  /**
   * Filled in bind from R.id.remote_assistance_gconnected_down_text; the lookup uses that id
   * constant, so renaming this field does not change which view it receives.
   */
  @NonNull
  public final TextView remoteAssistanceGconnectedDownText;

  @NonNull
  public final TextView remoteAssistanceGeneratedFailText;

  @NonNull
  public final LinearLayout remoteAssistanceGeneratedFailUpRoot;

  @NonNull
  public final TextView remoteAssistanceGeneratedText;

  @NonNull
  public final LinearLayout remoteAssistanceGeneratedUpRoot;

  @NonNull
  public final LinearLayout remoteAssistanceGeneratingDownRoot;

  @NonNull
  public final TextView remoteAssistanceGeneratingText;

  @NonNull
  public final LinearLayout remoteAssistanceGeneratingUpRoot;

  @NonNull
  public final AlphaTextView remoteAssistanceGenerationTips;

  @NonNull
  public final TitleBar remoteAssistanceGenerationTitleBar;

  @NonNull
  public final NightLinearLayout remoteAssistanceUpRoot;

  @NonNull
  public final LinearLayout remoteIdRoot;

  @NonNull
  public final LinearLayout remoteOrderRoot;

  /**
   * Receives the views in the order bind finds them and only stores the references, with no checks
   * of its own; it relies on bind to pass nothing null.
   */
  private ActivityRemoteAssistanceGenerationBinding(@NonNull NightLinearLayout rootView,
      @NonNull LinearLayout remoteAssistanceConnectedDownRoot,
      @NonNull NightTextView remoteAssistanceConnectedDownText,
      @NonNull TextView remoteAssistanceConnectedTime,
      @NonNull LinearLayout remoteAssistanceConnectedUpRoot,
      @NonNull TextView remoteAssistanceConnectedUpText,
      @NonNull TextView remoteAssistanceConnectedUpTips,
      @NonNull NightLinearLayout remoteAssistanceDownRoot,
      @NonNull TextView remoteAssistanceGconnectedDownText,
      @NonNull TextView remoteAssistanceGeneratedFailText,
      @NonNull LinearLayout remoteAssistanceGeneratedFailUpRoot,
      @NonNull TextView remoteAssistanceGeneratedText,
      @NonNull LinearLayout remoteAssistanceGeneratedUpRoot,
      @NonNull LinearLayout remoteAssistanceGeneratingDownRoot,
      @NonNull TextView remoteAssistanceGeneratingText,
      @NonNull LinearLayout remoteAssistanceGeneratingUpRoot,
      @NonNull AlphaTextView remoteAssistanceGenerationTips,
      @NonNull TitleBar remoteAssistanceGenerationTitleBar,
      @NonNull NightLinearLayout remoteAssistanceUpRoot, @NonNull LinearLayout remoteIdRoot,
      @NonNull LinearLayout remoteOrderRoot) {
    this.rootView = rootView;
    this.remoteAssistanceConnectedDownRoot = remoteAssistanceConnectedDownRoot;
    this.remoteAssistanceConnectedDownText = remoteAssistanceConnectedDownText;
    this.remoteAssistanceConnectedTime = remoteAssistanceConnectedTime;
    this.remoteAssistanceConnectedUpRoot = remoteAssistanceConnectedUpRoot;
    this.remoteAssistanceConnectedUpText = remoteAssistanceConnectedUpText;
    this.remoteAssistanceConnectedUpTips = remoteAssistanceConnectedUpTips;
    this.remoteAssistanceDownRoot = remoteAssistanceDownRoot;
    this.remoteAssistanceGconnectedDownText = remoteAssistanceGconnectedDownText;
    this.remoteAssistanceGeneratedFailText = remoteAssistanceGeneratedFailText;
    this.remoteAssistanceGeneratedFailUpRoot = remoteAssistanceGeneratedFailUpRoot;
    this.remoteAssistanceGeneratedText = remoteAssistanceGeneratedText;
    this.remoteAssistanceGeneratedUpRoot = remoteAssistanceGeneratedUpRoot;
    this.remoteAssistanceGeneratingDownRoot = remoteAssistanceGeneratingDownRoot;
    this.remoteAssistanceGeneratingText = remoteAssistanceGeneratingText;
    this.remoteAssistanceGeneratingUpRoot = remoteAssistanceGeneratingUpRoot;
    this.remoteAssistanceGenerationTips = remoteAssistanceGenerationTips;
    this.remoteAssistanceGenerationTitleBar = remoteAssistanceGenerationTitleBar;
    this.remoteAssistanceUpRoot = remoteAssistanceUpRoot;
    this.remoteIdRoot = remoteIdRoot;
    this.remoteOrderRoot = remoteOrderRoot;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    // Returning the concrete root type still satisfies ViewBinding, so callers can pass the whole
    // tree on, for example as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteAssistanceGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere; the
    // caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteAssistanceGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while the attach step is left to the check below. The returned view is
    // therefore the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_remote_assistance_generation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteAssistanceGenerationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null result breaks out of this block to the error path below, so reaching the return
    // means every lookup succeeded. Lookups run top to bottom and stop at the first miss, so only
    // one absent id is reported even when several are absent.
    missingId: {
      id = R.id.remote_assistance_connected_down_root;
      // The search is by id within rootView's hierarchy; a view carrying this id outside that
      // hierarchy is not found and counts as missing.
      LinearLayout remoteAssistanceConnectedDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceConnectedDownRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_connected_down_text;
      NightTextView remoteAssistanceConnectedDownText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceConnectedDownText == null) {
        break missingId;
      }

      id = R.id.remote_assistance_connected_time;
      TextView remoteAssistanceConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceConnectedTime == null) {
        break missingId;
      }

      id = R.id.remote_assistance_connected_up_root;
      LinearLayout remoteAssistanceConnectedUpRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceConnectedUpRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_connected_up_text;
      TextView remoteAssistanceConnectedUpText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceConnectedUpText == null) {
        break missingId;
      }

      id = R.id.remote_assistance_connected_up_tips;
      TextView remoteAssistanceConnectedUpTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceConnectedUpTips == null) {
        break missingId;
      }

      id = R.id.remote_assistance_down_root;
      NightLinearLayout remoteAssistanceDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceDownRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_gconnected_down_text;
      TextView remoteAssistanceGconnectedDownText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGconnectedDownText == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generated_fail_text;
      TextView remoteAssistanceGeneratedFailText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratedFailText == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generated_fail_up_root;
      LinearLayout remoteAssistanceGeneratedFailUpRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratedFailUpRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generated_text;
      TextView remoteAssistanceGeneratedText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratedText == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generated_up_root;
      LinearLayout remoteAssistanceGeneratedUpRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratedUpRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generating_down_root;
      LinearLayout remoteAssistanceGeneratingDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratingDownRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generating_text;
      TextView remoteAssistanceGeneratingText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratingText == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generating_up_root;
      LinearLayout remoteAssistanceGeneratingUpRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGeneratingUpRoot == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generation_tips;
      AlphaTextView remoteAssistanceGenerationTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGenerationTips == null) {
        break missingId;
      }

      id = R.id.remote_assistance_generation_title_bar;
      TitleBar remoteAssistanceGenerationTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceGenerationTitleBar == null) {
        break missingId;
      }

      id = R.id.remote_assistance_up_root;
      NightLinearLayout remoteAssistanceUpRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteAssistanceUpRoot == null) {
        break missingId;
      }

      id = R.id.remote_id_root;
      LinearLayout remoteIdRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteIdRoot == null) {
        break missingId;
      }

      id = R.id.remote_order_root;
      LinearLayout remoteOrderRoot = ViewBindings.findChildViewById(rootView, id);
      if (remoteOrderRoot == null) {
        break missingId;
      }

      // The cast assumes rootView is a NightLinearLayout; a root of any other class fails here
      // with a ClassCastException, even though every child lookup succeeded.
      return new ActivityRemoteAssistanceGenerationBinding((NightLinearLayout) rootView,
          remoteAssistanceConnectedDownRoot, remoteAssistanceConnectedDownText,
          remoteAssistanceConnectedTime, remoteAssistanceConnectedUpRoot,
          remoteAssistanceConnectedUpText, remoteAssistanceConnectedUpTips,
          remoteAssistanceDownRoot, remoteAssistanceGconnectedDownText,
          remoteAssistanceGeneratedFailText, remoteAssistanceGeneratedFailUpRoot,
          remoteAssistanceGeneratedText, remoteAssistanceGeneratedUpRoot,
          remoteAssistanceGeneratingDownRoot, remoteAssistanceGeneratingText,
          remoteAssistanceGeneratingUpRoot, remoteAssistanceGenerationTips,
          remoteAssistanceGenerationTitleBar, remoteAssistanceUpRoot, remoteIdRoot,
          remoteOrderRoot);
    }
    // getResourceName yields the "package:type/entry" form. For example, a failed last lookup
    // gives "com.car.lanrovia:id/remote_order_root".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this NullPointerException also reaches callers of
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
