/*
 * Static providers for the report-filling screen: one returns a new empty row list, and the other
 * wraps a given list in a ReportInfoAdapter.
 */
package com.talrivex.zwtcontacts.report.di;

import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

/**
 * 提供构建ReportInfoAdapter所需的数据源和适配器
 */
public abstract class ReportInfoModule {
    /**
     * Each call creates a separate list, so two callers share one list only if the same result is
     * passed to both.
     */
    static List<ReportMultipleItem> provideReportMultipleItems() {
        return new ArrayList<>();
    }

    static ReportInfoAdapter provideReportInfoAdapter(List<ReportMultipleItem> reportMultipleItems) {
        return new ReportInfoAdapter(reportMultipleItems);
    }

}
