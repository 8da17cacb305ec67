/*
 * Maps the activity_reset_password layout onto seventeen typed final fields. These are four plain
 * View dividers, two NightImageViews, four NightEditTexts, two NightRelativeLayout step
 * containers, four AlphaTextViews and a TitleBar. inflate builds the view tree and passes its root
 * to bind, which finds each child by id in the fixed order written below. bind constructs the
 * binding only after all of them are found. The first absent id ends the search and is reported in
 * a NullPointerException, so a partly filled binding is never returned.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the same root
 * view that bind was given.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  /**
   * The four dividers are typed as plain View, so any view class with these ids in the layout
   * passes the lookup without a cast error.
   */
  @NonNull
  public final View dividerLastOne;

  @NonNull
  public final View dividerLastTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final NightImageView editAgainIcon;

  @NonNull
  public final NightImageView editNewIcon;

  /**
   * Like the other typed fields, this needs the layout to declare a NightEditText, or a compatible
   * subclass, for its id; otherwise bind throws a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final NightEditText editNewPassword;

  @NonNull
  public final NightEditText editPasswordAgain;

  @NonNull
  public final NightEditText editTextPhone;

  @NonNull
  public final NightEditText loginVerifyCode;

  @NonNull
  public final NightRelativeLayout resetPasswordFirstStepLayout;

  @NonNull
  public final NightRelativeLayout resetPasswordLastStepLayout;

  @NonNull
  public final AlphaTextView textViewFinish;

  @NonNull
  public final AlphaTextView textViewGetCode;

  @NonNull
  public final AlphaTextView textViewNextStep;

  @NonNull
  public final AlphaTextView textViewTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order matches the lookup order in bind; the constructor only stores the references.
   */
  private ActivityResetPasswordBinding(@NonNull NightLinearLayout rootView,
      @NonNull View dividerLastOne, @NonNull View dividerLastTwo, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull NightImageView editAgainIcon,
      @NonNull NightImageView editNewIcon, @NonNull NightEditText editNewPassword,
      @NonNull NightEditText editPasswordAgain, @NonNull NightEditText editTextPhone,
      @NonNull NightEditText loginVerifyCode,
      @NonNull NightRelativeLayout resetPasswordFirstStepLayout,
      @NonNull NightRelativeLayout resetPasswordLastStepLayout,
      @NonNull AlphaTextView textViewFinish, @NonNull AlphaTextView textViewGetCode,
      @NonNull AlphaTextView textViewNextStep, @NonNull AlphaTextView textViewTitle,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dividerLastOne = dividerLastOne;
    this.dividerLastTwo = dividerLastTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.editAgainIcon = editAgainIcon;
    this.editNewIcon = editNewIcon;
    this.editNewPassword = editNewPassword;
    this.editPasswordAgain = editPasswordAgain;
    this.editTextPhone = editTextPhone;
    this.loginVerifyCode = loginVerifyCode;
    this.resetPasswordFirstStepLayout = resetPasswordFirstStepLayout;
    this.resetPasswordLastStepLayout = resetPasswordLastStepLayout;
    this.textViewFinish = textViewFinish;
    this.textViewGetCode = textViewGetCode;
    this.textViewNextStep = textViewNextStep;
    this.textViewTitle = textViewTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive the root's layout params; attachToRoot
    // stays false here so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional attach, so a failed bind leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can be
    // named in the error message.
    int id;
    // Any null result jumps past the return to the throw below; the remaining lookups are skipped.
    missingId: {
      id = R.id.divider_last_one;
      View dividerLastOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastOne == null) {
        break missingId;
      }

      id = R.id.divider_last_two;
      View dividerLastTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastTwo == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.edit_again_icon;
      NightImageView editAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (editAgainIcon == null) {
        break missingId;
      }

      id = R.id.edit_new_icon;
      NightImageView editNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (editNewIcon == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      NightEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_password_again;
      NightEditText editPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgain == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase; each lookup uses its R.id constant
      // exactly as declared, so the fields keep that mix.
      id = R.id.editTextPhone;
      NightEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.loginVerifyCode;
      NightEditText loginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCode == null) {
        break missingId;
      }

      id = R.id.reset_password_first_step_layout;
      NightRelativeLayout resetPasswordFirstStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordFirstStepLayout == null) {
        break missingId;
      }

      id = R.id.reset_password_last_step_layout;
      NightRelativeLayout resetPasswordLastStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLastStepLayout == null) {
        break missingId;
      }

      id = R.id.textViewFinish;
      AlphaTextView textViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinish == null) {
        break missingId;
      }

      id = R.id.textViewGetCode;
      AlphaTextView textViewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetCode == null) {
        break missingId;
      }

      id = R.id.textViewNextStep;
      AlphaTextView textViewNextStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextStep == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AlphaTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The rootView cast requires the layout's top-level element to be a NightLinearLayout, or it
      // throws a ClassCastException after every lookup has succeeded.
      return new ActivityResetPasswordBinding((NightLinearLayout) rootView, dividerLastOne,
          dividerLastTwo, dividerOne, dividerTwo, editAgainIcon, editNewIcon, editNewPassword,
          editPasswordAgain, editTextPhone, loginVerifyCode, resetPasswordFirstStepLayout,
          resetPasswordLastStepLayout, textViewFinish, textViewGetCode, textViewNextStep,
          textViewTitle, titleBar);
    }
    // For example, this gives "com.car.lanrovia:id/titleBar" when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate receive this exception too, since both inflate paths finish in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
