/*
 * Model contract returning, as an Observable, the Notice list selected by an operate code.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public interface GwdbNameModel extends IModel {
    Observable<List<Notice>> getGwdbNames(String operateCode);
}
