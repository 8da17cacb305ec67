-- Test data: what the BMW coding scripts (not in the sources) read as the car's FA: its VO codes.
function executeJob(name, param, back)
  if name == "BMWReadFA" then
    _G[back]('{"errCode":0,"result":{"version":3,"typeCode":"8A11","vehicleCode":"F30","voArr":["$2VB","$4U8","$6AK"]}}')
  end
end
