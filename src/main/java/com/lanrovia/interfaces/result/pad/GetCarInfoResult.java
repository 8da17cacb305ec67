/*
 * Result wrapper holding one CarInfo in car_info.
 */
package com.lanrovia.interfaces.result.pad;

import com.lanrovia.interfaces.info.pad.CarInfo;

public class GetCarInfoResult
{
    public CarInfo car_info;
}
