// Stand-in for Xiaomi MiPush's message class (the MiPush SDK is on no Maven repository). The members the app
// calls: getAlias(), getContent(), getTopic(), getUserAccount().
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String content;
    private final String alias;
    private final String topic;
    private final String userAccount;

    public MiPushMessage(String content, String alias, String topic, String userAccount) {
        this.content = content;
        this.alias = alias;
        this.topic = topic;
        this.userAccount = userAccount;
    }

    public String getAlias() {
        return alias;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "PushMessage{content=" + content + ", alias=" + alias + ", topic=" + topic + ", userAccount=" + userAccount + "}";
    }
}
