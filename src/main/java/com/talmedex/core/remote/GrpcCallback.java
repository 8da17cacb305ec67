/*
 * Declares the full set of gRPC events a listener receives, from connection setup and teardown
 * through raw data to send, credentials, user info, fault codes and log text, each delivered as a
 * void call with its payload.
 */
package com.talmedex.core.remote;

import app.proto.ConnectFailEvent;
import app.proto.DiagnosticRequest;
import app.proto.EnumCountMessage;
import app.proto.FaultCodeListResponse;
import app.proto.RouteMessage;
import app.proto.StringListCountMessage;
import app.proto.VehicleInfo;

import com.google.protobuf.ByteString;

import java.util.List;

public interface GrpcCallback {

    void grpcConnectClientSuccess();
    void grpcSetNetworkSwitch(String networkSwitchName);
    void grpcGetECUList();
    void grpcDisconnect();
    void grpcCreateNetwork(VehicleInfo vehicleInfo);
    void grpcNetworkCheckChannel(EnumCountMessage enumCountMessage);
    /**
     * Carries an index with the raw bytes, while grpcSendTCP, grpcSendOBD and
     * grpcSendYS3OriginDate carry bytes alone.
     */
    void grpcSendNetwork2(int index, ByteString itemData);
    void grpcSetFullConnectYS3Model();
    void grpcSetFullConnectTCPModel();
    void grpcLog(String log);
    void grpcInitFinish();
    /**
     * This and grpcTcpInitInfo hand over a user name and password as plain strings;
     * GRPCDelegate.onTcpInitInfo masks the password before logging.
     */
    void grpcFullConnectInitInfo(String userName,String userPassword);
    void grpcConnectCarFinish();
    void grpcTcpInitInfo(String userName,String userPassword);
    void grpcSetLongCode(DiagnosticRequest request);
    void grpcNoComServer();
    void grpcGetLongCode(DiagnosticRequest request);
    void grpcTcpRestart();
    void grpcSendTCP(ByteString itemData);
    void grpcSendDataOBD2Struct(StringListCountMessage stringListCount);
    void grpcGetUserInfo(long userID, long userCompanyID, String userMobile, String userNickname);
    void grpcDataLog(String logString);
    void grpcGetTool32NameList(List<String> tool32Names);
    void grpcGetTool32Detail(RouteMessage routeMessage);
    void grpcGetVolkswagenDTC(ConnectFailEvent event);
    void grpcSendYS3OriginDate(ByteString data);
    void grpcGetFaultCodeListResponse(FaultCodeListResponse  response);
    void grpcSendOBD(ByteString data);

}
