-- Test data: a Benz car whose fault read fails. The control unit at 7E0 answers the unit list; the code read ends
-- with an error. Other jobs go to the scripts loaded before (the VIN read).
local earlier = executeFunctionJob

function executeFunctionJob(name, param, back)
  if name == "BenzReadDTCFunctionJob" then return _G[back]('{"errCode":1,"errMsg":"读取失败"}') end
  if name ~= "BenzReadECUsListFunctionJob" then return earlier(name, param, back) end
  local answers = {}
  for unit in string.gmatch(param, "{[^{}]*}") do
    local send = string.match(unit, '"can_send_address":"([^"]*)"')
    local receive = string.match(unit, '"can_receive_address":"([^"]*)"')
    if send == "7E0" then
      table.insert(answers, '{"can_send_address":"7E0","can_receive_address":"' .. receive .. '","software_version":"0A1B"}')
    end
  end
  _G[back]('{"errCode":0,"ECUs":[' .. table.concat(answers, ",") .. ']}')
end
