/*
 * Holds one module's CAFD name and data; its fields start null.
 */
package com.talmedex.core.bmwmodel.model;

public class CommonData {
    public static class BackDetail {
        public String module;
        public String cafdName;
        public String data;
    }
}
