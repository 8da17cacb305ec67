/*
 * Loads a table of module addresses once from the app asset BrandModulesAddr.txt and answers
 * lookups by send address. The constructor reads the asset as a string, parses it as JSON into
 * ParseModule and copies its map into brandModulesAddr. The two getters then return the all or ic
 * list of the matching YSBrandModulesAddrModel. A load failure is logged and leaves the map empty,
 * and every lookup then returns null.
 */
package com.talmedex.core.brand_addr;

import android.content.res.AssetManager;

import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.StringUtils;

import app.log2.LogUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandModulesAddrManager {

    private final String TAG = "BrandModulesAddrManager";

    private static BrandModulesAddrManager mBrandodulesAddrManager;
    private HashMap<String, YSBrandModulesAddrModel> brandModulesAddr = new HashMap<>();

    /**
     * Creates the instance on the first call and returns that same one afterwards; there is no
     * synchronization around the null check.
     */
    public static BrandModulesAddrManager getInstance() {
        if (mBrandodulesAddrManager == null) {
            mBrandodulesAddrManager = new BrandModulesAddrManager();
        }

        return mBrandodulesAddrManager;
    }

    /**
     * The constructor is public, so each separately built instance reads and parses the asset
     * again.
     */
    public BrandModulesAddrManager() {
        try {
            AssetManager am = ApplicationUtils.getInstance().getApplication().getAssets();
            InputStream is = am.open("BrandModulesAddr.txt");
            String json = StringUtils.getString(is);
            is.close();

            ParseModule parsed = JsonUtil.toObject(json, ParseModule.class);
            // JSON that parses to null, or that lacks the brandModulesAddr key, leaves the map
            // empty.
            if (parsed == null || parsed.brandModulesAddr == null) return;

            brandModulesAddr.putAll(parsed.brandModulesAddr);
        } catch (Exception e) {
            LogUtils.error(TAG, e);
            LogUtils.error("Error", e);
        }
    }

    // 获取全部模块地址
    public List<YSModulesAddrModel> getAllModulesAddr(String sendAddr) {
        // Returns the stored list itself rather than a copy, so changes made by a caller show up
        // in later lookups; an unknown send address gives null, not an empty list.
        if (brandModulesAddr.containsKey(sendAddr))
            return brandModulesAddr.get(sendAddr).all;

        return null;
    }

    // 获取IC模块地址
    public List<YSModulesAddrModel> getICModulesAddr(String sendAddr) {
        if (brandModulesAddr.containsKey(sendAddr))
            return brandModulesAddr.get(sendAddr).ic;

        return null;
    }

    public static class YSModulesAddrModel {
        public Integer id = 0;
        public String sendAddr = "";
        public String recievedAddr = "";
        public Integer securityAcc = 0;
    }

    public static class YSBrandModulesAddrModel {
        public List<YSModulesAddrModel> all = new ArrayList<>();
        public List<YSModulesAddrModel> ic = new ArrayList<>();
    }

    public static class ParseModule implements Serializable {
        public HashMap<String, YSBrandModulesAddrModel> brandModulesAddr;
    }
}
