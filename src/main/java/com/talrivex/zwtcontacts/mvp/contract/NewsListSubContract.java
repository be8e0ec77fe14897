package com.talrivex.zwtcontacts.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;

/** One newspaper's news, paged. */
public interface NewsListSubContract {
    interface View extends IView {
        void showEmpty(String tip);
    }

    interface Model extends IModel {
        /** params: newspaperId, page, rows; the page's news come in rows. */
        Observable<BaseResponse<List<NewsInfo>>> getNewsList(Map<String, String> params);
    }
}
