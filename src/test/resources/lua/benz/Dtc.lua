-- Test data: a car as the vehicle scripts (not in the sources) read it for the Benz fault reading. The car holds the
-- control units at the send addresses in units (with their software version) and the codes in faults; a unit asked
-- for that the car does not hold gives no answer. Other jobs go to the scripts loaded before (the VIN read).
local earlier = executeFunctionJob
local units = { ["7E0"] = "0A1B" }
local faults = { ["7E0"] = { "P0301", "U0100" } }

function executeFunctionJob(name, param, back)
  if name ~= "BenzReadECUsListFunctionJob" and name ~= "BenzReadDTCFunctionJob" then return earlier(name, param, back) end
  local answers = {}
  for unit in string.gmatch(param, "{[^{}]*}") do
    local send = string.match(unit, '"can_send_address":"([^"]*)"')
    local receive = string.match(unit, '"can_receive_address":"([^"]*)"')
    if units[send] and name == "BenzReadECUsListFunctionJob" then
      table.insert(answers, '{"can_send_address":"' .. send .. '","can_receive_address":"' .. receive
          .. '","software_version":"' .. units[send] .. '"}')
    elseif units[send] and name == "BenzReadDTCFunctionJob" then
      table.insert(answers, '{"ecu_name":"' .. string.match(unit, '"ecu_name":"([^"]*)"')
          .. '","dtc_parse_list":["' .. table.concat(faults[send], '","') .. '"]}')
    end
  end
  local list = name == "BenzReadECUsListFunctionJob" and "ECUs" or "ecu_dtc_info_list"
  _G[back]('{"errCode":0,"' .. list .. '":[' .. table.concat(answers, ",") .. ']}')
end
