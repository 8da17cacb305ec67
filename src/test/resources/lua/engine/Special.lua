-- Test data: what the function engine scripts (not in the sources) show for a special function:
-- a text page with one action, which ends the function.
function enterNewSpecialFunctionEx(functionName, brandId, back)
  local main = FuncEngineMainDelegate.getInstance()
  local page = FuncEngineTextDelegate()
  page:setContent("后视镜折叠", "请关闭车门后执行" .. functionName)
  page:addAction(1, "执行", true)
  page:resultTask(function(result) main:dismiss() end)
  main:showView(page)
  main:updateView()
  return true
end
