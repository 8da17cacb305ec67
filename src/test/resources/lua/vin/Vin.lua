-- Test data: what the vehicle scripts (not in the sources) answer for a car that gives its VIN.
function executeFunctionJob(name, param, back)
  _G[back]('{"errCode":0,"vin":"WVWZZZ3CZJE123456"}')
end

function executeJob(name, param, back)
  _G[back]('{"errCode":0,"platform":"B8"}')
end
