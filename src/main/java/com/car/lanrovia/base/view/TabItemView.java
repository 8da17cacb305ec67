/*
 * A tab-bar cell inflates its layout once at construction, then shows a title and an icon taken
 * from a TabInfo. setTab stores the info and fills in the title, while setSelect stores the
 * selection flag, which picks the icon through updateIcon and recolors the title. The two calls
 * may come in either order, because updateIcon does nothing until an info is set.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.fragment.BaseMainFragment;
import com.talmedex.base.widget.nightmode.NightTextView;

public class TabItemView extends RelativeLayout {
    private BaseMainFragment.TabInfo tabInfo;
    private ImageView iconView;
    private NightTextView titleView;
    /**
     * Kept separately from tabInfo so a selection made before setTab still picks the right icon
     * once the tab arrives.
     */
    private boolean selected = false;

    public TabItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_tab_item, this, true);
        iconView = findViewById(R.id.iv_tab_icon);
        titleView = findViewById(R.id.tv_tab_title);
        findViewById(R.id.iv_tab_red_dot);
    }

    /**
     * Needs an earlier setTab with a non-null info, since tabInfo stays null until then.
     */
    public int getTabId() {
        return tabInfo.getTabId();
    }

    public void setSelect(boolean bool) {
        selected = bool;

        updateIcon();

        titleView.setTextColor(selected ? getResources().getColor(R.color.color_0078FF
        ) : getResources().getColor(R.color.color_subtitle));
    }

    // Shows the selected or normal icon depending on the current selection state.
    public void updateIcon() {
        // Guards calls from setSelect that come before any tab has been set.
        if (tabInfo != null) {
            iconView.setBackgroundResource(
                    selected ? tabInfo.getSelectedIconRes() : tabInfo.getNormalIconRes());
        }
    }

    public void setTab(BaseMainFragment.TabInfo tabInfo) {
        // A null info is ignored, so the previous tab's title and icon stay shown.
        if (tabInfo == null) {
            return;
        }
        this.tabInfo = tabInfo;
        titleView.setText(this.tabInfo.getTitle());
        updateIcon();
    }
}
