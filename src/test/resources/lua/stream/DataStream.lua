-- Test data: what the vehicle scripts (not in the sources) read from a control unit's data streams:
-- each asked stream (by id) gets the value id * 100.
function enterDataStreamFunctionJob(version, param, back)
  local rows = {}
  for id in string.gmatch(string.match(param, '"dataList":%[(.*)%]'), '"id":(%d+)') do
    table.insert(rows, '{"id":' .. id .. ',"value":"' .. (tonumber(id) * 100) .. '"}')
  end
  _G[back]('{"errCode":0,"ECUs":[{"dataList":[' .. table.concat(rows, ",") .. ']}]}')
end

function exitDataStreamFunctionJob(back)
end
