/*
 * Model contract for paged circulated-file lookups: the call takes a page number, a row count and
 * a keyword and emits the wrapped list response.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public interface FileCirculatedPageModel extends IModel {
    Observable<BaseResponseFileCirculated<List<FileCirculated>>> getFileCirculatedPage( int page, int rows, String keyword);
}
