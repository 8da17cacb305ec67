package com.talmedex.core.lua.model;

/**
 * Guide type codes 0 to 4, where 0 is none.
 */
public interface YSGuideType {
    int none = 0;
    int quetion = 1;
    int answer = 2;
    int backup = 3;
    int normal = 4;
}
