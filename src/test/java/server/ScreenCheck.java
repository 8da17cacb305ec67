package server;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the controls of a laid-out screen that a user can't use (0 px, off the screen, not reached by a touch). */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** Taps view as a finger does, where a touch reaches it: the touch goes through its window's views, so a covered or 0-px view misses it. */
    public static void touch(View view) {
        android.os.SystemClock.sleep(600); // the app drops taps that come too fast after one another
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = rectIn(root, view);
        int[] point = reachable(root, view, new int[] {0, 0, root.getWidth(), root.getHeight()});
        float x = point == null ? (at[0] + at[2]) / 2f : point[0];
        float y = point == null ? (at[1] + at[3]) / 2f : point[1];
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** One line for each shown control (a view with a click listener) under root that is 0 px, off root's area or covered wherever a touch lands on it. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, faults);
        return faults;
    }

    private static void collect(View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners() && view != root) {
            int[] at = rectIn(root, view);
            String name = name(view);
            View scroller = scroller(view, root);
            int[] area = scroller == null ? new int[] {0, 0, root.getWidth(), root.getHeight()} : rectIn(root, scroller);
            if (at[2] <= at[0] || at[3] <= at[1]) {
                faults.add(name + " is 0 px");
            } else if (scroller == null && (at[0] < 0 || at[1] < 0 || at[2] > area[2] || at[3] > area[3])) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1] + "-" + at[2] + "," + at[3]);
            } else if (scroller != null && (at[2] <= area[0] || at[3] <= area[1] || at[0] >= area[2] || at[1] >= area[3])) {
                return; // scrolled out of sight: reached by scrolling
            } else if (reachable(root, view, area) == null) {
                int x = (Math.max(at[0], area[0]) + Math.min(at[2], area[2])) / 2;
                int y = (Math.max(at[1], area[1]) + Math.min(at[3], area[3])) / 2;
                View got = receiver(root, root, x, y);
                faults.add(name + " is covered by " + (got == null ? "nothing that takes the touch" : name(got)));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(root, group.getChildAt(i), faults);
            }
        }
    }

    /** A point of view (in root's coordinates, within area) where a touch reaches it or a view inside it; null if none does. */
    private static int[] reachable(View root, View view, int[] area) {
        int[] at = rectIn(root, view);
        int left = Math.max(at[0], area[0]);
        int top = Math.max(at[1], area[1]);
        int right = Math.min(at[2], area[2]);
        int bottom = Math.min(at[3], area[3]);
        for (int[] f : new int[][] {{2, 2}, {1, 2}, {3, 2}, {2, 1}, {2, 3}, {1, 1}, {3, 1}, {1, 3}, {3, 3}}) { // quarters, centre first
            int x = left + (right - left) * f[0] / 4;
            int y = top + (bottom - top) * f[1] / 4;
            View got = receiver(root, root, x, y);
            if (got != null && within(got, view)) {
                return new int[] {x, y};
            }
        }
        return null;
    }

    /** The view that a touch at x,y of root goes to: the last-drawn shown clickable view there, children first. */
    private static View receiver(View root, View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = rectIn(root, view);
        if (x < at[0] || y < at[1] || x >= at[2] || y >= at[3]) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View got = receiver(root, group.getChildAt(i), x, y);
                if (got != null) {
                    return got;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static View scroller(View view, View root) {
        for (View v = view.getParent() instanceof View ? (View) view.getParent() : null; v != null && v != root.getParent();
                v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                    || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager) {
                return v;
            }
        }
        return null;
    }

    /** left, top, right, bottom of view in root's coordinates. */
    private static int[] rectIn(View root, View view) {
        int[] r = new int[2];
        int[] v = new int[2];
        root.getLocationInWindow(r);
        view.getLocationInWindow(v);
        int left = v[0] - r[0];
        int top = v[1] - r[1];
        return new int[] {left, top, left + view.getWidth(), top + view.getHeight()};
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        return view.getClass().getSimpleName() + id;
    }
}
