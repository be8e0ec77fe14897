/*
 * Mutable data holder for one attendance entry, with only getters and setters. Times are kept as
 * unparsed strings, and nothing checks or links the fields, so unset ones stay null, 0 or false.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class AttendanceBook {

        /**
         * isOnlyStartWork:
         * 是否是无下班打卡需求
         */

        private String govName;
        /**
         * govern_id and shift_id are ints, so a missing value reads as 0, not null.
         */
        private int govern_id;
        private String locationName;
        private String offWorkTime;
        private int shift_id;
        private String startWorkTime;
        /**
         * state is read through isState(); state_name is set separately, and nothing keeps the two
         * in step.
         */
        private boolean state;
        private String state_name;
        /**
         * work_time is stored as given; it is not computed from startWorkTime or offWorkTime.
         */
        private String work_time;
        /**
         * The field keeps its is prefix, but the accessors are isOnlyStartWork and
         * setOnlyStartWork. Bean introspection therefore sees a property named onlyStartWork,
         * while mapping by field name sees isOnlyStartWork.
         */
        private boolean isOnlyStartWork;

        public String getGovName() {
            return govName;
        }

        public int getGovern_id() {
            return govern_id;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getOffWorkTime() {
            return offWorkTime;
        }

        public int getShift_id() {
            return shift_id;
        }

        public String getStartWorkTime() {
            return startWorkTime;
        }

        public String getState_name() {
            return state_name;
        }

        public String getWork_time() {
            return work_time;
        }

        public boolean isOnlyStartWork() {
            return isOnlyStartWork;
        }

        public boolean isState() {
            return state;
        }

        public void setGovName(String govName) {
            this.govName = govName;
        }

        public void setGovern_id(int govern_id) {
            this.govern_id = govern_id;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setOffWorkTime(String offWorkTime) {
            this.offWorkTime = offWorkTime;
        }

        public void setOnlyStartWork(boolean onlyStartWork) {
            isOnlyStartWork = onlyStartWork;
        }

        public void setShift_id(int shift_id) {
            this.shift_id = shift_id;
        }

        public void setStartWorkTime(String startWorkTime) {
            this.startWorkTime = startWorkTime;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }
    }
