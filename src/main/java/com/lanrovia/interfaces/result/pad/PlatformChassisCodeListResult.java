/*
 * Result wrapper holding the list of PlatformInfo entries.
 */
package com.lanrovia.interfaces.result.pad;

import com.lanrovia.interfaces.info.pad.PlatformInfo;

import java.util.List;

public class PlatformChassisCodeListResult
{
    public List<PlatformInfo> platform_list;
}
