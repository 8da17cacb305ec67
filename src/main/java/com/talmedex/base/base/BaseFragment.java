/*
 * Base fragment that inflates its root view once from getLayoutId and reuses that same view
 * whenever the fragment's view is recreated. Each view creation runs initFragment, which registers
 * the fragment with RxBus, turns off transition animation and calls initView and then initData.
 * The RxBus registration made in onCreate is removed in onDestroy. Back presses and pops go to the
 * hosting SupportActivity captured in onAttach.
 */
package com.talmedex.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFragment extends SupportFragment {

    private static String TAG = "BaseFragment";
    /**
     * Inflated once and kept for the fragment's lifetime; getView, findViewById and loseFocus all
     * work on it and need onCreateView to have run first.
     */
    protected View mRootView;
    /**
     * Set in onAttach and null before it, so finish and pop must not be called before attach.
     */
    private SupportActivity mActivity;

    protected <T extends View> T findViewById(@IdRes int id) {
        return getView().findViewById(id);
    }

    public void finish() {
        // Pops the host activity's fragment stack, not this fragment's child stack.
        getBindingActivity().pop();
    }

    public SupportActivity getBindingActivity() {
        return mActivity;
    }

    @NonNull
    @Override
    public View getView() {
        return mRootView;
    }

    protected void initFragment() {
        initPostman();

        // Zero for both enter and exit means no animation resource, so transitions show no
        // animation.
        setFragmentAnimator(new FragmentAnimator(0, 0));

        initView();
        initData();
    }

    public void initPostman() {
        try {
            // Runs from onCreate and again on every view creation; the catch makes the repeated
            // registrations harmless.
            RxBus.get().register(this);
        } catch (IllegalArgumentException alreadyRegistered) {
            // RxBus keeps one registration per object and refuses a second one
        }
    }

    /**
     * 失去焦点 (如设置不可编辑后的EditText)
     */
    public void loseFocus() {
        // Making the root focusable in touch mode and requesting focus takes focus off any child,
        // such as an EditText.
        mRootView.setFocusable(View.FOCUSABLE);
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity throws when the fragment is not attached, and the cast fails unless the
        // host is a SupportActivity.
        mActivity = (SupportActivity) requireActivity();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed: the host pops its stack, and returning true keeps the activity
        // from handling the press again.
        pop();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPostman();
    }

    @Override
    public void onDestroy() {
        try {
            RxBus.get().unregister(this);
        } catch (IllegalArgumentException notRegistered) {
            // Nothing was registered for this object
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null && getLayoutId() > 0) {
            // Inflating with a null parent means the root element's XML layout parameters are not
            // applied.
            mRootView = inflater.inflate(getLayoutId(), null);
        }
        //先把 mRootView 从已有的父布局中移除
        ViewGroup mep = (ViewGroup) mRootView.getParent();
        if (mep != null) {
            mep.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    public void onActivityBackPressed() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the root is cached, initView and initData run again on the same views when the
        // fragment comes back from the back stack.
        initFragment();
    }

    @Override
    public void pop() {
        getBindingActivity().pop();
    }

    public void popToSub() {
        // Pops this fragment's child fragment stack rather than the activity's stack.
        super.popChild();
    }


    protected abstract void initView();
    protected abstract int getLayoutId();
    protected abstract void initData();
}
