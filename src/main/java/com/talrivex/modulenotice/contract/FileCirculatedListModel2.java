/*
 * Model contract whose one call yields the circulated-file list as an RxJava Observable of
 * FileCirculated items.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public interface FileCirculatedListModel2 extends IModel {
    Observable<List<FileCirculated>> getFileCirculatedList();
}
