/*
 * Holds a list of Info entries, each pairing a module and a cafdName with a list of function
 * strings; both classes' toString output includes their nested fields.
 */
package com.lanrovia.interfaces.JHB.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.List;

public class CarCafdNameData extends BaseData {

    public List<Info> infos;


    @Override
    public String toString() {
        return "CafdNameData{" +
                "infos=" + infos +
                '}';
    }

    /**
     * One module entry; functions is a list of plain strings.
     */
    public static class Info {

        public String module;

        public String cafdName;

        public List<String> functions;

        @Override
        public String toString() {
            return "Info{" +
                    "module='" + module + '\'' +
                    ", cafdName='" + cafdName + '\'' +
                    ", functions=" + functions +
                    '}';
        }
    }

}
