-- Test data: what the BMW coding scripts (not in the sources) read from the car: its VIN, its FA (VO codes)
-- and its control units' software units (two SWFLs and a coding file, CAFD, each); a box's CAN/DoIP test.
function executeJob(name, param, back)
  if name == "BMWReadVin" then
    _G[back]('{"errCode":0,"result":"WBA8E9C50GK123456"}')
  elseif name == "BMWReadFA" then
    _G[back]('{"errCode":0,"result":{"version":3,"typeCode":"8A11","vehicleCode":"F30","voArr":["$2VB","$4U8","$6AK"]}}')
  elseif name == "BMWReadECU" then
    local ecus = {}
    for addr in string.gmatch(param, '"canAddr":"(%w+)"') do
      table.insert(ecus, '{"address":"' .. addr .. '","sgbms":["SWFL_00001a2b_002_001_000","SWFL_00001a2c_003_000_001","CAFD_000012a4_005_001_002"]}')
    end
    _G[back]('{"errCode":0,"result":[' .. table.concat(ecus, ",") .. ']}')
  elseif name == "BMWReadCafd" or name == "BMWReadCondition" then -- the asked coding files (of one module), one block each
    local files = {}
    for cafd in string.gmatch(param, '"cafdName":"([%w_]+)"') do
      table.insert(files, '{"cafdName":"' .. cafd .. '","blocksArr":[{"addr":"3000","writable":true}]}')
    end
    local addr = string.match(param, '"canAddr":"(%w+)"')
    _G[back]('{"errCode":0,"result":[{"canAddr":"' .. addr .. '","cafdsArr":[' .. table.concat(files, ",") .. ']}]}')
  elseif name == "BMWReadCPS" then
    _G[back]('{"errCode":0,"result":"CPS-0001"}')
  elseif name == "BMWWriteCafd" then
    YSNotificationAPI():startServiceNotify("CanService") -- the stage shown while it talks to the car
    _G[back]('{"errCode":0,"result":true}')
  elseif name == "BMWTestCan" or name == "BMWTestDoIP" then -- the box's own line test passes
    _G[back]('{"errCode":0,"result":true}')
  end
end
