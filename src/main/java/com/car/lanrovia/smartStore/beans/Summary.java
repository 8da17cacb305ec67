/*
 * Groups three independent customer counts, each a plain int defaulting to 0 with a getter and
 * setter.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
public final class Summary {

  /**
   * No total is derived and nothing ties the counts together, so arrived plus not arrived need not
   * match any other figure here.
   */
  private int arriveCustomerCount;
  private int notArriveCustomerCount;
  private int storeVipCustomerCount;

  public int getArriveCustomerCount() {
    return arriveCustomerCount;
  }

  public void setArriveCustomerCount(int arriveCustomerCount) {
    this.arriveCustomerCount = arriveCustomerCount;
  }

  public int getNotArriveCustomerCount() {
    return notArriveCustomerCount;
  }

  public void setNotArriveCustomerCount(int notArriveCustomerCount) {
    this.notArriveCustomerCount = notArriveCustomerCount;
  }

  public int getStoreVipCustomerCount() {
    return storeVipCustomerCount;
  }

  public void setStoreVipCustomerCount(int storeVipCustomerCount) {
    this.storeVipCustomerCount = storeVipCustomerCount;
  }
}
