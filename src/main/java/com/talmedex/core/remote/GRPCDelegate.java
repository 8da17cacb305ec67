/*
 * Supplies default handlers for gRPC connection and diagnostic events that only write an info
 * entry under the tag "GRPCDelegate". Subclasses can override a handler to act on an event; a
 * handler left alone just leaves a log line.
 */
package com.talmedex.core.remote;

import app.log2.LogUtils;

import app.proto.ConnectFailEvent;
import app.proto.DiagnosticRequest;
import app.proto.FaultCodeListResponse;
import app.proto.RouteMessage;
import app.proto.StringListCountMessage;

import java.util.List;

public class GRPCDelegate {
    public void onConnectClientSuccess() {
        LogUtils.info("GRPCDelegate", "grpcConnectClientSuccess");
    }

    /**
     * Prefixes the message with grpcDataLog and a full-width colon, unlike onLog, which logs the
     * message bare.
     */
    public void onDataLog(String msg) {
        LogUtils.info("GRPCDelegate", "grpcDataLog：" + msg);
    }

    public void onDisconnect() {
        LogUtils.info("GRPCDelegate", "grpcDisconnect");
    }

    /**
     * Both values are dropped; only the event name is logged.
     */
    public void onFullConnectInitInfo(String value1, String value2) {
        LogUtils.info("GRPCDelegate", "grpcFullConnectInitInfo ");
    }

    public void onGetEcuList() {
        LogUtils.info("GRPCDelegate", "grpcGetECUList");
    }

    public void onGetFaultCodeListResponse(FaultCodeListResponse response) {
        LogUtils.info("GRPCDelegate", "grpcGetFaultCodeListResponse:" + response);
    }

    /**
     * The request is not logged here or in onSetLongCode, only the event name.
     */
    public void onGetLongCode(DiagnosticRequest request) {
        LogUtils.info("GRPCDelegate", "grpcGetLongCode ");
    }

    public void onGetTool32Detail(RouteMessage routeMessage) {
        LogUtils.info("GRPCDelegate", "grpcGetTool32Detail " + routeMessage);
    }

    public void onGetTool32NameList(List<String> names) {
        LogUtils.info("GRPCDelegate", "grpcGetTool32NameList：" + names);
    }

    /**
     * Positional format specifiers: %1$d and %2$d take the two long ids, %3$s and %4$s the mobile
     * and nickname, e.g. ids 7 and 9 give userid: 7, userCompanyID: 9.
     */
    public void onGetUserInfo(long userId, long userCompanyId, String userMobile, String userNickname) {
        LogUtils.info("GRPCDelegate", String.format("grpcGetUserInfo userid: %1$d, userCompanyID: %2$d, userMobile: %3$s, userNickname: %4$s", userId, userCompanyId, userMobile, userNickname));
    }

    /**
     * Logs the event through its toString, as onGetTool32Detail does with the route message.
     */
    public void onGetVolkswagenDtc(ConnectFailEvent e) {
        LogUtils.info("GRPCDelegate", "grpcGetVolkswagenDTC " + e);
    }

    public void onLog(String message) {
        LogUtils.info("GRPCDelegate",message);
    }

    public void onNoComServer() {
        LogUtils.info("GRPCDelegate", "grpcNoComServer");
    }

    /**
     * The message payload is not logged, only the event name.
     */
    public void onSendDataObd2Struct(StringListCountMessage message) {
        LogUtils.info("GRPCDelegate", "grpcSendDataOBD2Struct");
    }

    public void onSetLongCode(DiagnosticRequest request) {
        LogUtils.info("GRPCDelegate", "grpcSetLongCode");
    }

    public void onTcpInitInfo(String userName, String userPassword) {
        // the password is masked so it never reaches the log
        LogUtils.info("GRPCDelegate", String.format("TCP Username %1$s Password %2$s", userName, "******"));
    }

    /**
     * The BMW handlers from here on carry no data and log only their event name.
     */
    public void onBmwObdConnectFailed() {
        LogUtils.info("GRPCDelegate", "grpcBMWOBDConnectFailed");
    }

    public void onBmwObdInitFinish() {
        LogUtils.info("GRPCDelegate", "grpcBMWOBDInitFinish");
    }

    public void onBmwTcpConnectCarZgwFailed() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPConnectCarZGWFailed");
    }

    public void onBmwTcpConnectingCarZgw() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPConnectingCarZGW");
    }

    public void onBmwTcpDisconnect() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPDisconnect");
    }

    public void onBmwTcpGetZgwIpFailed() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPGetZGWIPFailed");
    }

    public void onBmwTcpGetZgwIpWithTcp() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPGetZGWIPWithTCP");
    }

    public void onBmwTcpGetZgwIpWithObd() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPGetZGWIPWithOBD");
    }

    public void onBmwTcpStart() {
        LogUtils.info("GRPCDelegate", "grpcBMWTCPStart");
    }

}
