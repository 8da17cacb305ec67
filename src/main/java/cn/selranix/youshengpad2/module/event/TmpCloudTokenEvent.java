/*
 * Mutable holder that pairs an integer type and a bucket name with a temporary cloud token bean.
 * All three are set in one constructor call and can be read or replaced field by field afterwards.
 */
package cn.selranix.youshengpad2.module.event;

import ca.Keep2;

import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean;

@Keep2
public final class TmpCloudTokenEvent {
    private String buckName;
    private TmpCloudTokenBean tokenBean;
    /**
     * The type value is stored exactly as given; nothing in this class checks or limits its range.
     */
    private int type;

    public TmpCloudTokenEvent(int type, String buckName, TmpCloudTokenBean tokenBean) {
        this.type = type;
        this.buckName = buckName;
        this.tokenBean = tokenBean;
    }

    public final String getBuckName() {
        return this.buckName;
    }

    public final TmpCloudTokenBean getTokenBean() {
        return this.tokenBean;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBuckName(String buckName) {
        this.buckName = buckName;
    }

    public final void setTokenBean(TmpCloudTokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
