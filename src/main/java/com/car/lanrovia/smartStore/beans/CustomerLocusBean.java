/*
 * Records one entry in a customer's activity trail: the customer, an action type code, a view type
 * and view time as strings, and the project viewed with its name, price and category. It is a
 * Parcelable. writeToParcel writes nine values in declaration order, and the protected constructor
 * behind CREATOR and readFromParcel read them back in that same order.
 */
package com.car.lanrovia.smartStore.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerLocusBean implements Parcelable {

    private int cid = 0;
    private int actionTypeId = 0;
    private int customerId = 0;
    private String viewType = "";
    private String viewTime = "";
    private int projectId = 0;
    private String projectName = "";
    /**
     * A whole-number price, written with writeInt and read with readInt.
     */
    private int projectPrice = 0;
    private String categoryName = "";

    public CustomerLocusBean() {
    }

    public int getActionTypeId() {
        return actionTypeId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCid() {
        return cid;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectPrice() {
        return projectPrice;
    }

    public String getViewTime() {
        return viewTime;
    }

    public String getViewType() {
        return viewType;
    }

    public void setActionTypeId(int actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectPrice(int projectPrice) {
        this.projectPrice = projectPrice;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing object. Its read order (int, int, int, string, string, int, string, int,
     * string) must match writeToParcel exactly; otherwise ints and strings land in the wrong
     * fields and the parcel's read position drifts.
     */
    public void readFromParcel(Parcel source) {
        this.cid = source.readInt();
        this.actionTypeId = source.readInt();
        this.customerId = source.readInt();
        this.viewType = source.readString();
        this.viewTime = source.readString();
        this.projectId = source.readInt();
        this.projectName = source.readString();
        this.projectPrice = source.readInt();
        this.categoryName = source.readString();
    }

    /**
     * Performs the same reads as readFromParcel; CREATOR.createFromParcel calls it to build a new
     * instance.
     */
    protected CustomerLocusBean(Parcel in) {
        this.cid = in.readInt();
        this.actionTypeId = in.readInt();
        this.customerId = in.readInt();
        this.viewType = in.readString();
        this.viewTime = in.readString();
        this.projectId = in.readInt();
        this.projectName = in.readString();
        this.projectPrice = in.readInt();
        this.categoryName = in.readString();
    }

    /**
     * flags is ignored and every field is written unconditionally; a null String field is stored
     * as a null string and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cid);
        dest.writeInt(this.actionTypeId);
        dest.writeInt(this.customerId);
        dest.writeString(this.viewType);
        dest.writeString(this.viewTime);
        dest.writeInt(this.projectId);
        dest.writeString(this.projectName);
        dest.writeInt(this.projectPrice);
        dest.writeString(this.categoryName);
    }

    /**
     * Android finds this static CREATOR field by name to unparcel the type; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<CustomerLocusBean> CREATOR = new Creator<CustomerLocusBean>() {
        @Override
        public CustomerLocusBean createFromParcel(Parcel source) {
            return new CustomerLocusBean(source);
        }

        @Override
        public CustomerLocusBean[] newArray(int size) {
            return new CustomerLocusBean[size];
        }
    };
}
