/*
 * Third-party tool entry with display text, a state and three generic string parameters.
 */
package com.lanrovia.interfaces.info;

public class ThirdTool {
    public String id;
    public String icon_url;
    public String name;
    public String summary;
    public String description;
    public String state;
    public String param1;
    public String param2;
    public String param3;
}
