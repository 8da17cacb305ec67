package com.car.lanrovia.smartStore.beans;

import annotations.Keeping;

@Keeping
public final class StoreStatusBean {

  private int status;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
