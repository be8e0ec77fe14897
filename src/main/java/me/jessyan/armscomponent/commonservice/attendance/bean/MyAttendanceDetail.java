/*
 * Holds attendance detail as two lists, one of shift definitions and one of clock records. Each is
 * modeled by a static nested class with only getters and setters. Almost every value is a string
 * kept exactly as set, so parsing times, coordinates or flags is left to callers. The two item
 * types share only work_shift_id, and nothing here links a record to its shift.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.util.List;

public class MyAttendanceDetail {

    /**
     * Both lists stay null until their setters run; the getters return the stored lists
     * themselves.
     */
    private List<WorkshiftListBean> workshift_list;
    private List<ClocksListBean> clocks_list;


    public List<ClocksListBean> getClocks_list() {
        return clocks_list;
    }

    public List<WorkshiftListBean> getWorkshift_list() {
        return workshift_list;
    }

    public void setClocks_list(List<ClocksListBean> clocks_list) {
        this.clocks_list = clocks_list;
    }

    public void setWorkshift_list(List<WorkshiftListBean> workshift_list) {
        this.workshift_list = workshift_list;
    }

    /**
     * Static, so instances can be created without an enclosing MyAttendanceDetail.
     */
    public static class WorkshiftListBean {

        /**
         * begin_time, end_time and time_range_str are set independently; time_range_str is not
         * built from the other two.
         */
        private String begin_time;
        private String end_time;
        private String time_range_str;
        private String title;
        /**
         * work_shift_id is a String here and in ClocksListBean, so matching the two needs equals,
         * not ==.
         */
        private String work_shift_id;

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTime_range_str() {
            return time_range_str;
        }

        public String getTitle() {
            return title;
        }

        public String getWork_shift_id() {
            return work_shift_id;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setTime_range_str(String time_range_str) {
            this.time_range_str = time_range_str;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWork_shift_id(String work_shift_id) {
            this.work_shift_id = work_shift_id;
        }
    }

    /**
     * Also static, so it can be created without an enclosing instance.
     */
    public static class ClocksListBean {

        private String address;
        /**
         * check_time is an unparsed string; no ordering or format is enforced.
         */
        private String check_time;
        /**
         * clocks_type and clocks_type_title are separate strings, and nothing keeps the title in
         * step with the type.
         */
        private String clocks_type;
        private String clocks_type_title;
        /**
         * deviceType is the only int in this class and reads 0 when unset.
         */
        private int deviceType;
        /**
         * is_normal is a string, not a boolean, so callers compare its text.
         */
        private String is_normal;
        /**
         * latitude and longitude arrive as strings and must be parsed before any numeric use.
         */
        private String latitude;
        private String longitude;
        /**
         * remark and remark_str are stored separately; neither is derived from the other.
         */
        private String remark;
        private String remark_str;
        private String wifi_name;
        private String work_shift_desc;
        private String work_shift_id;

        public String getAddress() {
            return address;
        }

        public String getCheck_time() {
            return check_time;
        }

        public String getClocks_type() {
            return clocks_type;
        }

        public String getClocks_type_title() {
            return clocks_type_title;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getIs_normal() {
            return is_normal;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemark_str() {
            return remark_str;
        }

        public String getWifi_name() {
            return wifi_name;
        }

        public String getWork_shift_desc() {
            return work_shift_desc;
        }

        public String getWork_shift_id() {
            return work_shift_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public void setClocks_type(String clocks_type) {
            this.clocks_type = clocks_type;
        }

        public void setClocks_type_title(String clocks_type_title) {
            this.clocks_type_title = clocks_type_title;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setIs_normal(String is_normal) {
            this.is_normal = is_normal;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemark_str(String remark_str) {
            this.remark_str = remark_str;
        }

        public void setWifi_name(String wifi_name) {
            this.wifi_name = wifi_name;
        }

        public void setWork_shift_desc(String work_shift_desc) {
            this.work_shift_desc = work_shift_desc;
        }

        public void setWork_shift_id(String work_shift_id) {
            this.work_shift_id = work_shift_id;
        }
    }
}
