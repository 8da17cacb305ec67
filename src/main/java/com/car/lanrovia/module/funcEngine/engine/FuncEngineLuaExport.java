/*
 * Declares an empty type that implements the Lua export interface and is marked Keep2.
 */
package com.car.lanrovia.module.funcEngine.engine;

import ca.Keep2;

import cn.galtefen.luascriptcore.LuaExportType;

@Keep2
public class FuncEngineLuaExport implements LuaExportType {
}
