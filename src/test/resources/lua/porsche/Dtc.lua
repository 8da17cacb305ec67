-- Test data: a car as the vehicle scripts (not in the sources) read it for the Porsche fault reading. Of the control
-- units asked for (by send address), the car holds those in units, each with its variant and codes; a unit it does not
-- hold gives no answer. Other jobs go to the scripts loaded before (the platform read).
local earlier = executeJob
local units = { ["7E0"] = { variant = "DME9X", codes = { "P0301", "U0100" } } }

function executeJob(name, param, back)
  if name ~= "PorscheReadDTC" then return earlier(name, param, back) end
  local answers = {}
  for unit in string.gmatch(param, "{[^{}]*}") do
    local send = string.match(unit, '"sendAddr":"([^"]*)"')
    local held = units[send]
    if held then
      table.insert(answers, '{"id":' .. string.match(unit, '"id":(%d+)') .. ',"sendAddr":"' .. send
          .. '","ecuVariant":"' .. held.variant .. '","DTCArr":[{"dtc":"' .. table.concat(held.codes, '"},{"dtc":"') .. '"}]}')
    end
  end
  _G[back]('{"errCode":0,"dtcBrandId":40000,"result":[' .. table.concat(answers, ",") .. ']}')
end
