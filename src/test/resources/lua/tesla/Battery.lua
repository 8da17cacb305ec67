-- Test data: what the Tesla scripts (not in the sources) read from the battery by id.
function startSpecialJob(name, param, back)
  if name == "TeslaReadDataSpecial" then
    _G[back]('{"result":[{"name":"电池包电压","value":"398.5","unit":"V","group":"电池"},{"name":"电池温度","value":"27","unit":"°C","group":"电池"}]}')
    return true
  end
  return false
end
