/*
 * Plain holder for work-platform configuration: a list of WorkGroup entries, two flat
 * WorkAppItemBean lists and a show-more flag. Each getter and setter stores or returns the same
 * reference, with no copying or null checks.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import java.util.List;

public class WorkPlatformData {
    /**
     * Defaults to false. It is read through isShowMore and written through setShowMore.
     */
    private boolean isShowMore;

    /**
     * 默认
     */
    private List<WorkGroup> defaultConfig;
    /**
     * 统计
     */
    private List<WorkAppItemBean> statisticsConfig;
    /**
     * 未设置
     */
    private List<WorkAppItemBean> nosetConfig;

    public List<WorkGroup> getDefaultConfig() {
        return defaultConfig;
    }

    public List<WorkAppItemBean> getNosetConfig() {
        return nosetConfig;
    }

    public List<WorkAppItemBean> getStatisticsConfig() {
        return statisticsConfig;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setDefaultConfig(List<WorkGroup> defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public void setNosetConfig(List<WorkAppItemBean> nosetConfig) {
        this.nosetConfig = nosetConfig;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setStatisticsConfig(List<WorkAppItemBean> statisticsConfig) {
        this.statisticsConfig = statisticsConfig;
    }
}
