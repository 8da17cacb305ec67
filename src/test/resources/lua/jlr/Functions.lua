-- Test data (loaded after vin.NoVin): what the Land Rover/Jaguar scripts (not in the sources) read from the car:
-- its VIN, and the ids of the functions its coding data holds.
function executeFunctionJob(name, param, back)
  if name == "JLRReadCodeDataFunction" then
    _G[back]('{"errCode":0,"ECUs":{"id":["7"],"strdata":""}}')
  else
    _G[back]('{"errCode":0,"vin":"SALGA2BK5KA123456"}')
  end
end
