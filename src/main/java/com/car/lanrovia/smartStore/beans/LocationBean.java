/*
 * Describes one place: administrative code, address, city, province, title, distance and
 * latitude/longitude. It is Serializable, and every field is a String left null until set.
 * Coordinates and distance are stored as text, so callers must parse them before doing arithmetic.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.io.Serializable;

@Keep2
final public class LocationBean implements Serializable {
    private String adcode;
    private String address;
    private String city;
    private String distance;
    /**
     * lat and lng are strings; converting one with Double.parseDouble throws on null or
     * non-numeric text.
     */
    private String lat;
    private String lng;
    private String province;
    private String title;

    public final String getAdcode() {
        return this.adcode;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLng(String lng) {
        this.lng = lng;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
