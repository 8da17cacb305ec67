/*
 * Carries the appid, randstr and ticket strings that the picture code dialog parses from its page;
 * the dialog treats an empty ticket as no result.
 */
package com.car.lanrovia.module.user_center.login.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

@Keep2
public final class VerifyCodeEntity implements IEntity {

    private String appid;

    private String randstr;

    private String ticket;

    public String getAppid() {
        return appid;
    }

    public String getRandstr() {
        return randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
