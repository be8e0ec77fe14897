/*
 * Drives the screen that lists the users under a contact tag. loadTagUsers fetches them for the
 * current govId and caches them in tagUsers. filterTagUsers narrows that cache by name through a
 * debounced PublishSubject that is built on first use. submitAndReload and deleteAndReload call
 * the model and reload through loadTagUsers on success. updateTagInfo renames the title and
 * deleteTag closes the view. Filtering only finds users after a load has succeeded.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.ContactsTagModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactLableDetailPresenter extends BasePresenter<ContactsTagModel, ContactsTagView> {
  /**
   * Passed to each ErrorHandleSubscriber below, and cleared in onDestroy after the base teardown.
   */
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;
  /**
   * Rows of the last successful load, kept only while a view is attached and null before that; the
   * search filter reads this list.
   */
  private List<ContactsTagUser> tagUsers;
  private String keyword;

  public ContactLableDetailPresenter(ContactsTagModel model,
                                     ContactsTagView rootView) {
    super(model, rootView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  /**
   * 搜索从这开始
   */
  PublishSubject<String> searchSubject;

  private void initSearch() {
    // Returns once the subject exists, so the pipeline is subscribed only once.
    if (searchSubject != null) return;

    searchSubject = PublishSubject.create();
    // Each query restarts a 300 ms timer, and only the last one before a quiet gap passes: "a"
    // then "ab" 100 ms later filters once, for "ab". debounce emits on RxJava's computation
    // scheduler, so the filter below runs off the main thread.
    searchSubject
        .debounce(300, TimeUnit.MILLISECONDS)
        .flatMap(new Function<String, ObservableSource<List<ContactsTagUser>>>() {
          @Override
          public ObservableSource<List<ContactsTagUser>> apply(String query) throws Exception {
            return Observable.create(new ObservableOnSubscribe<List<ContactsTagUser>>() {
              @Override
              public void subscribe(ObservableEmitter<List<ContactsTagUser>> emitter) throws Exception {
                // A null or empty tagUsers gives an empty list, which still reaches refreshList.
                List<ContactsTagUser> tags = new ArrayList<>();
                if (tagUsers != null && !tagUsers.isEmpty()) {
                  for (ContactsTagUser tagUser : tagUsers) {
                    // Case-sensitive substring test; an empty query matches every name, so the ""
                    // sent by filterTagUsers yields the full list.
                    if (tagUser.getName().contains(query)) {
                      tags.add(tagUser);
                    }
                  }
                }
                emitter.onNext(tags);
                emitter.onComplete();
              }
            });
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<List<ContactsTagUser>>(errorHandler) {
          @Override
          public void onNext(List<ContactsTagUser> contactsTags) {
            if (mRootView != null) {
              mRootView.refreshList(contactsTags);
            }
          }
        });
  }

  /**
   * With no govId in AppPrefs this returns without a request. A success replaces tagUsers and
   * shows the whole list, dropping any active filter; a failure only toasts the server message or
   * a fixed fallback.
   */
  public void loadTagUsers(String markIds) {
    String govId = AppPrefs.getCurBookId();
    if (TextUtils.isEmpty(govId)) {
      return;
    }
    Map params = new HashMap<>();
    params.put("markIds", markIds);
    params.put("govId", govId);
    mModel.getContactsTags(params)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ContactsTagUser>>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<List<ContactsTagUser>> listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              List<ContactsTagUser> rows = listBaseResponse.getRows();
              if (mRootView != null) {
                tagUsers = rows;
                mRootView.refreshList(tagUsers);
              }
            } else {
              String msg = listBaseResponse.getMsg();
              ToastUtils.showShort(TextUtils.isEmpty(msg) ? "未知错误" : msg);
            }
          }
        });

  }

  public List<ContactsTagUser> getTagUsers() {
    return tagUsers;
  }

  /**
   * On success this reloads through loadTagUsers(markId); deleteAndReload follows the same flow
   * through deleteContactsTag.
   */
  public void submitAndReload(Map<String, Object> params,String markId) {
    mModel.moveContactsTag(params)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              loadTagUsers(markId);
            } else {
              ToastUtils.showShort(listBaseResponse.getMsg());
            }
          }
        });



  }

  public void deleteAndReload(Map<String, String> param, String markId) {
    mModel.deleteContactsTag(param)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              loadTagUsers(markId);

            } else {
              ToastUtils.showShort(listBaseResponse.getMsg());
            }
          }
        });

  }

  /**
   * No loading indicator here; on success the title is set from the name argument rather than from
   * the response, and govId is sent even when empty.
   */
  public void updateTagInfo(final String name, String markId, boolean isPublic) {
    Map<String, Object> param = new HashMap<>();
    param.put("name", name);
    param.put("govId", AppPrefs.getCurBookId());
    param.put("markId", markId);
    param.put("isPublic", isPublic);
    mModel.updateContactsTag(param)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              if (mRootView != null) {
                mRootView.refreshTitle(name);
              }
            } else {
              ToastUtils.showShort(listBaseResponse.getMsg());
            }
          }
        });
  }

  /**
   * An empty or null keyword shows all of tagUsers at once. If the pipeline exists, it also sends
   * "" so that a query still waiting in debounce is replaced by one matching every user.
   */
  public void filterTagUsers(String keyword) {
    this.keyword = keyword;
    if (TextUtils.isEmpty(keyword)) {
      if (searchSubject != null) {
        searchSubject.onNext("");
      }
      if (mRootView != null) {
        mRootView.refreshList(tagUsers);
      }
      return;
    }
    if (searchSubject == null) {
      initSearch();
      // 首次初始化后，延迟300毫秒再发送一次当前关键字
      Thread timer = new Thread() {
        @Override
        public void run() {
          try {
            Thread.sleep(300);
            // Reads the field on the main thread after the wait, so it sends the newest keyword,
            // not the one that started the thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> searchSubject.onNext(keyword));
          } catch (InterruptedException e) {
          }
        }
      };
      timer.start();
    }

    searchSubject.onNext(this.keyword);
  }

  /**
   * On success the view closes itself through killMyself instead of reloading; a failure only
   * toasts the server message.
   */
  public void deleteTag(String markId) {
    Map<String, String> params = new HashMap<>();
    params.put("markId", markId);
    params.put("govId", AppPrefs.getCurBookId());
    mModel.addContactsTag(params)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse baseResponse) {
            if (baseResponse.isSuccess()) {
              if (mRootView != null) {
                mRootView.killMyself();
              }
            } else {
              ToastUtils.showShort(baseResponse.getMsg());
            }
          }
        });
  }
}
