/*
 * Mutable holder for one sent string, one received string and a list of received strings, all
 * starting empty rather than null.
 */
package com.talmedex.core.bmwmodel.model.common;

import java.util.ArrayList;
import java.util.List;

public class ReceievedData {
    public String send = "";
    public String receieved = "";
    public List<String> receivedDatas = new ArrayList<>();

}
