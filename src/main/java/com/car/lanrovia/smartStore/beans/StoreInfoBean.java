/*
 * Holds one store record as plain mutable fields with a getter and setter each, implementing
 * IEntity and Serializable so a whole instance can travel as one object. Setters store values
 * exactly as given with no checks, so nulls, empty strings and any int pass through unchanged, and
 * every field stays 0 or null until it is set.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

import java.io.Serializable;

@Keep2
public final class StoreInfoBean implements IEntity, Serializable {

  private int id;
  private int cid;
  /**
   * status, withdrawal and deleted are plain ints, and no value range is enforced on any of them
   * here.
   */
  private int status;
  private int withdrawal;
  private int deleted;
  private String photo;
  private String name;
  private String contactNumber;
  private String address;
  /**
   * Longitude and latitude are kept as strings, so any caller needing numbers must parse them and
   * handle null or malformed text itself.
   */
  private String addressLongitude;
  private String addressLatitude;
  /**
   * Opening start and end are free strings; nothing here checks their format or that the start
   * comes before the end.
   */
  private String openStart;
  private String openEnd;
  /**
   * Creation and update times are also strings, stored exactly as supplied.
   */
  private String createTime;
  private String updateTime;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getCid() {
    return cid;
  }

  public void setCid(int cid) {
    this.cid = cid;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getWithdrawal() {
    return withdrawal;
  }

  public void setWithdrawal(int withdrawal) {
    this.withdrawal = withdrawal;
  }

  public int getDeleted() {
    return deleted;
  }

  public void setDeleted(int deleted) {
    this.deleted = deleted;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getContactNumber() {
    return contactNumber;
  }

  public void setContactNumber(String contactNumber) {
    this.contactNumber = contactNumber;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddressLongitude() {
    return addressLongitude;
  }

  public void setAddressLongitude(String addressLongitude) {
    this.addressLongitude = addressLongitude;
  }

  public String getAddressLatitude() {
    return addressLatitude;
  }

  public void setAddressLatitude(String addressLatitude) {
    this.addressLatitude = addressLatitude;
  }

  public String getOpenStart() {
    return openStart;
  }

  public void setOpenStart(String openStart) {
    this.openStart = openStart;
  }

  public String getOpenEnd() {
    return openEnd;
  }

  public void setOpenEnd(String openEnd) {
    this.openEnd = openEnd;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }
}
