/*
 * Provides cached notices split by type for a search screen, with pinyin data added from each
 * sender name. On subscription it selects notices from NoticeCache, annotates each one, emits the
 * list once and completes. No request is made.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.contract.GwdbNameModel;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public class SearchNoticeModel extends BaseModel implements GwdbNameModel {

    Gson gson;

    Application application;

    public SearchNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Notice>> getGwdbNames(final String type) {

        return Observable.create(new ObservableOnSubscribe<List<Notice>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Notice>> observableEmitter) throws Exception {

                List<Notice> noticeList;

                // type "2" selects notices of type 4003. Any other value, including null, selects
                // every notice not of that type. Writing the comparison as "2".equals(type) keeps
                // a null type from throwing.
                if ("2".equals(type)) {
                    noticeList = NoticeCache.getInstance()
                            .getNoticesByType(4003);
                } else {
                    noticeList = NoticeCache.getInstance()
                            .getNoticesNotOfType(4003);
                }

                for (int i = 0; i < noticeList.size(); i++) {
                    Notice notice = noticeList.get(i);
                    NoticeFilter.setPinyinInfo(notice, notice.getSenderName());
                }

                // An empty selection is still emitted, as an empty list, before completion.
                observableEmitter.onNext(noticeList);
                observableEmitter.onComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
