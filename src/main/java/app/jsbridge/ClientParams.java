/*
 * Login details sent to an authorized page as JSON by buildClientParamsJson, with platform fixed
 * at "APP".
 */
package app.jsbridge;

import java.io.Serializable;

public class ClientParams implements Serializable {

    /**
     * user_id_token
     */
    public String userKey = "";

    /**
     * 平台描述值
     */
    public String platform = "APP";
    /**
     * 当前公司cid
     */
    public String clientId = "";

    /**
     * 当前的平台标识号
     */
    public String number = "";
}
