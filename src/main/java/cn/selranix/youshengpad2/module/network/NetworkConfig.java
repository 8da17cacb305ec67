/*
 * Mutable static host strings with no initial values, so each is null until assigned.
 */
package cn.selranix.youshengpad2.module.network;

public class NetworkConfig {
    public static String BASEHOST;
    public static String CPPLOGBASEHOST;
    public static String DIAGNOSISBASEHOST;
    public static String LOGBASEHOST;
    public static String REPORTSERVERHOST;
}
