/*
 * Carries a single int status with a plain getter and setter; it defaults to 0.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
public final class StoreStatusBean {

  private int status;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
