package cn.selranix.youshengpad2.module.update;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateAppInfo implements Serializable {
    public int id; // 系统共用更新包的序号

    public String firmwareVersion;// 升级固件版本

    public int fileSize;
    public String fileMd5;
    public int updateType;

    public PackageType packageType;

    public String url;
    public String updateContent;

    public String fileFullPath;
    public String folderPath;
    public String fileName;

    /**
     * 安装状态
     */
    public int process;

    /**
     * 模块标志
     */
    public String moduleCode;

    /**
     * 诊断升级包更新文件bucket
     */
    public String fileBucketName;

    /**
     * 产品id
     */
    public Integer type;

    public int position;

    public UpdateAppInfo() {
    }

    /**
     * Keys are read one by one. A missing text key leaves null, a missing number key leaves 0 and
     * a missing "product_id" leaves type null. A mistyped "product_id" throws, and the exception is
     * caught and printed; all later fields, including fileBucketName, then keep their defaults.
     * id, packageType, process, moduleCode and position are never set here.
     */
    public UpdateAppInfo(JSONObject info) {
        try {
            // type is filled from "product_id", not from a "type" key.
            type = info.has("product_id") ? info.getInt("product_id") : null;
            url = info.optString("url", null);
            firmwareVersion = info.optString("version", null);
            fileSize = info.optInt("size");
            fileMd5 = info.optString("md5", null);
            updateType = info.optInt("update_type");
            updateContent = info.optString("explain", null);
            fileFullPath = info.optString("file_full_path", null);
            folderPath = info.optString("folder_path", null);
            fileName = info.optString("file_name", null);
            // Fixed value, not read from the JSON.
            fileBucketName = "mainstore";

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
