/*
 * Page of staff sub-positions with a total; the list starts empty rather than null.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.StaffPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工分页列表
 */
public class StaffPositionSubListResult {
    public int total = 0;
    public List<StaffPosition> list = new ArrayList<>();
}
