package app.analytics;

import java.util.Map;

/**
 * 通用的数据上报参数提供者
 */
public interface CommonParamsProvider {
    /**
     * 返回要到上传到服务器的公共参数
     *
     * @return
     */
    Map<String, String> getCommonParams();
}
