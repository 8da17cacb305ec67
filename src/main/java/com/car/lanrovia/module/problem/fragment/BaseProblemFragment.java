/*
 * Defines what each tab page of the message pager supplies: a numeric id, matching one of the two
 * constants, and a TabInfo holding the title's string resource id, which the tab adapter resolves.
 */
package com.car.lanrovia.module.problem.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseProblemFragment extends Fragment {
    private static final String TAG = "BaseProblemFragment";

    public static final int FRAGMENT_INTERACTIVE_MESSAGE = 0;
    public static final int FRAGMENT_SYSTEM_MESSAGE = 1;

    public abstract int getFragmentId();

    public abstract TabInfo getTab();

    public class TabInfo {
        private int titleRes;

        // int: resource id
        public TabInfo(int title) {
            titleRes = title;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
