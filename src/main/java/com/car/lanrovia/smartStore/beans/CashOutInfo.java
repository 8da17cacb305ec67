/*
 * Holds one withdrawal record as an IEntity bean, with a getter and setter per field: amount,
 * commission, amount due, bank card, order number, apply and pay times, and status.
 */
package com.car.lanrovia.smartStore.beans;

import com.lanrovia.interfaces.IEntity;

public class CashOutInfo implements IEntity {
    /**
     * Money fields are whole ints; no unit is given here.
     */
    private int amount;
    private String applyTime;
    private String bankCardNo;
    private int commission;
    /**
     * Starts at 1 rather than 0, so an object whose setIsWithdraw was never called reports 1.
     */
    private int isWithdraw = 1;
    private int needPay;
    private String orderSn;
    private String payTime;
    /**
     * Bare int code, default 0, with no meaning defined here.
     */
    private int withdrawalStatus;

    public int getAmount() {
        return this.amount;
    }

    public String getApplyTime() {
        return this.applyTime;
    }

    public String getBankCardNo() {
        return this.bankCardNo;
    }

    public int getCommission() {
        return this.commission;
    }

    public int getIsWithdraw() {
        return this.isWithdraw;
    }

    public int getNeedPay() {
        return this.needPay;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public int getWithdrawalStatus() {
        return this.withdrawalStatus;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setIsWithdraw(int isWithdraw) {
        this.isWithdraw = isWithdraw;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }
}
