/*
 * Holds the product id, channel id and module name that DataBaseAccessor puts into the RequestBase
 * of every report.
 */
package app.analytics;

import com.TALLEDOR.Proto.XXPBBase;

public class RequestConfig {
    /**
     * Builds a new RequestBase on each call, with productId as firstValue, channelId as
     * secondValue and moduleName as label.
     */
    public XXPBBase.RequestBase toRequestBase(){
        return XXPBBase.RequestBase.newBuilder().setFirstValue(productId).setSecondValue(channelId).setLabel(moduleName)
            .build();
    }

    /**
     * 配置数据，采用默认值:
     * productId = 1;
     * channelId = 1;
     * moduleName = "datareport";
     */
    public RequestConfig(){
    }


    /**
     * @param productId  产品id
     * @param channelId  渠道
     * @param moduleName 模块名
     */
    public RequestConfig(int productId, int channelId, String moduleName){
        this.productId = productId;
        this.channelId = channelId;
        this.moduleName = moduleName;
    }

    private int productId = 1;
    private int channelId = 1;
    private String moduleName = "datareport";
}
