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

-- An input page: the value typed is written, then a text page shows it; its action ends the function.
local showText = enterNewSpecialFunctionEx
function enterNewSpecialFunctionEx(functionName, brandId, back)
  if functionName ~= "write_vin" then return showText(functionName, brandId, back) end
  local main = FuncEngineMainDelegate.getInstance()
  local page = FuncEngineInputDelegate()
  page:addItem(1, "", "", "17位车架号")
  page:addMenuItem(1, "写入", true)
  page:resultTask(function(result)
    local done = FuncEngineTextDelegate()
    done:setContent("写入车架号", "已写入" .. result:getInputResultWithKey(0))
    done:addAction(1, "完成", true)
    done:resultTask(function(r) main:dismiss() end)
    main:showView(done)
    main:updateView()
  end)
  main:showView(page)
  main:updateView()
  return true
end

-- A dropdown page: the option picked is set, then a text page shows it.
local showInput = enterNewSpecialFunctionEx
function enterNewSpecialFunctionEx(functionName, brandId, back)
  if functionName ~= "window_mode" then return showInput(functionName, brandId, back) end
  local main = FuncEngineMainDelegate.getInstance()
  local page = FuncEngineDropdownDelegate()
  page:addDropdown(7, "车窗模式", nil, {"一键升窗", "一键降窗"}, "选择模式")
  page:addAction(1, "设置", true)
  page:resultTask(function(result)
    local done = FuncEngineTextDelegate()
    done:setContent("车窗模式", "已设为" .. result:getValue(7))
    main:showView(done)
    main:updateView()
  end)
  main:showView(page)
  main:updateView()
  return true
end
