package com.talrivex.modulenotice.mvp.ui.fragment;

import com.blankj.utilcode.util.SPUtils;

/**
 * The document list last opened (its pageType: 0 公文流转, 1 收文, 2 发文, 3 呈文), kept in the
 * preferences.
 */
final class SchedulePrefs {
    private SchedulePrefs() {
    }

    static void setPageType(int pageType) {
        SPUtils.getInstance().put("pageType", pageType);
    }
}
