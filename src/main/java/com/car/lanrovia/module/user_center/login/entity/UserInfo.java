/*
 * Holds a user's profile as string fields plus two int flags, each reached through a getter and
 * setter that store values without checks.
 */
package com.car.lanrovia.module.user_center.login.entity;

import ca.Keep2;

import com.alibaba.fastjson.annotation.JSONField;
import com.lanrovia.interfaces.IEntity;

@Keep2
public final class UserInfo implements IEntity {
    /**
     * Every string field stays null until it is set or filled from input.
     */
    private String avatar;
    private String mobile;
    private String nickname;
    private String openid;
    private String sex;
    /**
     * uid is text here, unlike the int uid in LoginEntity.
     */
    private String uid;

    /**
     * fastjson reads and writes this field under the key is_public_testing rather than
     * public_testing.
     */
    @JSONField(name = "is_public_testing")
    private int public_testing;

    /**
     * Maps the is_password key to an int; it stores that number, not any password text.
     */
    @JSONField(name = "is_password")
    private int password;

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public int getPassword() {
        return password;
    }

    public int getPublic_testing() {
        return public_testing;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setPublic_testing(int public_testing) {
        this.public_testing = public_testing;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
