/*
 * Holds the reply to a WeChat pay request: two order identifiers and a nested block of payment
 * parameters. Gson fills the private fields through their SerializedName keys, and the class
 * exposes them only through getters, so callers can read but not change the values. The nested
 * block is marked Serializable while the outer class is not.
 */
package com.lanrovia.interfaces.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyWeChatPayResult {
    /**
     * Keys in this block are camelCase while the outer keys are snake_case, so each field carries
     * its own SerializedName to match.
     */
    public class ApplyPayData implements Serializable {
        @SerializedName("appId")
        private String mAppId;
        @SerializedName("nonceStr")
        private String mNonceStr;
        /**
         * The key is package, a Java keyword, so the field needs another name and the annotation
         * maps it.
         */
        @SerializedName("package")
        private String mPackage;
        @SerializedName("partnerId")
        private String mPartnerId;
        @SerializedName("paySign")
        private String mPaySign;
        @SerializedName("prepayId")
        private String mPrepayId;
        @SerializedName("signType")
        private String mSignType;
        /**
         * Boxed Long, so a missing timeStamp leaves null; callers that unbox it must check for
         * null first.
         */
        @SerializedName("timeStamp")
        private Long mTimeStamp;

        public String getAppId() {
            return mAppId;
        }

        public String getNonceStr() {
            return mNonceStr;
        }

        public String getPackage() {
            return mPackage;
        }

        public String getPartnerId() {
            return mPartnerId;
        }

        public String getPaySign() {
            return mPaySign;
        }

        public String getPrepayId() {
            return mPrepayId;
        }

        public String getSignType() {
            return mSignType;
        }

        public Long getTimeStamp() {
            return mTimeStamp;
        }

    }

    @SerializedName("apply_pay_data")
    private ApplyPayData mApplyPayData;
    @SerializedName("center_order_id")
    private String mCenterOrderId;
    @SerializedName("order_sn")
    private String mOrderSn;
    
    public ApplyPayData getApplyPayData() {
        return mApplyPayData;
    }
    
    public String getCenterOrderId() {
        return mCenterOrderId;
    }

    public String getOrderSn() {
        return mOrderSn;
    }

}
