package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnreadEntity;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

/** The workbench tab as its presenter drives it. */
public interface PlatformListView extends IView {
    /** Group titles and module tiles, in order; empty when there is nothing to show. */
    void showWorkApps(List<WorkAppMultipleItem> items, boolean inUnit);

    /** The OA statistics tiles (count and title). */
    void showUnreadTiles(List<PlatformUnreadEntity> tiles);

    /** The units whose service is about to end or has ended; empty hides the tip. */
    void showExpirations(List<ExpirationEntity> expirations);
}
