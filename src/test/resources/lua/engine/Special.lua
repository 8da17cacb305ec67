-- Test data: what the function engine scripts (not in the sources) show for a special function.
local function show(page)
  local main = FuncEngineMainDelegate.getInstance()
  main:showView(page)
  main:updateView()
end

-- A text page with one action, which ends the function.
local function textPage(title, content, action)
  local page = FuncEngineTextDelegate()
  page:setContent(title, content)
  page:addAction(1, action, true)
  page:resultTask(function(result) FuncEngineMainDelegate.getInstance():dismiss() end)
  show(page)
end

function enterNewSpecialFunctionEx(functionName, brandId, back)
  local page
  if functionName == "write_vin" then -- an input page: the value typed is written, then shown
    page = FuncEngineInputDelegate()
    page:addItem(1, "", "", "17位车架号")
    page:addMenuItem(1, "写入", true)
    page:resultTask(function(result) textPage("写入车架号", "已写入" .. result:getInputResultWithKey(0), "完成") end)
  elseif functionName == "window_mode" then -- a dropdown page: the option picked is set, then shown
    page = FuncEngineDropdownDelegate()
    page:addDropdown(7, "车窗模式", nil, {"一键升窗", "一键降窗"}, "选择模式")
    page:addAction(1, "设置", true)
    page:resultTask(function(result) textPage("车窗模式", "已设为" .. result:getValue(7), "完成") end)
  elseif functionName == "light_test" then -- a button list: the option chosen is run, then shown
    page = FuncEngineButtonListDelegate()
    page.title = "选择灯光"
    page.options = {"近光灯", "远光灯"}
    page:addAction(1, "测试", true)
    page:resultTask(function(result) textPage("灯光测试", "正在测试" .. result.option, "完成") end)
  elseif functionName == "seat_memory" then -- a menu list: the entry tapped is run, then shown
    page = FuncEngineMenuListDelegate()
    page:addItem(11, "座椅位置1", true, false)
    page:addItem(12, "座椅位置2", true, false)
    page:resultTask(function(result) textPage("座椅记忆", "已恢复位置" .. result.clickMenuId, "完成") end)
  elseif functionName == "battery_values" then -- a grid: the values the scripts read, under their headers
    page = FuncEngineGridListDelegate()
    page:setWeights({1.0, 1.0})
    page:setHeaderTitles({"项目", "数值"})
    page:addRow(1, {"电瓶电压", "12.6V"}, nil)
    page:addRow(2, {"静态电流", "35mA"}, nil)
  else
    textPage("后视镜折叠", "请关闭车门后执行" .. functionName, "执行")
    return true
  end
  show(page)
  return true
end
