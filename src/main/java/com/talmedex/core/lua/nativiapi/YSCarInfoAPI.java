/*
 * Lua-exported holder for vehicle details: brand, series, model, year, chassis code and VIN.
 * setCarInfo stores the five descriptive fields together.
 */
package com.talmedex.core.lua.nativiapi;

import cn.galtefen.luascriptcore.LuaExportType;

import app.log2.LogUtils;

/**
 * YSCarInfoAPI
 *
 */
public class YSCarInfoAPI implements LuaExportType {

    public static final String TAG = "YSCarInfoAPI";

    public static YSCarInfoAPI createAPI() {
        LogUtils.verbose(TAG, "createAPI: ");

        return new YSCarInfoAPI();
    }

    private String _vin = "";
    private String _brand = "";
    private String _carSeries = "";
    private String _carModel = "";
    private String _carYear = "";
    private String _carChassisCode = "";

    /**
     * Each null argument is stored as an empty string rather than null.
     */
    public void setCarInfo(String brand, String carSeries, String carModel, String carYear, String carChassisCode) {
        _brand = brand == null ? "" : brand;
        _carSeries = carSeries == null ? "" : carSeries;
        _carModel = carModel == null ? "" : carModel;
        _carYear = carYear == null ? "" : carYear;
        _carChassisCode = carChassisCode == null ? "" : carChassisCode;
    }

    /**
     * Stored as given; unlike setCarInfo, null stays null.
     */
    public void setVin(String vin) {
        this._vin = vin;
    }
}
