/*
 * One project line in an order: unique id, project id, name, integer price and an isPay code.
 */
package com.car.lanrovia.smartStore.beans;

public class ProjectsDataBean {

    private int uniqueId = 0;
    private int projectId = 0;
    private int projectPrice = 0;
    /**
     * isPay is an int rather than a boolean, so it can hold values other than 0 and 1; it defaults
     * to 0, and the name defaults to an empty string.
     */
    private int isPay = 0;
    private String projectName = "";

    public int getIsPay() {
        return isPay;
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

    public int getUniqueId() {
        return uniqueId;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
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

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }
}
