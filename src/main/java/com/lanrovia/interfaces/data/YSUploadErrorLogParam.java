/*
 * Batches error-log entries into a list that starts empty.
 */
package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

public class YSUploadErrorLogParam extends BaseData {

    public List<YSUploadErrorLogInfo> log = new ArrayList<>();
}
