-- Test data: the error guides of the information pack (not in the sources) for error 5003: a
-- question with two answers, one leading to the customer service, one resolved on the spot; for error 5004 the
-- data guide.
local guides = {
  [1] = '{"id":1,"type":1,"contents":"点火开关是否打开？","subGuides":[2,3]}',
  [2] = '{"id":2,"type":2,"subTitle":"已打开","title":"通讯失败","contents":"请联系客服检查诊断接口"}',
  [3] = '{"id":3,"type":4,"subTitle":"未打开","title":"打开点火开关","contents":"打开点火开关后重试"}',
  [4] = '{"id":4,"type":3,"title":"编码中断","contents":"可用编码前的备份恢复模块数据"}',
}

function informationPack_getGuideByErrorCode(code)
  if code == 5003 then return guides[1] end
  if code == 5004 then return guides[4] end -- a coding broken off: the data guide leads to the backups
  return ""
end

-- ids arrive as {"ids":[..]}
function informationPack_getGuideByIds(json)
  local found = {}
  for id in string.gmatch(json, "%d+") do table.insert(found, guides[tonumber(id)]) end
  return "[" .. table.concat(found, ",") .. "]"
end
