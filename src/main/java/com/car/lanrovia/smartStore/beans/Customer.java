/*
 * Carries a store customer's profile and consumption summary (contact, names, status and type
 * codes, visit frequency, last consumption time, total spend, sex code, integer tag list) plus a
 * selection flag, and passes between Android components as a Parcelable. writeToParcel writes
 * seventeen values in declaration order. The protected Parcel constructor reached through CREATOR
 * and readFromParcel consume them in exactly that order, so adding or reordering a field means
 * editing all three.
 */
package com.car.lanrovia.smartStore.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Customer implements Parcelable {


    private int boundCarCount = 0;
    private int customerId = 0;
    private String customerMobile = "";
    private int customerStatus = 0;
    private int customerType = 0;
    private int frequency = 0;
    private String headimgUrl = "";
    private String name = "";
    private String truename = "";

    private String consumeCategoryName = "";
    private String carNumber = "";
    /**
     * Kept as a String while the other ids here are ints; it is written with writeString and read
     * with readString.
     */
    private String consumeCategoryId = "";
    private String lastConsumeTime = "";
    private int totalConsumeSpend = 0;
    /**
     * Defaults to 1 rather than 0, so a Customer built with the no-arg constructor and never given
     * a sex reports 1; after a parcel round-trip it holds whatever value was written.
     */
    private int sex = 1;

    /**
     * Primitive boolean, so it cannot be null; it is parcelled as a single byte.
     */
    private boolean isSelected = false;
    /**
     * Starts as an empty list, but setTag can replace it with any list, including null. getTag
     * returns the live list, so a caller's edits change this object.
     */
    private ArrayList<Integer> tag = new ArrayList<>();

    public Customer() {
    }

    public int getBoundCarCount() {
        return boundCarCount;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getConsumeCategoryId() {
        return consumeCategoryId;
    }

    public String getConsumeCategoryName() {
        return consumeCategoryName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public int getCustomerType() {
        return customerType;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getLastConsumeTime() {
        return lastConsumeTime;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public ArrayList<Integer> getTag() {
        return tag;
    }

    public int getTotalConsumeSpend() {
        return totalConsumeSpend;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getTruename() {
        return truename;
    }

    public void setBoundCarCount(int boundCarCount) {
        this.boundCarCount = boundCarCount;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setConsumeCategoryId(String consumeCategoryId) {
        this.consumeCategoryId = consumeCategoryId;
    }

    public void setConsumeCategoryName(String consumeCategoryName) {
        this.consumeCategoryName = consumeCategoryName;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public void setLastConsumeTime(String lastConsumeTime) {
        this.lastConsumeTime = lastConsumeTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTag(ArrayList<Integer> tag) {
        this.tag = tag;
    }

    public void setTotalConsumeSpend(int totalConsumeSpend) {
        this.totalConsumeSpend = totalConsumeSpend;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field of an existing object in the parcel's order. tag is replaced with a
     * new list before readList fills it, so entries from the previous tag are not kept.
     */
    public void readFromParcel(Parcel source) {
        this.boundCarCount = source.readInt();
        this.customerId = source.readInt();
        this.customerMobile = source.readString();
        this.customerStatus = source.readInt();
        this.customerType = source.readInt();
        this.frequency = source.readInt();
        this.headimgUrl = source.readString();
        this.name = source.readString();
        this.truename = source.readString();
        this.consumeCategoryName = source.readString();
        this.carNumber = source.readString();
        this.consumeCategoryId = source.readString();
        this.lastConsumeTime = source.readString();
        this.totalConsumeSpend = source.readInt();
        this.sex = source.readInt();
        // A written true is byte 1, and 1 != 0 gives true; any non-zero byte also reads as true.
        this.isSelected = source.readByte() != 0;
        this.tag = new ArrayList<Integer>();
        source.readList(this.tag, Integer.class.getClassLoader());
    }

    /**
     * Used by CREATOR.createFromParcel; it mirrors readFromParcel step for step, so the two must
     * stay identical.
     */
    protected Customer(Parcel in) {
        this.boundCarCount = in.readInt();
        this.customerId = in.readInt();
        this.customerMobile = in.readString();
        this.customerStatus = in.readInt();
        this.customerType = in.readInt();
        this.frequency = in.readInt();
        this.headimgUrl = in.readString();
        this.name = in.readString();
        this.truename = in.readString();
        this.consumeCategoryName = in.readString();
        this.carNumber = in.readString();
        this.consumeCategoryId = in.readString();
        this.lastConsumeTime = in.readString();
        this.totalConsumeSpend = in.readInt();
        this.sex = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.tag = new ArrayList<Integer>();
        in.readList(this.tag, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.boundCarCount);
        dest.writeInt(this.customerId);
        dest.writeString(this.customerMobile);
        dest.writeInt(this.customerStatus);
        dest.writeInt(this.customerType);
        dest.writeInt(this.frequency);
        dest.writeString(this.headimgUrl);
        dest.writeString(this.name);
        dest.writeString(this.truename);
        dest.writeString(this.consumeCategoryName);
        dest.writeString(this.carNumber);
        dest.writeString(this.consumeCategoryId);
        dest.writeString(this.lastConsumeTime);
        dest.writeInt(this.totalConsumeSpend);
        dest.writeInt(this.sex);
        // Encodes the flag as 1 or 0 because the read side decodes a byte, not a boolean.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // writeList stores each Integer with a type tag, which readList resolves on the read side
        // with the Integer class loader.
        dest.writeList(this.tag);
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
