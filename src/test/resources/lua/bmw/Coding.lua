-- Test data: what the BMW coding scripts (not in the sources) read from the car: its FA (VO codes)
-- and its control units' software units (two SWFLs and a coding file, CAFD, each).
function executeJob(name, param, back)
  if name == "BMWReadFA" then
    _G[back]('{"errCode":0,"result":{"version":3,"typeCode":"8A11","vehicleCode":"F30","voArr":["$2VB","$4U8","$6AK"]}}')
  elseif name == "BMWReadECU" then
    local ecus = {}
    for addr in string.gmatch(param, '"canAddr":"(%w+)"') do
      table.insert(ecus, '{"address":"' .. addr .. '","sgbms":["SWFL_00001a2b_002_001_000","SWFL_00001a2c_003_000_001","CAFD_000012a4_005_001_002"]}')
    end
    _G[back]('{"errCode":0,"result":[' .. table.concat(ecus, ",") .. ']}')
  end
end
