-- Test data (loaded after vin.NoVin): the vehicle scripts' answer for a car that gives its VIN.
function executeFunctionJob(name, param, back)
  _G[back]('{"errCode":0,"vin":"WVWZZZ3CZJE123456"}')
end
