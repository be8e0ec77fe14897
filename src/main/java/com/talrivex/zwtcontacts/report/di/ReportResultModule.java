/*
 * Static providers for the report-result screen: one returns a new empty question list, and the
 * other wraps a given question list in a ReportResultAdapter.
 */
package com.talrivex.zwtcontacts.report.di;

import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

/**
 * 提供构建ReportResultAdapter所需的数据源和适配器
 */
public abstract class ReportResultModule {
    static List<ReportInfo.QuestionListBean> provideReportQuestionList() {
        return new ArrayList<>();
    }

    /**
     * Despite its name, the parameter reportMultipleItems holds QuestionListBean entries, not
     * ReportMultipleItem rows.
     */
    static ReportResultAdapter provideReportResultAdapter(List<ReportInfo.QuestionListBean> reportMultipleItems) {
        return new ReportResultAdapter(reportMultipleItems);
    }

}
