/*
 * Holds three integers about a store's availability (days, overdue and status); none is computed
 * or checked here, and all default to 0.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
final public class StoreAvailableStatusBean {
    private int days;
    private int overdue;
    private int status;

    public final int getDays() {
        return this.days;
    }

    public final int getOverdue() {
        return this.overdue;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
