/*
 * View callbacks for service data: one receives the List of CurrentServiceRegion, the other a
 * single CurrentServiceImage, matching the result types of CurrentServiceModel2.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceImage;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;

public interface CurrentServiceView extends IView {
    void reFreshRegionList(List<CurrentServiceRegion> list);

    void reFreshCurrentService(CurrentServiceImage currentServiceImage);
}
