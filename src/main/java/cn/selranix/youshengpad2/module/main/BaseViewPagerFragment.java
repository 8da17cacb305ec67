/*
 * Abstract base fragment that collects child fragments from a subclass, shows them in a ViewPager
 * with an optional page indicator, and tears the pager down when its view is destroyed.
 * onViewCreated turns off transition animations and then calls initPage, which appends
 * initFragments() to fragmentArrayList and wires a MainTabAdapter to the pager. The adapter is
 * handed this same list instance, so its page count follows the list until onDestroyView swaps the
 * adapter's list out and clears this one.
 */
package cn.selranix.youshengpad2.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment;

import com.talmedex.base.base.BaseFragment;
import com.talmedex.base.view.PagePointLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseViewPagerFragment extends UIDiagBaseFragment {
    public static final String INDEX = "INDEX";
    public static final String TYPE = "TYPE";
    protected ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    protected PagePointLayout mPointLayout;
    protected ViewPager mViewPager;
    protected int pageSize = 10;

    /**
     * initPage calls this twice per setup, once for the null check and again for addAll, so only
     * the second call's result is what gets added.
     */
    public abstract List<BaseFragment> initFragments();

    private void initViewPagerAndPointLayout() {
        this.mViewPager = (ViewPager) this.mRootView.findViewById(R.id.viewpager);
        // Nothing is wired when the layout has no viewpager view or the subclass supplied no
        // fragments; mPointLayout then stays unset.
        if (this.mViewPager != null && this.fragmentArrayList.size() > 0) {
            MainTabAdapter mainTabAdapter = new MainTabAdapter(getChildFragmentManager(), this.fragmentArrayList);
            // Keeps two pages on each side of the current one alive, instead of the ViewPager
            // default of one.
            this.mViewPager.setOffscreenPageLimit(2);
            this.mViewPager.setAdapter(mainTabAdapter);
            this.mPointLayout = (PagePointLayout) this.mRootView.findViewById(R.id.page_point_layout);
            PagePointLayout pagePointLayout = this.mPointLayout;
            if (pagePointLayout != null) {
                pagePointLayout.setViewPager(this.mViewPager);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_pager;
    }

    public void initPage() {
        if (initFragments() != null) {
            this.fragmentArrayList.addAll(initFragments());
        }
        initViewPagerAndPointLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception during teardown is printed and swallowed, so onDestroyView still returns
        // normally.
        try {
            // Detaches each page through the adapter, using its list index as the page position.
            for (int i = 0; i < this.fragmentArrayList.size(); i++) {
                this.mViewPager.getAdapter().destroyItem(this.mViewPager, i, this.fragmentArrayList.get(i));
            }
            // Gives the adapter an empty list before the shared list is cleared below.
            if (!(this.mViewPager == null || this.mViewPager.getAdapter() == null)) {
                ((MainTabAdapter) this.mViewPager.getAdapter()).clean();
            }
            this.mViewPager.removeAllViews();
            if (this.fragmentArrayList != null) {
                this.fragmentArrayList.clear();
            }
            if (this.mPointLayout != null) {
                this.mPointLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Passing 0 for both animation resources turns off the enter and exit animations for this
        // fragment.
        setFragmentAnimator(new FragmentAnimator(0, 0));
        initPage();
    }
}
