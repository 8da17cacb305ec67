-- Test data: what the vehicle script package (not in the sources) answers for one special function,
-- logic id "900": its operations, the job that runs each and the steps that follow.
local operations = '[{"id":1,"name":"后视镜折叠","job":"foldMirror","title":"后视镜折叠"}]'

function getSpecialFunctionOprationList(logicId)
  if logicId == "900" then return operations end
  return "[]"
end

getNewSpecialFunctionSubFunctionList = getSpecialFunctionOprationList

-- A job answers through the method named back; "confirmFold" ends the function.
function executeFunctionJob(name, param, back)
  if name == "chooseSide" then -- answers with the side chosen (the choice's own index)
    _G[back]('{"errCode":0,"retFlag":false,"customParam":"选择' .. string.match(param, '"selectIndex":(%d+)') .. '"}')
  elseif name == "confirmFold" then
    _G[back]('{"errCode":0,"retFlag":true}')
  else
    _G[back]('{"errCode":0,"retFlag":false,"customParam":"折叠"}')
  end
end

function getSpecialFunctionOprationStepInfo(operation, step, custom)
  return '{"stepIndex":' .. step .. ',"contents":"后视镜已' .. custom .. '","rightButton":"完成","job":"confirmFold"}'
end

function cancelUpdateSpecialFunctionJob(back)
  _G[back](true)
end

-- The new UI: the function shows its messages and a button through the UI API; the button ends it.
function enterNewSpecialFunction(logicId, operation, back)
  local ui = YSSpecialFunctionUIAPI()
  ui:ysInitUI()
  ui:ysSetTitle("后视镜折叠")
  ui:ysAddItem('{"id":1,"type":1,"text":"请关闭车门后执行"}')
  ui:ysAddButton("执行", function(result) _G[back]('{"errCode":0}') end)
  ui:ysShow()
end
