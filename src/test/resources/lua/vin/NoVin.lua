-- Test data: what the vehicle scripts (not in the sources) answer when the car gives no VIN:
-- the VIN read fails, and the platform read finds none.
function executeFunctionJob(name, param, back)
  _G[back]('{"errCode":1,"errMsg":"车辆无应答"}')
end

function executeJob(name, param, back)
  _G[back]('{"errCode":0,"platform":""}')
end
