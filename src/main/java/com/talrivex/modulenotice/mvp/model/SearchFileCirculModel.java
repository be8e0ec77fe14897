/*
 * Serves the cached file-circulation list with pinyin search data attached to each entry. The work
 * runs when the Observable is subscribed. It reads the list from NoticeCache and calls
 * NoticeFilter.setPinyinInfo on every item, keyed by sender name. It then emits the whole list
 * once and completes, and no network request is made.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.contract.FileCirculatedListModel2;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public class SearchFileCirculModel extends BaseModel implements FileCirculatedListModel2 {

    Gson gson;

    Application application;

    public SearchFileCirculModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<FileCirculated>> getFileCirculatedList() {
        return Observable.create(new ObservableOnSubscribe<List<FileCirculated>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileCirculated>> observableEmitter) throws Exception {

                // The list must not be null, because the loop calls size on it directly.
                List<FileCirculated> fileCirculatedList = NoticeCache.getInstance().getFileCirculatedList();

                for (int i = 0; i < fileCirculatedList.size(); i++) {
                    FileCirculated fileCirculated = fileCirculatedList.get(i);
                    NoticeFilter.setPinyinInfo(fileCirculated, fileCirculated.getSenderName());
                }

                // An empty cache still produces one emission, an empty list, before completion.
                observableEmitter.onNext(fileCirculatedList);
                observableEmitter.onComplete();
            }
        });
    }
}
