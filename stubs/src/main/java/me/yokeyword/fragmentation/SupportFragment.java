// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation is not served here), built on
// androidx Fragment: child fragments loaded into a container and shown one at a time, lazy init on the first
// visible moment, onSupportInvisible when hidden or paused, and soft-keyboard hiding.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    private FragmentAnimator fragmentAnimator;
    private boolean lazyInitDone;
    private boolean supportVisible;
    private Bundle savedState;

    public void setFragmentAnimator(FragmentAnimator animator) {
        fragmentAnimator = animator;
    }

    private FragmentTransaction transaction() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (fragmentAnimator != null) {
            // Only enter and exit animations are set, so popping runs none. Fragmentation's
            // FragmentAnimator also carries pop-enter and pop-exit animations.
            ft.setCustomAnimations(fragmentAnimator.getEnter(), fragmentAnimator.getExit());
        }
        return ft;
    }

    /** Runs a transaction on the main thread, as Fragmentation queues them there (callers may be worker threads). */
    private void onMainThread(Runnable transaction) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            transaction.run();
        } else {
            new Handler(Looper.getMainLooper()).post(transaction);
        }
    }

    /** Adds the fragments to the container; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        onMainThread(() -> {
            FragmentTransaction ft = transaction();
            for (int i = 0; i < fragments.length; i++) {
                Fragment f = fragments[i];
                // The tag appends the identity hash to the class name. Fragmentation tags a
                // fragment by its class name alone, so a lookup by class-name tag finds nothing
                // here.
                ft.add(containerId, f, f.getClass().getName() + "#" + System.identityHashCode(f));
                if (i != showPosition) ft.hide(f);
            }
            ft.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        });
    }

    /** Shows the given child fragment and hides every other child fragment. */
    public void showHideFragment(Fragment show) {
        onMainThread(() -> {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = transaction();
            for (Fragment f : fm.getFragments()) {
                if (f != show && !f.isHidden()) ft.hide(f);
            }
            ft.show(show);
            ft.commitAllowingStateLoss();
        });
    }

    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
    }

    public void popChild() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportInvisible() {
    }

    public void hideSoftInput() {
        View view = getView();
        Context context = getContext();
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) becameVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        becameInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            becameInvisible();
        } else if (isResumed()) {
            becameVisible();
        }
    }

    private void becameVisible() {
        supportVisible = true;
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    private void becameInvisible() {
        if (supportVisible) {
            supportVisible = false;
            onSupportInvisible();
        }
    }
}
