/*
 * Describes the current office region with a numeric id and status, a region name, a device name,
 * a device of unspecified type and a status label. status and statusName are stored separately, so
 * nothing here keeps the label matched to the number.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

/**
 * 当前办公区域
 */
public class CurrentServiceRegion {

    /**
     * id : 28
     * regionName : test1
     * deviceName : null
     * device : null
     * status : 0
     * statusName : 锁定
     */

    private int id;
    private String regionName;
    private String deviceName;
    /**
     * Typed as Object and may be null, so readers check its runtime type before using it.
     */
    private Object device;
    private int status;
    private String statusName;

    public Object getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setDevice(Object device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
