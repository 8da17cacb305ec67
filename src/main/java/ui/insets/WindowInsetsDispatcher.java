package ui.insets;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.a_2;
import com.qmuiteam.qmui.widget.IWindowInsetKeyboardConsumer;
import com.qmuiteam.qmui.widget.c_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dispatches window insets from a layout to its children.
 */
public class WindowInsetsDispatcher {
    /**
     * Shared by every instance. A view that is an instance of any listed class, subclasses
     * included, counts as exempt in isExemptFromInsets.
     */
    private static ArrayList<Class<? extends ViewGroup>> excludedTypes = new ArrayList<>();
    /**
     * Bottom insets below this are not treated as a keyboard. It is 100dp converted once, e.g.
     * 300px at density 3.0.
     */
    private final int minKeyboardHeight;
    /**
     * Counts nested dispatchInsets calls, so the skip traversal runs only on the outermost call,
     * when the depth is 1.
     */
    private int dispatchDepth = 0;
    /**
     * Held weakly so the dispatcher does not keep the host alive. Once it is cleared, both
     * listeners return the insets untouched.
     */
    private final WeakReference<c_2> hostRef;

    public WindowInsetsDispatcher(ViewGroup owner, c_2 host) {
        hostRef = new WeakReference<>(host);
        minKeyboardHeight = QMUIDisplayHelper.dp2px(owner.getContext(), 100);  // Set minimum threshold

        // Only one of the two listeners is installed on the owner, chosen by which insets API is
        // in use.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            setupLegacyInsetsListener(owner);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(owner, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Before API 21 the host is never asked, and the insets pass through
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Insets are consumed only when the host reports that it applied them.
                        // Otherwise they are returned as-is, so other views still receive them.
                        if (hostRef.get() != null && hostRef.get().applySystemWindowInsets21(insets)) {
                            // Each consume step is checked first, so fully consumed insets return
                            // early instead of being consumed again.
                            if (insets.isConsumed()) {
                                return insets;
                            }

                            insets = insets.consumeSystemWindowInsets();

                            if (insets.isConsumed()) {
                                return insets;
                            }

                            return insets.consumeStableInsets();
                        }
                    }

                    return insets;
                }
            });
        }
    }

    /**
     * Recursively walks the view hierarchy, stopping at views that ask to be skipped.
     */
    private void traverseChildren(View v) {
        // Skip views that want to skip
        if (v instanceof a_2 && ((a_2) v).a()) {
            // Returning here skips the whole subtree below this view, not just the view itself.
            return;
        }

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            // The count is read once, so the walk covers the children present when it reaches this
            // group.
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                traverseChildren(vg.getChildAt(i));
            }
        }
    }

    /**
     * Check whether this view is exempted from applying the system inset padding.
     *
     * @param view Child view
     * @return True if this view handles the insets itself
     */
    public static boolean isExemptFromInsets(View view) {
        // Skip views that handle padding themselves
        boolean exempt = view instanceof c_2;

        // These container types lay out their own children against insets, so they get insets
        // handed down rather than padding.
        exempt |= view instanceof CoordinatorLayout;
        exempt |= view instanceof DrawerLayout;

        if (exempt) {
            return true;
        } else {
            // Never pad the special layouts
            for (Iterator<Class<? extends ViewGroup>> iter = excludedTypes.iterator(); iter.hasNext(); ) {
                Class<? extends ViewGroup> cls = iter.next();
                // isInstance also matches subclasses of a listed class.
                if (cls.isInstance(view)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Check whether this view is left out of inset dispatching.
     *
     * @param view Child view
     * @return True if the view neither fits system windows nor handles the insets itself
     */
    public static boolean needsInsetPadding(View view) {
        // Callers only handle children for which this is false: those with fitsSystemWindows set,
        // or exempt ones. A plain child without fitsSystemWindows receives nothing.
        return !view.getFitsSystemWindows() && !isExemptFromInsets(view);
    }

    private void setupLegacyInsetsListener(ViewGroup owner) {
        owner.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Consumes system window insets, then the cutout if any, then stable insets. This
                // runs only when the host applied the insets.
                if (hostRef.get() != null && hostRef.get().applySystemWindowInsets21(insets)) {
                    insets = insets.consumeSystemWindowInsets();

                    // Consume the display cutout as well
                    if (insets.getDisplayCutout() != null) {
                        insets = insets.consumeDisplayCutout();
                    }

                    // If the base insets were consumed, then subcomponents don't need it either
                    if (insets.isConsumed()) {
                        return insets;
                    }

                    insets = insets.consumeStableInsets();
                    return insets;
                } else {
                    return insets;
                }
            }
        });
    }

    /**
     * Returns true unless the group's class carries the {@link SkipKeyboardInset} annotation,
     * which excludes it from taking the keyboard area.
     */
    private boolean isKeyboardAreaExcluded(ViewGroup v) {
        return v.getClass().getAnnotation(SkipKeyboardInset.class) == null;
    }

    /**
     * One shared sentinel per process. Its presence in the owner's tag marks that the owner took
     * the keyboard area, and null clears the mark.
     */
    private static final Object keyboardAreaTag;
    static {
        keyboardAreaTag = new Object();
    }

    /**
     * Adjust the rectangle for an inset from one side. Depending on the affected or unaffected
     * sides adjusting for free ends, set one of the left, top, right and bottom is to 0 (zero).
     *
     * @param child Child view being adjusted
     * @param inset Existing base rectangle for an insets
     */
    public void adjustRectForLayout(View child, Rect inset) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        // ConstraintLayout children are adjusted by their parent constraints. All other layout
        // params are adjusted by gravity.
        if (lp instanceof ConstraintLayout.LayoutParams) {
            adjustRectForConstraint(child, inset, (ConstraintLayout.LayoutParams)lp);
        } else {
            adjustRectForFrame(child, inset, lp);
        }
    }

    /**
     * Adjust the rectangle for an inset from one side. Depending on the affected or unaffected
     * sides adjusting for free ends, set one of the left, top, right and bottom is to 0 (zero).
     *
     * @param child Child view being adjusted
     * @param inset Existing base rectangle for an insets
     * @param lp    ConstraintLayout.LayoutParams to help adjust insets
     */
    public void adjustRectForConstraint(View child, Rect inset, ConstraintLayout.LayoutParams lp) {
        boolean leftFree = false;
        boolean rightFree = false;
        boolean topFree = false;
        boolean bottomFree = false;

        // A wrap-content child anchored to one parent edge only touches that edge. The opposite
        // inset is therefore dropped. With both edges constrained, the left or top constraint
        // wins.
        if (lp.width == ConstraintLayout.LayoutParams.WRAP_CONTENT) {
            if (lp.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                leftFree = true;
            } else if (lp.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                rightFree = true;
            }
        }

        if (lp.height == ConstraintLayout.LayoutParams.WRAP_CONTENT) {
            if (lp.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                topFree = true;
            } else if (lp.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                bottomFree = true;
            }
        }

        // Example: inset (48,24,48,0) on a wrap-width child constrained left to parent becomes
        // (48,24,0,0).
        if (leftFree) {
            inset.right = 0;
        } else if (rightFree) {
            inset.left = 0;
        }

        if (topFree) {
            inset.bottom = 0;
        } else if (bottomFree) {
            inset.top = 0;
        }
    }

    /**
     * Adjust the rectangle for an inset from one side. Depending on the affected or unaffected
     * sides adjusting for free ends, set one of the left, top, right and bottom is to 0 (zero).
     *
     * @param child Child view being adjusted
     * @param inset Existing base rectangle for an insets
     * @param lp    Framework LayoutParams to help adjust insets
     */
    public void adjustRectForFrame(View child, Rect inset, ViewGroup.LayoutParams lp) {
        int gravity;
        // Other layout params have no gravity, and -1 means unspecified. Both fall back to
        // top|left, which is FrameLayout's default placement.
        if (lp instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams)lp).gravity;
        } else {
            gravity = -1;
        }

        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.LEFT;
        }


        // Match-parent spans both edges and keeps both insets. Horizontal centering matches
        // neither case, so both insets are kept then too.
        if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                inset.right = 0;
                break;
            case Gravity.RIGHT:
                inset.left = 0;
                break;
            }
        }

        if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                inset.bottom = 0;
                break;
            case Gravity.BOTTOM:
                // Example: a bottom-gravity wrap-height child with inset (0,24,0,48) becomes
                // (0,0,0,48).
                inset.top = 0;
                break;
            }
        }
    }

    /**
     * Attempts to apply system window insets to a view group, and its children
     * @param insets The window insets
     * @return True if any child consumed its insets
     */
    public boolean dispatchInsets(ViewGroup owner, WindowInsets insets) {
        // Must stay paired with the decrement before return, or the outermost-only traversal check
        // fails for later calls.
        ++dispatchDepth;

        // Do some early initial traversal to find subviews that wants to skip insets
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            if (dispatchDepth == 1) {
                traverseChildren(owner);
            }

            // Consume the display cutout so that no one else is affected
            insets = insets.consumeDisplayCutout();
        }

        int keyboardInsetBottom = 0;
        // Example: a 48px navigation bar under a 300px threshold is not a keyboard, so children
        // keep a 48px bottom inset.
        if (insets.getSystemWindowInsetBottom() >= minKeyboardHeight &&
                isKeyboardAreaExcluded(owner)) {
            if (owner instanceof IWindowInsetKeyboardConsumer) {
                ((IWindowInsetKeyboardConsumer)owner).onHandleKeyboard(insets.getSystemWindowInsetBottom());
            } else {
                QMUIViewHelper.setPaddingBottom(owner, insets.getSystemWindowInsetBottom());
            }

            owner.setTag(R.id.qmui_window_inset_keyboard_area_consumer, keyboardAreaTag);

            // Value 1 means the owner took the keyboard area, so children get a bottom inset of 0.
            keyboardInsetBottom = 1;
        } else {
            // Resetting to 0 and clearing the tag prevents an earlier keyboard area from lingering
            // after the keyboard hides.
            if (owner instanceof IWindowInsetKeyboardConsumer) {
                ((IWindowInsetKeyboardConsumer)owner).onHandleKeyboard(0);
            } else {
                QMUIViewHelper.setPaddingBottom(owner, 0);
            }

            owner.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
        }

        boolean changed = false;
        for (int i = 0; i < owner.getChildCount(); i++) {
            View child = owner.getChildAt(i);
            if (!needsInsetPadding(child)) {
                // A fresh Rect per child, because adjustRectForLayout zeroes sides in place.
                Rect inset = new Rect(insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        keyboardInsetBottom == 1 ? 0 : insets.getSystemWindowInsetBottom());

                adjustRectForLayout(child, inset);

                // Only the system window part is replaced, and the other inset types pass through.
                // Any child reporting consumed insets makes the result true.
                WindowInsets childWindowInsets = child.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(inset));
                changed |= (childWindowInsets.isConsumed());
            }
        }

        --dispatchDepth;

        return changed;
    }

    /**
     * Applies the given insets as padding, or hands them on to children that
     * handle insets themselves
     *
     * @param inset Window insets
     */
    public boolean applyKeyboardInsets(ViewGroup owner, Rect inset) {
        // Changes the caller's Rect: bottom is set to 0 when the owner takes the keyboard area.
        if (inset.bottom >= minKeyboardHeight &&
                isKeyboardAreaExcluded(owner)) {
            if (owner instanceof IWindowInsetKeyboardConsumer) {
                ((IWindowInsetKeyboardConsumer)owner).onHandleKeyboard(inset.bottom);
            } else {
                QMUIViewHelper.setPaddingBottom(owner, inset.bottom);
            }

            owner.setTag(R.id.qmui_window_inset_keyboard_area_consumer, keyboardAreaTag);

            inset.bottom = 0;
        } else {
            owner.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);

            if (owner instanceof IWindowInsetKeyboardConsumer) {
                ((IWindowInsetKeyboardConsumer)owner).onHandleKeyboard(0);
            } else {
                QMUIViewHelper.setPaddingBottom(owner, 0);
            }
        }

        boolean changed = false;

        for (int i = 0; i < owner.getChildCount(); i++) {
            View child = owner.getChildAt(i);
            if (!needsInsetPadding(child)) {
                // Copied per child, so one child's zeroed sides do not leak into its siblings.
                Rect inset1 = new Rect(inset);
                adjustRectForLayout(child, inset1);

                // Every non-c_2 exempt type is a ViewGroup, including CoordinatorLayout,
                // DrawerLayout and each entry of excludedTypes, so the cast holds. Those types
                // recurse instead of taking padding.
                if (isExemptFromInsets(child)) {
                    if (child instanceof c_2) {
                        changed |= ((c_2)child).applySystemWindowInsets19(inset1);
                    } else {
                        changed |= applyKeyboardInsets((ViewGroup)child, inset1);
                    }
                } else {
                    // Replaces whatever padding the child had on all four sides.
                    child.setPadding(inset1.left, inset1.top,
                            inset1.right, inset1.bottom);
                }
            }
        }

        return changed;
    }

    /**
     * Attempts to apply system window insets to a view group, and its children
     * @param insets The window insets
     * @return True if any child consumed its insets
     */
    public boolean dispatchWindowInsets(ViewGroup owner, Object insets) {
        // The object's type must match the path: WindowInsets on the platform path,
        // WindowInsetsCompat otherwise. A mismatch throws ClassCastException.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            return dispatchInsets(owner, (WindowInsets)insets);
        } else {
            return dispatchInsetsCompat(owner, (WindowInsetsCompat) insets);
        }
    }

    /**
     * Attempts to apply system window insets to a view group, and its children
     * @param insets The window insets
     * @return True if any child consumed its insets
     */
    public boolean dispatchInsetsCompat(ViewGroup owner, WindowInsetsCompat insets) {
        // Same keyboard handling as dispatchInsets, but without the skip traversal or cutout
        // consumption.
        int keyboardInsetBottom = 0;
        if (insets.getSystemWindowInsetBottom() >= minKeyboardHeight &&
                isKeyboardAreaExcluded(owner)) {
            if (owner instanceof IWindowInsetKeyboardConsumer) {
                ((IWindowInsetKeyboardConsumer)owner).onHandleKeyboard(insets.getSystemWindowInsetBottom());
            } else {
                QMUIViewHelper.setPaddingBottom(owner, insets.getSystemWindowInsetBottom());
            }

            owner.setTag(R.id.qmui_window_inset_keyboard_area_consumer, keyboardAreaTag);

            keyboardInsetBottom = 1;
        } else {
            if (owner instanceof IWindowInsetKeyboardConsumer) {
                ((IWindowInsetKeyboardConsumer)owner).onHandleKeyboard(0);
            } else {
                QMUIViewHelper.setPaddingBottom(owner, 0);
            }

            owner.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
        }

        boolean changed = false;
        for (int i = 0; i < owner.getChildCount(); i++) {
            View child = owner.getChildAt(i);
            if (!needsInsetPadding(child)) {
                int left = insets.getSystemWindowInsetLeft();
                int right = insets.getSystemWindowInsetRight();

                // In landscape, the side insets may not cover the cutout, so each side takes the
                // larger of the two. Example: left inset 0 with an 80px cutout gives 80.
                if (QMUINotchHelper.needFixLandscapeNotchAreaFitSystemWindow(owner)) {
                    Configuration cfg = owner.getResources().getConfiguration();
                    if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int leftCutout = QMUINotchHelper.getSafeInsetLeft(owner);
                        int rightCutout = QMUINotchHelper.getSafeInsetRight(owner);

                        // Take the larger of the window inset and the cutout on each side
                        left = Math.max(left, leftCutout);
                        right = Math.max(right, rightCutout);
                    }
                }

                Rect inset = new Rect(left,
                        insets.getSystemWindowInsetTop(),
                        right,
                        keyboardInsetBottom == 1 ? 0 : insets.getSystemWindowInsetBottom());

                adjustRectForLayout(child, inset);

                WindowInsetsCompat childWindowInsets = ViewCompat.dispatchApplyWindowInsets(
                        child, insets.replaceSystemWindowInsets(inset));
                // The compat dispatch result is null-checked before it is read.
                changed |= childWindowInsets != null && childWindowInsets.isConsumed();
            }
        }

        return changed;
    }
}
