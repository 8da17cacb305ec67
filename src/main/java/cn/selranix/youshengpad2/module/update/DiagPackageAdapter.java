/*
 * List adapter for DiagnosisPackageBean items; it only passes its row layout to BaseCommonAdapter
 * and overrides nothing.
 */
package cn.selranix.youshengpad2.module.update;

import ca.Keep2;

import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter;

@Keep2
public final class DiagPackageAdapter extends BaseCommonAdapter<DiagnosisPackageBean> {

    public DiagPackageAdapter() {
        super(R.layout.item_diag_packaage_bundle_list);
    }
}
