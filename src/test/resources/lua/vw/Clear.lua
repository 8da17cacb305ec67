-- Test data: a car as the vehicle scripts (not in the sources) answer the VW clearing of fault codes: each unit asked
-- for by its send address is cleared. Other jobs go to the scripts loaded before (the VIN read).
local earlier = executeFunctionJob

function executeFunctionJob(name, param, back)
  if name ~= "VolkswagenClearDTCFunction" then return earlier(name, param, back) end
  local units = {}
  for send in string.gmatch(param, '"sendAddr":"([^"]*)"') do
    table.insert(units, '{"sendAddr":"' .. send .. '","errCode":0}')
  end
  _G[back]('{"errCode":' .. (#units > 0 and 0 or 1) .. ',"ECUs":[' .. table.concat(units, ",") .. ']}')
end
