/*
 * Holds a private cid that can be set only through the chainable setCid.
 */
package com.lanrovia.interfaces.data;

public class RemoteServiceInfoData extends BaseData {

    private int cid;

    public RemoteServiceInfoData setCid(int cid) {
        this.cid = cid;

        return this;
    }
}
