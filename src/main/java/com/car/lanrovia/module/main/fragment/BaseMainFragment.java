/*
 * Base class for the main screen's tab fragments. Each subclass supplies its tab id and theme
 * resources, and gains a shared action dialog and a night-mode pass over its views. onAttach
 * requires the host context to implement OnFragmentInteractionListener and throws otherwise, while
 * onDetach clears it, so the dialog callbacks check for null before forwarding. showActionDialog
 * refreshes loggedIn from LoginModel first, then passes that flag and the mobile number to
 * ActionDialog, whose three actions go to the listener with the caller's tag.
 */
package com.car.lanrovia.module.main.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.login.model.LoginModel;
import com.talmedex.base.dialog.ActionDialog;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightModeAware;

import java.util.LinkedList;

abstract public class BaseMainFragment extends Fragment {

    protected Boolean loggedIn = false;
    protected OnFragmentInteractionListener listener;
    protected boolean loaded = false;

    /**
     * Holds a tab's title and theme drawables. The constructor takes accent before dark, unlike
     * the order in which the fields are declared.
     */
    public class ThemeResources {
        private int titleResId;
        private int lightResId;
        private int darkResId;
        private int accentResId;

        public ThemeResources(int titleResId, int lightResId, int accentResId, int darkResId) {
            this.titleResId = titleResId;
            this.lightResId = lightResId;
            this.accentResId = accentResId;
            this.darkResId = darkResId;
        }

        public int getAccentResId() {
            return accentResId;
        }

        public int getTitleResId() {
            return titleResId;
        }

        /**
         * Read on every call, so the result follows the current NightModeConfig.isNightMode rather than the
         * value at construction.
         */
        public int getThemeResId() {
            if (NightModeConfig.isNightMode) {
                return darkResId;
            } else {
                return lightResId;
            }
        }
    }

    /**
     * One main tab as TabItemView shows it: its id, its title and its normal and selected icons.
     */
    public static class TabInfo {
        private final int tabId;
        private final int title;
        private final int normalIconRes;
        private final int selectedIconRes;

        public TabInfo(int tabId, int title, int normalIconRes, int selectedIconRes) {
            this.tabId = tabId;
            this.title = title;
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
        }

        public int getTabId() {
            return tabId;
        }

        public int getTitle() {
            return title;
        }

        public int getNormalIconRes() {
            return normalIconRes;
        }

        public int getSelectedIconRes() {
            return selectedIconRes;
        }
    }

    /**
     * Implemented by the host activity. Each method receives the tag passed to showActionDialog,
     * so a single host can tell which tab's dialog an action came from.
     */
    public interface OnFragmentInteractionListener {
        void onActionFirst(String tag);
        void onActionSecond(String tag);
        void onActionThird(String tag);
    }

    public abstract ThemeResources getResourceIds();

    /**
     * Sets loggedIn to true only when both the stored mobile and the login token are non-empty. A
     * mobile that is null or empty ends the check before the token is read.
     */
    public void updateLoginState() {

        String phone = LoginModel.getInstance().getMobile();
        if (TextUtils.isEmpty(phone)) {
            loggedIn = false;
            return;
        }

        String token = LoginModel.getInstance().getLoginToken();
        if (token.isEmpty()) {
            loggedIn = false;
            return;
        }

        loggedIn = true;
    }

    public void showActionDialog(final String tag) {
        // Refreshing first makes the dialog reflect the current login state rather than one left
        // over from an earlier call.
        updateLoginState();

        String phone = LoginModel.getInstance().getMobile();

        ActionDialog dialog = new ActionDialog(getActivity(), loggedIn, new ActionDialog.ActionListener() {
            @Override
            public void onFirst() {
                // The listener is null once onDetach has run, so a dialog action after detaching
                // is dropped.
                if (listener != null) {
                    listener.onActionFirst(tag);
                }
            }

            @Override
            public void onSecond() {
                if (listener != null) {
                    listener.onActionSecond(tag);
                }
            }

            @Override
            public void onThird() {
                if (listener != null) {
                    listener.onActionThird(tag);
                }
            }
        });

        dialog.setUserInfo(phone);
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, and attaching to any other context fails at once
        // with RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Visits root and each of its descendants once, telling every NightModeAware view the current
     * NightModeConfig.isNightMode.
     */
    protected void applyNightMode(View root) {
        LinkedList<View> queue = new LinkedList<>();
        // Both push and pop act on the head of the LinkedList, so it works as a stack and the walk
        // is depth-first. With children A then B, B is popped and processed before A.
        queue.push(root);

        while (!queue.isEmpty()) {
            View object = queue.pop();
            if (object instanceof NightModeAware) {
                NightModeAware nightModeAware = (NightModeAware) object;
                nightModeAware.applyDarkColor(NightModeConfig.isNightMode);
            }

            if (object instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) object;
                for (int i=0; i<viewGroup.getChildCount(); i++) {
                    queue.push(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Subclasses return a fixed id; MerchantServiceFragment, for example, returns 1.
     */
    public abstract int getTabId();
}
