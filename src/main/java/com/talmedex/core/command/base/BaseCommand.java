/*
 * Base for command sequences that are sent one at a time over a ProgressCallback connection and
 * answered through a DataListener. sendCommand checks the connection and idle state, stores the
 * callback, loads the command list and starts sendNext. Each send sets waitingForReply, and each
 * complete reply reaches the subclass's handleResponse before the next command goes out. When the
 * last reply is not claimed by the subclass, or on a timeout or error, finishCommand resets the
 * state and posts the result to the main thread. A non-zero commandStatus makes checkValid reject
 * any new sequence.
 */
package com.talmedex.core.command.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import callback.OperationCallback;
import callback.ProgressCallback;

import app.bluetooth.BluetoothService;
import app.bluetooth.DataListener;
import app.bluetooth.ObdType;

import app.config.AppConfig;

import logger.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCommand {
    public static boolean isUpgrading = false;
    public static boolean isCancelled = false;

    /**
     * Static and bound to the main looper, so results posted by finishCommand from any instance
     * run on the UI thread.
     */
    protected static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            BluetoothService.getInstance().resetWithListener(null);
        }
    };

    protected Context context;
    protected List<String> commandList = new ArrayList<String>();
    /**
     * Index of the next command to send. It is advanced before the reply arrives, so after the
     * last send it equals commandList.size().
     */
    protected int sendIndex = 0;
    /**
     * 0 means idle. reset puts it back to 0, and so does running out of commands in sendNext.
     */
    protected int commandStatus = 0;
    protected OperationCallback callback = null;
    protected ProgressCallback connection = null;
    /**
     * True between a send and its reply; while it is set, sendNext returns at once, so only one
     * command is ever outstanding.
     */
    protected boolean waitingForReply = false;

    // 升级超时后按失败处理
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log("升级包发完后3分钟后还没收到蓝牙复位指令，则执行超时，提示升级失败");
            UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(10);
            handleError();
        }
    };

    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            handleError();
        }
    };

    /**
     * A null callback is rejected without any notification. A missing or closed connection, or a
     * busy command, gets onWriteCallback(false) called directly on the current thread. The
     * callback is stored for finishCommand only when validation passes.
     */
    protected boolean checkValid(OperationCallback cb) {
        if (cb == null) return false;

        if (connection == null || !connection.isConnected()) {
            Logger2.debug("BaseCommand", "checkValid disconnect");
            cb.onWriteCallback(false);

            return false;
        }

        if (commandStatus != 0) {
            Logger2.debug("BaseCommand", "checkValid false mCommandStatus " + commandStatus);
            cb.onWriteCallback(false);

            return false;
        }

        this.callback = cb;

        return true;
    }

    /**
     * Replaces the command list, rewinds to index 0, records statusCode and, if the command was
     * idle, sends the first entry at once.
     */
    protected void sendCommand(String[] commandArray, final int statusCode, String message, boolean needMessage, OperationCallback cb) {
        if (!checkValid(cb)) return;

        if (needMessage) notifyMessage(message);

        setCommandArray(commandArray);
        sendIndex = 0;

        if (commandStatus == 0) {
            commandStatus = statusCode;
            sendNext();
        } else {
            commandStatus = statusCode;
        }
    }

    protected abstract boolean handleResponse(String response);

    // 重置Command所有属性
    protected void reset() {
        // Leaves callback, connection and context untouched; finishCommand and cancel clear the
        // callback themselves.
        waitingForReply = false;
        commandList.clear();
        sendIndex = 0;
        commandStatus = 0;
    }

    // 关闭收发通道
    protected void stopConnection() {
        if (connection != null) connection.close();
    }

    protected String getStringById(int resId) {
        if (context == null) return "";

        return context.getString(resId);
    }

    protected void handleError() {
        // Removing a pending timeout first keeps timeoutRunnable from calling handleError a second
        // time later.
        mainHandler.removeCallbacks(timeoutRunnable);
        BluetoothService.getInstance().deferredState = 2;
        waitingForReply = false;
        Logger2.debug("BaseCommand", "handleErrorCommand ");
        stopConnection();
        finishCommand(false);
    }

    protected void handleMessageBack(String message) {
        Logger2.debug("BaseCommand", "handleMessageBack msg:" + message);
        // 全部指令已发送且子类未处理该返回时，结束本次指令
        if(sendIndex == commandList.size() && !handleResponse(message)){
            stopConnection();
            finishCommand(true);
        }
    }

    public void finishCommand(final boolean success, final Object... results) {
        Logger2.debug("BaseCommand", "didcall " + success);
        // The state is reset before the callback is posted, so the callback sees an idle command
        // and can start another one.
        // The field is cleared before posting, so a second finishCommand finds null and cannot
        // report twice.
        final OperationCallback cb = callback;
        callback = null;
        reset();

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onWriteCallback(success, results); // hands on to onResult too
                }
            }
        });

        // Runs on the caller's thread right after the post, for success and failure alike.
        AppConfig.getInstance().logEvent("bluetooth_communication_log", "升级OBD", success ? "成功": "失败", "升级失败", 0);
    }

    // 取消commands指令发送
    public void cancel() {
        // Only clears state. The pending callback is cleared without being called.
        callback = null;
        // The connection stays open and nothing is removed from mainHandler.
        reset();
    }


    // 发送下一条指令
    protected void sendNext() {
        // Returning while a reply is pending keeps a second command from being sent on top of the
        // first.
        if (waitingForReply) return;

        if (sendIndex >= commandList.size()) {
            // Reaching the end only marks the command idle; it does not call finishCommand.
            commandStatus = 0;
            Logger2.debug("BaseCommand", "send code message end!");
        } else {
            String command = commandList.get(sendIndex);

            // 1:命令前加#是需要延迟，#1，延迟1s
            if (command.startsWith("#")) {
                // The digits after # are seconds, so "#2" sleeps 2000 ms. The sleep blocks
                // whichever thread called sendNext, and a non-numeric suffix makes parseInt throw
                // NumberFormatException.
                long time = Integer.parseInt(command.substring(1)) * 1000;
                try {
                    Thread.sleep(time);
                    sendIndex++;
                    // A delay as the final entry ends the sequence with success, because no reply
                    // will arrive to trigger handleMessageBack.
                    if (sendIndex >= commandList.size()) {
                        commandStatus = 0;
                        stopConnection();
                        finishCommand(true);
                        return;
                    }
                    // Recursion moves on to the entry after the delay, so a run of delays nests
                    // one call per entry.
                    sendNext();
                    return;
                } catch (InterruptedException e) {
                    Logger2.error("Error", e);
                }
            }

            // Progress reports the zero-based index before it is advanced, for example 0 of 3 for
            // the first command.
            notifyProgress(sendIndex, commandList.size());
            String cmd = commandList.get(sendIndex);

            // YS2nd gets the command terminated with \n\r; other protocols receive the string as
            // listed.
            if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
                cmd += "\n\r";
            }

            sendIndex++;
            Logger2.debug("BaseCommand", "send data: " + cmd);

            if(connection != null) {
                // Set before send so that a reply delivered synchronously inside send is still
                // matched to this command.
                waitingForReply = true;
                connection.send(cmd, new DataListener() {
                    @Override
                    public void onDataReceive(String data) {
                        Logger2.debug("BaseCommand", "onDataReceive " + data);
                        // Cleared on every callback, so an empty or partial reply that is ignored
                        // below still leaves sendNext free to send.
                        waitingForReply = false;
                        if(TextUtils.isEmpty(data)) return;

                        // A reply counts as complete when it ends with '>', or on YS3rd whenever
                        // the data is non-empty; other fragments never reach handleResponse.
                        if(data.endsWith(">") || (BluetoothService.getInstance().getProtocol() == ObdType.YS3rd)) {
                            handleMessageBack(data);
                            // handleMessageBack may already have finished and reset the command;
                            // sendNext then finds an empty list and only marks it idle.
                            if(!waitingForReply){
                                sendNext();
                            }
                        }
                    }

                    @Override
                    public void timeout() {
                        // A timeout on any single command fails the whole sequence.
                        handleError();
                    }
                });
            }else{
                Logger2.debug("BaseCommand", "NullPointerException:progress listener is null");
            }
        }
    }

    protected void notifyProgress(int index, int total) {
        if (connection != null) connection.onProgress(index, total);
    }

    public void setContext(Context c) {
        context = c;
    }

    public void setConnection(ProgressCallback conn) {
        this.connection = conn;
    }

    protected void setCommands(List<String> commands) {
        commandList.clear();
        commandList.addAll(commands);
    }

    protected void setCommandArray(String[] commands) {
        setCommands(Arrays.asList(commands));
    }

    protected void notifyMessage(String message) {
        if(connection != null)
            connection.showMessage(message);
    }
}
