/*
 * Holds one coupon record (id, type code, discount, begin and end time strings, attached project
 * list) plus two UI flags, and passes between Android components as a Parcelable. writeToParcel
 * writes the eight fields in a fixed order. The protected Parcel constructor behind CREATOR and
 * readFromParcel read them back in that same order, so all three must change together.
 */
package com.car.lanrovia.smartStore.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponInfoBean implements Parcelable {

    private int id = 0;
    private int type = 0;
    private int discount = 0;
    private String beginTime = "";
    private String endTime = "";
    /**
     * Starts null rather than empty, so callers of getProjects must handle null; a null list goes
     * through writeTypedList and createTypedArrayList and comes back as null.
     */
    private ArrayList<CatchCarRecordProject> projects = null;


    /**
     * Boxed Boolean so it can be null; the parcel code uses writeValue and readValue, which carry
     * a null through, unlike a primitive write.
     */
    private Boolean isShowDetail = false;
    private Boolean isSelected = false;


    public CouponInfoBean() {
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public ArrayList<CatchCarRecordProject> getProjects() {
        return projects;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public Boolean getShowDetail() {
        return isShowDetail;
    }

    public int getType() {
        return type;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProjects(ArrayList<CatchCarRecordProject> projects) {
        this.projects = projects;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setShowDetail(Boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor and overwrites
     * every field; a parcel written in any other order would put the ints and strings into the
     * wrong fields.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.discount = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.projects = in.createTypedArrayList(CatchCarRecordProject.CREATOR);
        this.isShowDetail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.discount);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        // The project list sits between the two strings and the two flags; moving this write
        // without moving the matching reads would shift every later value.
        dest.writeTypedList(this.projects);
        dest.writeValue(this.isShowDetail);
        dest.writeValue(this.isSelected);
    }

    protected CouponInfoBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.discount = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.projects = in.createTypedArrayList(CatchCarRecordProject.CREATOR);
        this.isShowDetail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponInfoBean> CREATOR = new Parcelable.Creator<CouponInfoBean>() {
        @Override
        public CouponInfoBean createFromParcel(Parcel source) {
            return new CouponInfoBean(source);
        }

        @Override
        public CouponInfoBean[] newArray(int size) {
            return new CouponInfoBean[size];
        }
    };
}
