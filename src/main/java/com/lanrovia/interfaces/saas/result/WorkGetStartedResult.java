/*
 * Serializable list of start-up modules, each an id and name pair defaulting to 0 and empty.
 */
package com.lanrovia.interfaces.saas.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkGetStartedResult implements Serializable {
    public List<GetStartedItem> module_list = new ArrayList<>();

    public static class GetStartedItem implements Serializable {
        public int id = 0;
        public String name = "";
    }
}
