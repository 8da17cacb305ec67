/*
 * Shapes an HTTP response for diagnostics: a serializable error code, error message and result
 * text, defaulting to 0 and empty strings.
 */
package com.talmedex.core.platform.model;

import com.lanrovia.interfaces.IEntity;

import java.io.Serializable;

public class YSDiagNetworkModel implements IEntity {

    public static class YSDiagHttpResponseResult implements Serializable {
        public int errCode = 0;
        public String errMsg = "";
        public String result = "";
    }
}
