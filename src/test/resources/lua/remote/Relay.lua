-- Test data: what the remote-assistance scripts (not in the sources) do to start a BMW TCP session:
-- open the relay link, then ask it to connect the car over TCP.
function GRPCLuaBMWTCPStartMethod()
  GRPCLuaStartWithIPHost()
  GRPCLuaConnectCarWithTCP()
end

-- Tool 32 (BMW engineering tool): open the relay link and connect the car through the dongle.
function GRPCLuaBMWOBDStartMethod()
  GRPCLuaStartWithIPHost()
  GRPCLuaConnectCarWithOBD()
end

-- Remote coding (full connection): open the relay link and ask for the full connection with the given rights.
function GRPCLuaFullConnectStartMethod(rights)
  GRPCLuaStartWithIPHost()
  GRPCLuaConnectCarWithFullConnect(rights)
end
