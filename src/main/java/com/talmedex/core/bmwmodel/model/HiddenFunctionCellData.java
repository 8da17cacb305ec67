/*
 * Holds one hidden-function cell's choice state, its current and preselected coding-name ids, and
 * its section and row.
 */
package com.talmedex.core.bmwmodel.model;

public class HiddenFunctionCellData {
    public Integer functionId = 0; // 功能项ID
    public Boolean bChoose = false; // 是否被选择
    public Integer curCodingNameId = 0; // 当前选择的编程名称
    public Integer chooseCodingNameId = 0; // 预选择的编程名称
    public Integer section = 0;
    public Integer row = 0;

}
