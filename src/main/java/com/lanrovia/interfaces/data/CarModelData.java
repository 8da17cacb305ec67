/*
 * Serializable holder of chassis code, platform and model year strings, all starting empty rather
 * than null.
 */
package com.lanrovia.interfaces.data;

import java.io.Serializable;

/**
 * 车型信息
 */
public class CarModelData implements Serializable {
    public String mChassisCode = "";    //底盘号
    public String mCarPlatform = "";    //平台
    public String mCaModelYear = "";    //车型年款

}
