/*
 * Serializable photo reference with server and display URLs. type and localPath are transient, so
 * Java serialization drops them and they come back as 0 and null, while id, starting at -1, is
 * kept.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;

public class TicketPhoto implements Serializable {
    public String server_url;// 更改预约单/工单后变为接口返回的照片服务器地址
    public String thumbnail_url;// 同服务器地址为入库图片
    public String display_url;// 图片展示的服务器地址
    public String display_thumbnail_url;// 图片展示的服务器缩略图地址

    public int id = -1;// 照片id
    public transient int type = 0;// 预约单：0-接车单照，1-交车单照（已废弃）；工单：0-接车单照，1-提车单照，2-环节照片；车况检查单前缀添加20，比如工单的1-提车单照对应车况检查单的21
    public transient String localPath;// 本地缓存路径

    public TicketPhoto(int type){
        this.type = type;
    }
}
