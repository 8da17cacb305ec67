// Stand-in for Xiaomi MiPush's MiPushCommandMessage (the MiPush SDK is on no Maven repository). The members the
// app calls: getCommand(), getCommandArguments(), getReason(), getResultCode() (0 = success).
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(String command, List<String> arguments, long resultCode, String reason) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return arguments;
    }

    public String getReason() {
        return reason;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + command + ", arguments=" + arguments + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
