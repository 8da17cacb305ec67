/*
 * Wrapper holding a single list of overview entries.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.Overview;

import java.util.List;

public class OverviewResult {
    public List<Overview> overview;
}
