/*
 * Result listing items, each pairing a name with a list of function name strings.
 */
package com.lanrovia.interfaces.result.pad;

import java.util.ArrayList;
import java.util.List;

public class GetAllFuncListResult
{
    /**
     * "list": [
     * {
     * "name": "车系名称",
     * "func_list": [
     * "func1",
     * "func2",
     * "func3"
     * ]
     * }
     * ]
     */
    public List<FunctionListItem> list;

    /**
     * Static nested type, so it can be built without an outer instance; both fields start empty,
     * not null.
     */
    public static class FunctionListItem
    {
        public String name = "";
        public List<String> func_list = new ArrayList<>();
    }
}
