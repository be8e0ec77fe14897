/*
 * Holds a punch summary with a list of day records and two second-based timestamps. From those
 * timestamps it derives a worked-hours label such as "2.50h". The other fields are only stored and
 * returned.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MonthPlayCardRecord {

    private String data_str;
    private List<PlayCardRecord> dayList;
    private long firstTimestamp;
    private long lastTimestamp;
    private String time_str;

    public String getData_str() {
        return data_str;
    }

    public List<PlayCardRecord> getDayList() {
        return dayList;
    }

    public long getFirstTimestamp() {
        return firstTimestamp;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getWorkTime() {
        String time = "";
        // With both timestamps zero, the label is fixed. If only lastTimestamp is set, the last
        // branch runs and measures from 0.
        if (firstTimestamp == 0 && lastTimestamp == 0) {
            time = "0.00h";
        } else if (lastTimestamp == 0) {
            //经过的时间
            long first = firstTimestamp * 1000 - TimeZone.getDefault().getRawOffset();
            // Hours run from firstTimestamp, in ms and shifted back by the zone's raw offset, to
            // now. With a +1 h offset and a first punch 5400 s ago, 9,000,000 ms gives "2.50h".
            long now = new Date().getTime();
            BigDecimal divide = new BigDecimal(now - first).divide(new BigDecimal(60 * 60 * 1000), 6, BigDecimal.ROUND_HALF_UP);
            // DecimalFormat uses the default locale's symbols, so the separator may not be a dot.
            DecimalFormat format = new DecimalFormat("0.00");
            time = format.format(divide) + "h";
        } else {
            //手动算一下
            long duringSecond = lastTimestamp - firstTimestamp;
            // Seconds are divided by 3600 to four places, then formatted to two: 9000 s gives
            // 2.5000 and "2.50h". A lastTimestamp below firstTimestamp gives a negative value.
            BigDecimal divide = new BigDecimal(duringSecond).divide(new BigDecimal(60 * 60), 4, RoundingMode.HALF_UP);
            DecimalFormat format = new DecimalFormat("0.00");
            time = format.format(divide) + "h";
        }
        return time;
    }

    public void setData_str(String data_str) {
        this.data_str = data_str;
    }

    public void setDayList(List<PlayCardRecord> dayList) {
        this.dayList = dayList;
    }

    public void setFirstTimestamp(long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }
}
