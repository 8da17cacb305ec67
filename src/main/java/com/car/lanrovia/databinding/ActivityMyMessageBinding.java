/*
 * Gives typed access to the activity_my_message layout, a NightLinearLayout root holding a
 * TitleBar and a ViewPager. Both inflate overloads end in bind, which finds the two children by ID
 * in order and throws, naming the first missing one, before any binding is built.
 */
package com.car.lanrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final NightLinearLayout rootView;

  @NonNull
  public final TitleBar myMessageTitleBar;

  @NonNull
  public final ViewPager myMessageViewPager;

  /**
   * Reached only from bind, once both children have been found, so neither field is ever null.
   */
  private ActivityMyMessageBinding(@NonNull NightLinearLayout rootView,
      @NonNull TitleBar myMessageTitleBar, @NonNull ViewPager myMessageViewPager) {
    this.rootView = rootView;
    this.myMessageTitleBar = myMessageTitleBar;
    this.myMessageViewPager = myMessageViewPager;
  }

  @Override
  @NonNull
  public NightLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot to a container itself.
   */
  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so inflate returns the layout root; a given
    // parent only supplies layout parameters, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    // attachToParent as true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. If
    // myMessageTitleBar is missing, the ViewPager lookup never runs.
    missingId: {
      id = R.id.myMessageTitleBar;
      TitleBar myMessageTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myMessageTitleBar == null) {
        break missingId;
      }

      id = R.id.myMessageViewPager;
      ViewPager myMessageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myMessageViewPager == null) {
        break missingId;
      }

      // The root is cast directly; a layout with a different top element throws ClassCastException
      // here.
      return new ActivityMyMessageBinding((NightLinearLayout) rootView, myMessageTitleBar,
          myMessageViewPager);
    }
    // Builds the exception message from the resource name of the remembered ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
