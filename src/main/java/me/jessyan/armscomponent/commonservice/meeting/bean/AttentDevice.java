/*
 * Holds a device's name and serial number as plain strings, exposed through getters and setters.
 * The field names are capitalised exactly like the keys listed in the comment above them.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

public class AttentDevice {
    /**
     * DeviceName : string
     * DeviceSn : string
     */

    private String DeviceName;
    private String DeviceSn;

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceSn() {
        return DeviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        DeviceSn = deviceSn;
    }
}
