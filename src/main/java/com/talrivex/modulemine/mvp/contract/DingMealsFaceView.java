/*
 * View contract a presenter uses to replace the shown list of meal face images.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;

public interface DingMealsFaceView extends IView {

    void reFreshFaceImageList(List<DingMealsFace> dingMealsFaces);
}
