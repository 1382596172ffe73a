package com.talbelix.student.module.community.publish.model;

/**
 * One row of the location picker of the publish screen: a place name, its address (empty for the
 * "不显示位置" row) and its coordinates; select marks the row picked.
 */
public class LoactionSelectBean {

    private String name;
    private String address;
    /**
     * These are plain doubles, so a row without a place cannot be told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * The only field the picker is expected to change after building; the constructor sets all
     * five fields.
     */
    private boolean select;

    public LoactionSelectBean(String name, String address, double latitude, double longitude, boolean select) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
