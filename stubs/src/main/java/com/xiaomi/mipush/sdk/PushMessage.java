// Stand-in for Xiaomi MiPush's message class (the MiPush SDK is on no Maven repository). The members carry the
// names the app calls: a() the alias, c() the content, l() the topic, m() the user account.
package com.xiaomi.mipush.sdk;

public class PushMessage {
    private final String content;
    private final String alias;
    private final String topic;
    private final String userAccount;

    public PushMessage(String content, String alias, String topic, String userAccount) {
        this.content = content;
        this.alias = alias;
        this.topic = topic;
        this.userAccount = userAccount;
    }

    public String a() {
        return alias;
    }

    public String c() {
        return content;
    }

    public String l() {
        return topic;
    }

    public String m() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "PushMessage{content=" + content + ", alias=" + alias + ", topic=" + topic + ", userAccount=" + userAccount + "}";
    }
}
