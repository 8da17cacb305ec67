package app.config;

/**
 * 应用配置类
 * 存储应用的基本配置信息
 */
public class AppConfig {
    /** 应用密钥 */
    public static String APP_KEY = "YOUR_APP_KEY";
    
    /** 应用密钥秘密 */
    public static String APP_SECRET = "YOUR_APP_SECRET";
    
    /** 产品名称 */
    public static String PRODUCT_NAME = "PadTest";
    
    /** 版本名称 */
    public static String VERSION_NAME = "0.0.1";
    
    /** 是否启用调试模式 */
    public static Boolean DEBUG = true;
}
