// Stand-in for Xiaomi MiPush's CommandMessage (the MiPush SDK is on no Maven repository). The members carry the
// names the app calls: b() the command, c() its arguments, d() the reason, h() the result code (0 = success).
package com.xiaomi.mipush.sdk;

import java.util.List;

public class CommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;
    private final String reason;

    public CommandMessage(String command, List<String> arguments, long resultCode, String reason) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String b() {
        return command;
    }

    public List<String> c() {
        return arguments;
    }

    public String d() {
        return reason;
    }

    public long h() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + command + ", arguments=" + arguments + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
