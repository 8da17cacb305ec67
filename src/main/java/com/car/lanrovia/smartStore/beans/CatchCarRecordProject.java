/*
 * Carries a project's id, name and price between Android components by implementing Parcelable.
 * writeToParcel and both readers use the same order (int id, string name, int price), and all
 * three must keep that order or the fields read back shifted.
 */
package com.car.lanrovia.smartStore.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CatchCarRecordProject implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to create typed
     * arrays.
     */
    public static final Creator<CatchCarRecordProject> CREATOR = new Creator<CatchCarRecordProject>() {
        public CatchCarRecordProject createFromParcel(Parcel parcel) {
            return new CatchCarRecordProject(parcel);
        }

        public CatchCarRecordProject[] newArray(int size) {
            return new CatchCarRecordProject[size];
        }
    };
    private int projectId = 0;
    /**
     * Defaults to empty, but a Parcel read can set it to null if null was written.
     */
    private String projectName = "";
    private int projectPrice = 0;

    public CatchCarRecordProject() {
    }

    protected CatchCarRecordProject(Parcel parcel) {
        this.projectId = parcel.readInt();
        this.projectName = parcel.readString();
        this.projectPrice = parcel.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public int getProjectPrice() {
        return this.projectPrice;
    }

    /**
     * Overwrites this instance in place, using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        this.projectId = parcel.readInt();
        this.projectName = parcel.readString();
        this.projectPrice = parcel.readInt();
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

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.projectId);
        parcel.writeString(this.projectName);
        parcel.writeInt(this.projectPrice);
    }
}
