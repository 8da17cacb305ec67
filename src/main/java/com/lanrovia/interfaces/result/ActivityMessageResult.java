/*
 * Holds a list of popup entries, each with an id, title, picture link, link type, parameter and
 * type.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.data.BaseData;

import java.util.List;

public class ActivityMessageResult extends BaseData {
    public List<Popup> popup_list;

    /**
     * Non-static inner class, so each Popup instance is tied to an enclosing
     * ActivityMessageResult.
     */
    public class Popup {
        public String id;
        public String title;
        public String picture_url;
        public int link_type;
        public String parameter;
        public int type;

        public Popup() {
        }
    }

    public ActivityMessageResult() {
    }
}
