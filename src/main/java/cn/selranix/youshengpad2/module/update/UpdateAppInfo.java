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
     * Keys are read in order. The first missing or mistyped key throws, and the exception is
     * caught and printed. That field and all later ones, including fileBucketName, then keep their
     * defaults. id, packageType, process, moduleCode and position are never set here.
     */
    public UpdateAppInfo(JSONObject info) {
        try {
            // type is filled from "product_id", not from a "type" key.
            type = info.getInt("product_id");
            url = info.getString("url");
            firmwareVersion = info.getString("version");
            fileSize = info.getInt("size");
            fileMd5 = info.getString("md5");
            updateType = info.getInt("update_type");
            updateContent = info.getString("explain");
            fileFullPath = info.getString("file_full_path");
            folderPath = info.getString("folder_path");
            fileName = info.getString("file_name");
            // Fixed value, not read from the JSON.
            fileBucketName = "mainstore";

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
