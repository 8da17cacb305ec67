/*
 * Holds one vehicle platform's id, name and chassis codes, with every field starting empty rather
 * than null.
 */
package com.lanrovia.interfaces.info.pad;

import java.util.ArrayList;
import java.util.List;

public class PlatformInfo {
        public String car_platform_id = "";
        public String car_platform_name = "";
        public List<String> chassis_code_list = new ArrayList<>();
}
