/*
 * Maps command numbers to named constants for the protobuf-lite runtime. Each constant stores its
 * wire number, which getNumber returns, and forNumber goes the other way, from a number to its
 * constant. Declaration order does not follow the numbers, so ordinal() and getNumber() differ for
 * several constants, and only getNumber belongs on the wire. No two constants share a number, so a
 * number maps to at most one constant, and gaps such as 11 or 106 map to none.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum CommandType implements Internal.EnumLite {
    /**
     * Number 0 is the default, so a CommandRequest holding Init writes no command field at all.
     */
    Init(0),
    ConnectCar(1),
    Disconnect(2),
    Reset(3),
    RefreshSession(4),
    RemoteID(5),
    ClientID(6),
    /**
     * Declared before RunJob (7) and RunJobResponse (8), so its ordinal is lower than theirs
     * although its number is higher.
     */
    InitFinish(9),
    DisconnectToRemote(12),
    DisconnectToClient(13),
    RunJob(7),
    RunJobResponse(8),
    NoComServer(10),
    /**
     * From here on the numbers fall into bands: 100s, 200s, 300, 500s, 600s and the thousands up
     * to 5004. forNumber's nested switches follow these bands.
     */
    ConsoleOutput(100),
    TOOL32(101),
    TCP(102),
    OBD(105),
    FullConnect(110),
    /**
     * Declared after FullConnect (110) though its number is 103. TCPRestart (104) and
     * OBDComServerFull (107) are placed out of numeric order in the same way.
     */
    OBDMultipleMessage(103),
    TCPRestart(104),
    OBDComServerFull(107),
    LongCode(108),
    CAN(109),
    UDP(111),
    Network(112),
    CarplayCK(113),
    BMW(114),
    YS3(115),
    DataConsoleOutput(200),
    DataTCP(201),
    DataOBD(202),
    DataOBDMultipleMessage(203),
    DataOBD2(204),
    DataNetworkd2(205),
    DataYS3Origin(206),
    CommandTCPRestart(300),
    CreateNet(501),
    CreateNetLocal(502),
    CreateOBD(503),
    CreateNetResponse(504),
    SetNetworkSwitch(505),
    NetworkCheckChannel(506),
    FullConnectTCP(601),
    FullConnectYS3(602),
    /**
     * PING, Success and Failed take 1000 to 1002 and are matched in their own switch near the end
     * of forNumber.
     */
    PING(1000),
    Success(1001),
    Failed(1002),
    GetFaultCodeList(2000),
    SendUserInfo(3000),
    GetTool32NameList(4000),
    GetTool32Detail(4001),
    GetVolkswagenDTC(5000),
    GetECUList(5001),
    GetLongCode(5002),
    SetLongCode(5003),
    SetLongCodeResponse(5004),
    /**
     * Carries -1, which forNumber does not map, so forNumber(-1) returns null rather than this
     * constant.
     */
    UNRECOGNIZED(-1);

    /**
     * Adapts forNumber to the runtime's EnumLiteMap interface, so lookups through this map also
     * return null for numbers without a constant.
     */
    private static final Internal.EnumLiteMap<CommandType> internalValueMap = new Internal.EnumLiteMap<CommandType>() {
        @Override
        public CommandType findValueByNumber(int number) {
            return CommandType.forNumber(number);
        }
    };
    /**
     * Wire number, fixed when the constant is created.
     */
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    // Returns null for numbers without a matching constant
    public static CommandType forNumber(int value2) {
        // Numbers 0 to 7, 12, 13, 601, 602, 4000 and 4001 are matched by these if checks before
        // any switch runs.
        if (value2 == 0) {
            return Init;
        }
        if (value2 == 1) {
            return ConnectCar;
        }
        if (value2 == 2) {
            return Disconnect;
        }
        if (value2 == 3) {
            return Reset;
        }
        if (value2 == 4) {
            return RefreshSession;
        }
        if (value2 == 5) {
            return RemoteID;
        }
        if (value2 == 6) {
            return ClientID;
        }
        if (value2 == 7) {
            return RunJob;
        }
        if (value2 == 12) {
            return DisconnectToRemote;
        }
        if (value2 == 13) {
            return DisconnectToClient;
        }
        if (value2 == 601) {
            return FullConnectTCP;
        }
        if (value2 == 602) {
            return FullConnectYS3;
        }
        if (value2 == 4000) {
            return GetTool32NameList;
        }
        if (value2 == 4001) {
            return GetTool32Detail;
        }
        // Every other number passes through nested switches, each default falling into the next
        // band. Example: 203 misses 8 to 10, 100 to 105 and 107 to 115, then returns
        // DataOBDMultipleMessage in the 200 band.
        switch (value2) {
            case 8:
                return RunJobResponse;
            case 9:
                return InitFinish;
            case 10:
                return NoComServer;
            default:
                switch (value2) {
                    case 100:
                        return ConsoleOutput;
                    case 101:
                        return TOOL32;
                    case 102:
                        return TCP;
                    case 103:
                        return OBDMultipleMessage;
                    case 104:
                        return TCPRestart;
                    case 105:
                        return OBD;
                    default:
                        switch (value2) {
                            // No case anywhere handles 106, so forNumber(106) falls through every
                            // default and returns null.
                            case 107:
                                return OBDComServerFull;
                            case 108:
                                return LongCode;
                            case 109:
                                return CAN;
                            case 110:
                                return FullConnect;
                            case 111:
                                return UDP;
                            case 112:
                                return Network;
                            case 113:
                                return CarplayCK;
                            case 114:
                                return BMW;
                            case 115:
                                return YS3;
                            default:
                                switch (value2) {
                                    case 200:
                                        return DataConsoleOutput;
                                    case 201:
                                        return DataTCP;
                                    case 202:
                                        return DataOBD;
                                    case 203:
                                        return DataOBDMultipleMessage;
                                    case 204:
                                        return DataOBD2;
                                    case 205:
                                        return DataNetworkd2;
                                    case 206:
                                        return DataYS3Origin;
                                    default:
                                        switch (value2) {
                                            case 300:
                                                return CommandTCPRestart;
                                            default:
                                                switch (value2) {
                                                    case 501:
                                                        return CreateNet;
                                                    case 502:
                                                        return CreateNetLocal;
                                                    case 503:
                                                        return CreateOBD;
                                                    case 504:
                                                        return CreateNetResponse;
                                                    case 505:
                                                        return SetNetworkSwitch;
                                                    case 506:
                                                        return NetworkCheckChannel;
                                                    default:
                                                        switch (value2) {
                                                            case 1000:
                                                                return PING;
                                                            case 1001:
                                                                return Success;
                                                            case 1002:
                                                                return Failed;
                                                            default:
                                                                switch (value2) {
                                                                    case 2000:
                                                                        return GetFaultCodeList;
                                                                    case 3000:
                                                                        return SendUserInfo;
                                                                    default:
                                                                        switch (value2) {
                                                                            case 5000:
                                                                                return GetVolkswagenDTC;
                                                                            case 5001:
                                                                                return GetECUList;
                                                                            case 5002:
                                                                                return GetLongCode;
                                                                            case 5003:
                                                                                return SetLongCode;
                                                                            case 5004:
                                                                                return SetLongCodeResponse;
                                                                            default:
                                                                                // Reached for negative numbers, including -1, and
                                                                                // for any number no constant carries, so callers
                                                                                // must be ready for null.
                                                                                return null;
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
    }

    /**
     * Enum constructor, run once per constant when the class loads.
     */
    private CommandType(int value2) {
        this.value = value2;
    }
}
