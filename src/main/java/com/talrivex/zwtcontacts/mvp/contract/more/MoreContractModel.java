/*
 * Data source of the "more" page: its banner slides and the latest messages of a book. Each comes
 * as one Observable of the server's BaseResponse wrapping a list.
 */
package com.talrivex.zwtcontacts.mvp.contract.more;

import com.jess.arms.mvp.IModel;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.AdSlideInfo;
import me.jessyan.armscomponent.commonservice.app.bean.LatestNewsInfo;

public interface MoreContractModel extends IModel {
    Observable<BaseResponse<List<AdSlideInfo>>> loadAdSlides();

    /** The latest messages of the unit (book) with this id. */
    Observable<BaseResponse<List<LatestNewsInfo>>> loadLatestNews(String bookId);
}
