package ui.status;

import com.customchad.library.R;

/**
 * Description: 小的内容展示，如dialog中的内容
 */
public class QuickViewStatus extends BaseStatusView {

    @Override
    public int getLayoutRes() {
        return R.layout.quick_view_load_status;
    }

    @Override
    protected void initViews() {
        // status codes: 1 loading, 2 no data, 3 no net, 4 failed
        bindStatusView(4, R.id.load_filed);
        bindStatusView(1, R.id.load_loading);
        bindStatusView(2, R.id.load_no_data);
        bindStatusView(3, R.id.load_no_net);
    }
}
