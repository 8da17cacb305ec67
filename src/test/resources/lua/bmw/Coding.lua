-- Test data: what the BMW coding scripts (not in the sources) read from the car: its FA (VO codes)
-- and its control units' coding files.
function executeJob(name, param, back)
  if name == "BMWReadFA" then
    _G[back]('{"errCode":0,"result":{"version":3,"typeCode":"8A11","vehicleCode":"F30","voArr":["$2VB","$4U8","$6AK"]}}')
  elseif name == "BMWReadECU" then -- every asked module answers with one coding file (CAFD)
    local ecus = {}
    for addr in string.gmatch(param, '"canAddr":"(%w+)"') do
      table.insert(ecus, '{"address":"' .. addr .. '","sgbms":["cafd_000012a4_005_001_002"]}')
    end
    _G[back]('{"errCode":0,"result":[' .. table.concat(ecus, ",") .. ']}')
  end
end
