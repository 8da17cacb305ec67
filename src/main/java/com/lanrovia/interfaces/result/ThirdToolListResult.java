/*
 * Result wrapper holding the list of ThirdTool entries in third_list.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.ThirdTool;

import java.util.List;

public class ThirdToolListResult {
    public List<ThirdTool> third_list;
}
