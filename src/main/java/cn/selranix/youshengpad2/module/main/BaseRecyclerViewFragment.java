/*
 * Abstract base fragment that supplies a layout holding a RecyclerView and looks that view up, so
 * subclasses can use mRecyclerView once onViewCreated has run.
 */
package cn.selranix.youshengpad2.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.selranix.youshengpad2.R;

import com.talmedex.base.base.BaseFragment;

public abstract class BaseRecyclerViewFragment extends BaseFragment {
    protected RecyclerView mRecyclerView;

    private void initRecyclerView() {
        this.mRecyclerView = (RecyclerView) this.mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // Looks up the RecyclerView before calling the superclass, so code reached from
        // super.onViewCreated can already read mRecyclerView.
        initRecyclerView();
        super.onViewCreated(view, bundle);
    }
}
