/*
 * Order record whose fields are package-private, so code in the same package can read or write
 * them without going through the accessors.
 */
package com.lanrovia.interfaces.info;

public class BoughtOrderBean {

    String functionName;
    String orderNumber;
    /**
     * Plain int, so an order whose status was never set reads 0.
     */
    int status;
    String vin;

    public String getFunctionName() {
        return functionName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
