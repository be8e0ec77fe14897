/*
 * Keeps the adapter-backed book list (expandables) of a contacts screen in step with a Realm
 * cache, AppPrefs and one or more remote areas. Area lists come from an area endpoint and are
 * written as ServerArea rows; book lists are then fetched per area with concatDelayError and
 * merged or swapped into expandables, and per-book updates run through fetchBooksByIds, which
 * waits on a CountDownLatch. Around most list replacements the expanded book ids are saved first
 * and restored after notifyDataSetChanged. Results reach other screens as ValueHolder events on
 * the "contacts/page" and "mine/page" tags. errorHandler, adapter and expandables are not assigned
 * in this class and have to be set before loading starts.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.entity.IExpandable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulecontacts.contract.ContactDataModel;
import com.talrivex.modulecontacts.contract.ContactMainView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.HotProblem;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ContactPresenter extends BasePresenter<ContactDataModel, ContactMainView> {
  /**
   * Many loaders return before subscribing when this is null, so no request and no view update
   * happens until it is set.
   */
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;
  /**
   * Shows expandables; each change to that list in this class is followed by notifyDataSetChanged,
   * and restoreExpandState adds its header count to list indexes to get adapter positions.
   */
  ContactListAdapter adapter;
  /**
   * Created on the first openAttachment call from the view's activity and reused after that.
   */
  RxPermissions rxPermissions;

  /**
   * Shared by the presenter and the adapter; the loops in this class act only on its Book entries
   * and skip the rest through instanceof checks.
   */
  List<IExpandable> expandables;
  /**
   * Built lazily by showLoginExpiredDialog and reused, so repeated logouts show at most one dialog
   * at a time.
   */
  MaterialDialog loginExpiredDialog;
  /** 热门问题 */
  List<HotProblem> hotProblems = new ArrayList<>();

  /**
   * Last successful loadNotice result; it stays "" until one arrives.
   */
  private String notice = "";
  /**
   * Created once by initSearch; search pushes strings into it and its debounced subscriber
   * triggers the list refresh.
   */
  PublishSubject<String> searchSubject;
  /**
   * Ids of the Book items that were expanded at the last saveExpandedBookIds call;
   * restoreExpandState re-expands matching items, and loadBooks clears it to force the fallback
   * expansion.
   */
  List<String> expandedBookIds=new ArrayList<>();

  public ContactPresenter(ContactDataModel model, ContactMainView rootView) {
    super(model, rootView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Full reload path that needs a token, otherwise it does nothing. With no stored areas it
   * delegates to fetchAreas, which stores them and calls back here; with areas it wipes cached
   * users, groups and books, requests every area's book list one after another and, once that
   * sequence ends for any reason, passes the collected lists to saveBooksAndAreas and then runs
   * fetchAreaBooks(false).
   */
  private void loadContacts() {
    String token = AppPrefs.getUserToken();
    if (TextUtils.isEmpty(token)) {
      return;
    }
    List<ServerArea> areas = BookRepository.getInstance().getServerAreas();
    if (areas.isEmpty()) {
      // 存贮为空,则重新刷新存储areas
      fetchAreas();
    } else {
      // Refresh stays disabled until an onError handler or showResultMessage turns it back on.
      if (mRootView != null) {
        mRootView.setRefreshEnabled(false);
      }
      List<Observable<BaseResponse<List<Book>>>> observables = new ArrayList<>();
      // 先删除数据库
      Realm realm = Realm.getDefaultInstance();
      realm.beginTransaction();
      realm.where(User.class).findAll().deleteAllFromRealm();
      realm.where(Group.class).findAll().deleteAllFromRealm();
      realm.where(Book.class).findAll().deleteAllFromRealm();
      realm.commitTransaction();
      realm.close();
      for (ServerArea area : areas) {
        String protocol = area.getProtocol();
        String host = area.getHost();
        String areaKey = area.getAreaKey();
        String baseUrl = protocol + "://" + host;
        Observable<BaseResponse<List<Book>>> observable =
            mModel.queryBookListByGroup(areaKey, baseUrl, token);
        observables.add(observable);
      }
      // Filled by onNext and read by doFinally, both on the main thread because of observeOn; it
      // holds one list per successful area, in request order.
      List<List<Book>> results = new ArrayList<>();
      if (errorHandler == null) {
        return;
      }
      // concatDelayError subscribes to the area requests one at a time in list order and holds
      // back any error until every request has finished, so a failing area does not stop the later
      // ones; observeOn with delayError true lets values already received reach onNext before that
      // error.
      Observable.concatDelayError(observables)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(
                      disposable -> {
                        // This callback runs on the main thread: the later subscribeOn(mainThread)
                        // handles the subscription step, while the earlier subscribeOn(io) moves
                        // the requests to io.
                        if (mRootView != null) {
                          mRootView.showLoading();
                        }
                      })
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread(), true)
              .doFinally(
                      () -> {
                        // 处理results
                        saveBooksAndAreas(results);
                        // This finally step runs after completion, after the delayed error and on
                        // disposal, so the saveBooksAndAreas call above also receives a partial or
                        // empty results list; fetchAreaBooks(false) then queries the stored areas
                        // again to merge the order and prefs maps.
                        fetchAreaBooks(false);
                        if (mRootView != null) {
                          mRootView.hideLoading();
                          // An empty list after saving, for instance when no area answered,
                          // triggers checkAccess so the hint or manager list can still appear.
                          if (expandables.size() <= 0) {
                            checkAccess();
                          }
                        }
                      })
              .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
              .subscribe(
                      new ErrorHandleSubscriber<BaseResponse<List<Book>>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseResponse<List<Book>> listBaseResponse) {
                          // Failed responses and null lists are dropped, so results can hold fewer
                          // entries than there are areas.
                          if (listBaseResponse.isSuccess()) {
                            List<Book> contacts = listBaseResponse.getResult();
                            if (contacts != null) {
                              results.add(contacts);
                            }
                          }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                          // super.onError hands the error to errorHandler; refresh is re-enabled
                          // because it was disabled before the requests.
                          super.onError(t);
                          if (mRootView != null) {
                            mRootView.setRefreshEnabled(true);
                          }
                        }
                      });
    }
  }

  /**
   * Refreshes the stored areas from the area endpoint for loadContacts. On success the ServerArea
   * table is replaced; a null list leaves it empty and stops there, an empty list logs out, and a
   * non-empty list calls loadContacts, which then finds stored areas instead of coming back here.
   */
  private void fetchAreas() {
    // 刷新服务器区域列表
    String areaUrl = AppPrefs.getAreaUrl();
    String mobile = AppPrefs.getUserPhone();
    if (mModel == null) {
      return;
    }
    if (errorHandler == null) {
      return;
    }

    mModel
            .queryWorkStateList(areaUrl + "/v2/Login/GetArea#url_ignore", mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(
                    new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(errorHandler) {
                      @Override
                      public void onNext(
                              @NonNull BaseResponse<List<Map<String, Object>>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                          // 请求成功
                          List<Map<String, Object>> result = listBaseResponse.getResult();
                          Realm realm = Realm.getDefaultInstance();
                          // The delete and the inserts share one transaction, so the table moves
                          // from the old area set to the new one in a single commit.
                          realm.beginTransaction();
                          // 现删除之前的东西
                          realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                          if (result == null) {
                            realm.commitTransaction();
                            realm.close();
                            return;
                          }
                          for (Map<String, Object> areaMap : result) {
                            String areaKey = (String) areaMap.get("AreaKey");
                            String protocol = (String) areaMap.get("Protocol");
                            String host = (String) areaMap.get("Host");
                            String areaName = (String) areaMap.get("AreaName");
                            String baseUrl = protocol + "://" + host;
                            // Sort is cast to Double and truncated, e.g. 3.0 gives 3; a missing
                            // value gives 0.
                            Double s = (Double) areaMap.get("Sort");
                            int sort = s == null ? 0 : s.intValue();
                            ServerArea area = new ServerArea(areaKey, protocol, host, areaName, baseUrl);
                            area.setSort(sort);
                            realm.insertOrUpdate(area);
                          }
                          realm.commitTransaction();
                          realm.close();
                          if (result.isEmpty()) {
                            logout();
                          } else {
                              loadContacts();
                          }
                        }
                      }

                      @Override
                      public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                          mRootView.setRefreshEnabled(true);
                        }
                      }
                    });
  }

  /**
   * Overwrites the previous id list rather than adding to it, and reads the list about to be
   * replaced, so callers run it before clearing expandables.
   */
  private void saveExpandedBookIds() {
    expandedBookIds.clear();
    for (int i = 0; i < expandables.size(); i++) {
      IExpandable item = expandables.get(i);
      if (item instanceof Book&&item.isExpanded()) {
        expandedBookIds.add(((Book) item).getId());
      }
    }
  }

  /**
   * Runs two checks. The user lookup is asynchronous, so its hint decision uses expandables as it
   * is when the reply arrives; the manager check below runs at once on the current list and prefs.
   * Neither check hides a view it showed earlier.
   */
  private void checkAccess() {
    if (errorHandler == null) {
      return;
    }
    mModel
        .queryUserByPhone(AppPrefs.getUserPhone())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<User>(errorHandler) {
              @Override
              public void onNext(User user) {
                // The hint appears only for a user without a name while the list is still empty;
                // showSearchHint receives whether every stored book has a role.
                if (TextUtils.isEmpty(user.getName()) && expandables.size() <= 0) {
                  boolean hasRole = BookRepository.getInstance().allBooksHaveRole();
                  if (mRootView != null) {
                    //展示提示界面
                    mRootView.showSearchHint(hasRole);
                  }
                }
              }
            });

    boolean isCurrentUserManager = false;
    // The scan stops at the first matching Book, and when one matches the service team list in
    // prefs is never read.
    if (expandables != null && expandables.size() > 0) {
      for (int i = 0; i < expandables.size(); i++) {
        if (expandables.get(i) instanceof Book) {
          Book book = (Book) expandables.get(i);
          if (book.getManagerMobile().equals(AppPrefs.getUserPhone())
              || book.getRoleId() == 109) {
            // 经办人为当前用户或角色为109
            isCurrentUserManager = true;
            break;
          }
        }
      }
    }

    // 遍历服务站列表,判断用户是否有权限
    boolean flag = isCurrentUserManager;
    if (!isCurrentUserManager) {
      // Fallback: the service team list is kept in prefs as JSON and parsed into Users through a
      // TypeToken; an empty or missing string leaves users empty, so flag stays false.
      String usersListJson = AppPrefs.getServiceTeamList();
      List<User> users = new ArrayList<>();
      // 使用Gson将JSON字符串转换为user列表
      if (!TextUtils.isEmpty(usersListJson)) {
        Type listType = new TypeToken<List<User>>() {}.getType();
        users = new Gson().fromJson(usersListJson, listType);
      }
      for (int i = 0; i < users.size(); i++) {
        String number = users.get(i).getMobile();
        if (number.equals(AppPrefs.getUserPhone())) {
          flag = true;
          break;
        }
      }
    }
    if (flag) {
      if (mRootView != null) {
        mRootView.showManagerList();
      }
    }
  }

  /**
   * Both event helpers post a ValueHolder with a null payload to the "contacts/page" tag; only the
   * code differs.
   */
  private void postBookEvent() {
    ValueHolder holder = new ValueHolder(50021);
    holder.payload = null;
    EventBus.getDefault().post(holder, "contacts/page");
  }

  private void postContactsEvent() {
    ValueHolder holder = new ValueHolder(50000);
    holder.payload = null;
    EventBus.getDefault().post(holder, "contacts/page");
  }

  /**
   * Reloads the list from the model's local queries (all books when reload is true, recent ones
   * otherwise) and then, while the view is attached, runs checkAccess or, when changeAreas is
   * true, loadBooksByMode. Without a token it shows the search hint, empties the list and returns
   * before any query.
   */
  public void loadBookList(boolean changeAreas, boolean reload, boolean showLoading,boolean changeAccess,boolean showMessage) {
      if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
          if (mRootView != null) {
              mRootView.showSearchHint(true);
              mRootView.hideLoading();
          }
          // expandedBookIds is left as it was, so a later load can still restore the earlier
          // expansion.
          expandables.clear();
          adapter.notifyDataSetChanged();
          return;
      } else {
          if (mRootView != null) {
              mRootView.showSearchHint(false);
          }
      }
    Observable<List<Book>> observable;
    if (reload) {
      observable = mModel.queryAllBooks();

    } else {
      observable = mModel.queryRecentBooks();
    }

    // The observable has been created but not subscribed, so returning here issues no query.
    if (errorHandler == null) {
      return;
    }

    observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              if (mRootView != null) {
                mRootView.hideLoading();
                // Arguments go positionally into loadBooksByMode(showMessage, changeAccess,
                // showLoading), so this method's showLoading becomes showMessage there and its
                // showMessage becomes showLoading.
                if (!changeAreas) {
                  checkAccess();
                } else {
                  loadBooksByMode(showLoading,changeAccess,showMessage);
                }
              }
            })
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<List<Book>>(errorHandler) {
              @Override
              public void onNext(List<Book> books) {
                if (books != null) {
                  // Saving before clear captures the old items' expansion, and restoreExpandState
                  // after notifyDataSetChanged applies it to books with the same ids in the new
                  // list; a null list leaves the current items in place.
                  saveExpandedBookIds();
                  expandables.clear();
                  expandables.addAll(books);
                  adapter.notifyDataSetChanged();
                  restoreExpandState();
                }
              }

              @Override
              public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Also registered with addDispose, in addition to the lifecycle binding above.
                addDispose(d);
              }
            });
  }

  /**
   * Consumes the per-area lists collected by loadContacts. Across all areas it builds one
   * comma-joined id order and an id-to-hidden switch map, fills expandables with the visible books
   * only, and records for each area its key, base URL and ids with visible ones first. Each area
   * then gets a bindContact request and a fetchBooksByIds run over all of its ids.
   */
  private void saveBooksAndAreas(List<List<Book>> results) {
    StringBuilder sb = new StringBuilder();
    JsonMap bookSwitch = new JsonMap();
    List<Book> books = new ArrayList<>();
    List<JsonMap> areaMaps = new ArrayList<>();
    for (List<Book> areaBooks : results) {
      List<String> shownIds = new ArrayList<>();
      List<String> hiddenIds = new ArrayList<>();
      String areaKey = "";
      String areaUrl = "";
      for (int i = 0; i < areaBooks.size(); i++) {
        Book book = areaBooks.get(i);
        // Key and URL come from the first book of the area's list; an empty list leaves both as
        // "", and that area's map still goes to sendBookRequest and fetchBooksByIds.
        if (i == 0) {
          areaKey = book.getAreaKey();
          areaUrl = BookRepository.getInstance().getAreaBaseUrl(areaKey);
        }
        sb.append(book.getId());
        sb.append(",");
        bookSwitch.put(book.getId(), book.isHide());
        if (!book.isHide()) {
          books.add(book);
          shownIds.add(book.getId());
        } else {
          hiddenIds.add(book.getId());
        }
      }
      JsonMap areaMap = new JsonMap();
      areaMap.put("areaKey", areaKey);
      areaMap.put("url", areaUrl);
      // 隐藏的书籍排在后面
      shownIds.addAll(hiddenIds);
      // For books A shown, B hidden and C shown, bookIds becomes [A, C, B], while the order string
      // receives A,B,C in response order.
      areaMap.put("bookIds", shownIds);
      areaMaps.add(areaMap);
    }
    // The trailing comma is removed, e.g. "A,B," becomes "A,B"; with no books at all the stored
    // order is left untouched, while the switch map below is written even when empty.
    if (sb.length() > 0) {
      sb.deleteCharAt(sb.length() - 1);
      AppPrefs.setBookIdsOrder(sb.toString());
    }
    AppPrefs.setBookSwitch(AppPrefs.getUserId(), bookSwitch.toString());
    expandables.clear();
    expandables.addAll(books);
    adapter.notifyDataSetChanged();
    // Each area's bindContact request and id fetch start without waiting for the other areas.
    for (JsonMap areaMap : areaMaps) {
      sendBookRequest(areaMap.getString("url"), false, true);
      fetchBooksByIds(areaMap.getString("areaKey"), areaMap.getString("url"), (List<String>) areaMap.get("bookIds"), false);
    }
  }

  /**
   * Incremental area refresh. It replaces the ServerArea table with the server list, deletes
   * cached books of areas that vanished, stores the raw list in prefs, then loads book lists for
   * areas new to the cache through loadBookMaps and for already known areas through loadAreaBooks.
   * Finally an empty server list logs out, a non-empty one runs fetchAreaBooks, and a null one
   * does neither.
   */
  private void loadAreaList(boolean showMessage,boolean changeAccess) {
    String areaUrl = AppPrefs.getAreaUrl();
    String mobile = AppPrefs.getUserPhone();
    if (mModel == null) {
      return;
    }
    if (errorHandler == null) {
      return;
    }
    mModel
        .queryWorkStateList(areaUrl + "/v2/Login/GetArea#url_ignore", mobile)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(
            disposable -> {
              if (mRootView != null&&showMessage) {
                mRootView.showLoading();
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              if (mRootView != null) {
                mRootView.hideLoading();
              }
            })
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(errorHandler) {
              @Override
              public void onNext(
                  @NonNull BaseResponse<List<Map<String, Object>>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                  // 请求成功
                  List<Map<String, Object>> result = listBaseResponse.getResult();
                  // Cached area records from before this refresh; the diff below compares their
                  // AreaKey values with the new server keys.
                  List<Map<String, Object>> areas = ZwtUtils.getCachedRecords();

                  List<String> areaKeys = new ArrayList<>();
                  Realm realm = Realm.getDefaultInstance();
                  realm.beginTransaction();
                  // 先删除之前的东西
                  realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                  if (result != null) {
                    for (Map<String, Object> areaMap : result) {
                      String areaKey = (String) areaMap.get("AreaKey");
                      String protocol = (String) areaMap.get("Protocol");
                      String host = (String) areaMap.get("Host");
                      String areaName = (String) areaMap.get("AreaName");
                      String baseUrl = protocol + "://" + host;
                      Double s = (Double) areaMap.get("Sort");
                      int sort = 0;
                      if (s != null) {
                        sort = s.intValue();
                      }
                      ServerArea area = new ServerArea(areaKey, protocol, host, areaName, baseUrl);
                      area.setSort(sort);
                      realm.insertOrUpdate(area);
                      // Keys of the new server list, used by the diff below to find vanished
                      // areas.
                      areaKeys.add(areaKey);
                    }
                  }
                  realm.commitTransaction();
                  realm.close();

                  try {
                    List<String> deleteAreas = new ArrayList<>();
                    List<String> currentKeys = new ArrayList<>();
                    // Example: cached keys [A, B] and server keys [B, C] give deleteAreas [A];
                    // with a null result areaKeys stays empty, so every cached key is deleted.
                    if (areas != null) {
                      for (Map<String, Object> desc : areas) {
                        String key = (String) desc.get("AreaKey");
                        currentKeys.add(key);
                        if (!areaKeys.contains(key)) {
                          deleteAreas.add(key);
                        }
                      }
                    }
                    // An empty server list removes the books of every cached area.
                    if (result != null && result.isEmpty()) {
                      deleteAreas = currentKeys;
                    }
                    BookRepository.getInstance().deleteBooksByArea(deleteAreas);
                    postContactsEvent();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }

                  String json = GsonUtils.toJson(result);
                  AppPrefs.setAreaList(json);

                  // 判断新的服务器请求中,是否有之前不存在的区域
                  List<Map<String, Object>> bookMaps = new ArrayList<>();
                  // With cached [A, B] and server [B, C], B goes to areaMaps for loadAreaBooks and
                  // C to bookMaps for loadBookMaps; with no cached records neither list is filled,
                  // and only fetchAreaBooks loads books.
                  List<Map<String, Object>> areaMaps = new ArrayList<>();
                  if (result != null) {
                    for (Map<String, Object> map : result) {
                      String areaKey = (String) map.get("AreaKey");
                      boolean isExist = false;
                      if (areas != null) {
                        for (Map<String, Object> desc : areas) {
                          String key = (String) desc.get("AreaKey");
                          if (areaKey != null && areaKey.equals(key)) {
                            areaMaps.add(map);
                            isExist = true;
                          }
                        }
                        if (!isExist) {
                          bookMaps.add(map);
                        }
                      }
                    }
                  }
                  if (!bookMaps.isEmpty()) {
                    loadBookMaps(bookMaps,showMessage);
                  }

                  if (!areaMaps.isEmpty()) {
                    loadAreaBooks(areaMaps,showMessage);
                  }

                  if (result != null) {
                    if (result.isEmpty()) {
                      // logout is only called while the view is attached, but the contacts event
                      // is posted either way.
                      if (mRootView != null) {
                        logout();
                      }
                      postContactsEvent();
                    } else {
                      fetchAreaBooks(changeAccess);
                    }
                  }
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                if (mRootView != null) {
                  mRootView.setRefreshEnabled(true);
                }
              }
            });
  }

  /**
   * Chooses between a full and an incremental reload. It counts Book items and treats the list as
   * empty when it has none or only one Book whose int id is 0: [Book 0] runs loadContacts, while
   * [Book 0, Book 5] refreshes incrementally, through loadAreaList when showMessage is true, or
   * through checkAccess plus fetchAreaBooks otherwise. Without a token it only shows the search
   * hint and hides loading.
   */
  public void loadBooksByMode(boolean showMessage,boolean changeAccess,boolean showLoading) {
    if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
      if (mRootView != null) {
        mRootView.showSearchHint( true);
        mRootView.hideLoading();
      }
      return;
    } else {
      if (mRootView != null) {
        mRootView.showSearchHint(false);
      }
    }
    int favoriteCount = 0;
    boolean hasFavorite = false;
    for (int i = 0; i < expandables.size(); i++) {
      if (expandables.get(i) instanceof Book) {
        Book book = (Book) expandables.get(i);
        favoriteCount++;
        if (book.getIdInt()==0) {
          hasFavorite = true;
        }
      }
    }
    if (favoriteCount == 0 || (favoriteCount == 1 && hasFavorite)) {
      loadContacts();
    } else {
      if (showMessage) {
        if (mRootView != null) {
          mRootView.setRefreshEnabled(false);
        }
        // loadAreaList takes (showMessage, changeAccess), so changeAccess controls its loading
        // indicator here and showLoading becomes its changeAccess.
        loadAreaList(changeAccess,showLoading);
      } else {
        checkAccess();
        // showLoading is passed as fetchAreaBooks' changeAccess, so it decides whether
        // updateDefaultBooks runs.
        fetchAreaBooks(showLoading);
      }
    }
  }

  /**
   * Loads book lists for areas not seen in the cache. Each area is queried in turn; successful
   * lists are appended after the current items rather than swapped in, and their ids are then
   * refreshed through fetchBooksByIds using the base URL stored for that area.
   */
  private void loadBookMaps(List<Map<String, Object>> result,boolean showMessage) {

    List<Observable<BaseResponse<List<Book>>>> observables = new ArrayList<>();
    String token = AppPrefs.getUserToken();
    // An empty area list returns before any request is built.
    if (result.isEmpty()) {
      return;
    }
    for (Map map : result) {
      String protocol = (String) map.get("Protocol");
      String host = (String) map.get("Host");
      String baseUrl = protocol + "://" + host;
      String areaKey = (String) map.get("AreaKey");
      Observable<BaseResponse<List<Book>>> observable =
          mModel.queryBookListByGroup(areaKey, baseUrl, token);
      observables.add(observable);
    }
    if (errorHandler == null) {
      return;
    }

    if (!observables.isEmpty())
      Observable.concatDelayError(observables)
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(
              disposable -> {
                if (mRootView != null&&showMessage) {
                  mRootView.showLoading();
                }
              })
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(
              () -> {
                if (mRootView != null) {
                  mRootView.hideLoading();
                  // An empty list after all new areas are loaded triggers checkAccess so the hint
                  // or manager list can be shown.
                  if (expandables.size() <= 0) {
                    checkAccess();
                  }
                }
              })
          .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
          .subscribe(
              new ErrorHandleSubscriber<BaseResponse<List<Book>>>(errorHandler) {
                @Override
                public void onNext(@NonNull BaseResponse<List<Book>> listBaseResponse) {
                  List<Book> books = listBaseResponse.getResult();
                  if (!listBaseResponse.isSuccess() || books == null) {
                    return;
                  }
                  // Appending keeps books of already known areas in place; expandedBookIds is not
                  // touched here.
                  expandables.addAll(books);
                  adapter.notifyDataSetChanged();
                  List<String> templates = new ArrayList<>();
                  try {
                    for (int i = 0; i < books.size(); i++) {
                      if (books.get(i) != null) {
                        templates.add(books.get(i).getId());
                      }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  if (!templates.isEmpty() && !books.isEmpty()) {
                    String areaKey = books.get(0).getAreaKey();
                    // The URL comes from the ServerArea rows loadAreaList wrote before calling
                    // this; when none is found the id refresh is skipped.
                    String areaUrl = BookRepository.getInstance().getAreaBaseUrl(areaKey);
                    if (!TextUtils.isEmpty(areaUrl)) {
                      fetchBooksByIds(areaKey,areaUrl, templates,false);
                    }
                  }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                  super.onError(t);
                  if (mRootView != null) {
                    mRootView.setRefreshEnabled(true);
                  }
                }
              });
  }

  /** 加载热门问题 */
  public void loadHotProblems() {
    // onError is empty, so failures skip errorHandler and the previous problems stay on screen; on
    // success the list is refilled in place and the same instance is passed to the view.
    if (errorHandler == null) {
      return;
    }
    mModel
        .queryHotProblems()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<List<HotProblem>>(errorHandler) {
              @Override
              public void onNext(List<HotProblem> problems) {
                hotProblems.clear();
                hotProblems.addAll(problems);
                if (mRootView != null) mRootView.showHotProblems(hotProblems);
              }

              @Override
              public void onError(Throwable t) {}
            });
  }

  /**
   * Fetches text with fetchInviteCode and caches it in notice for getNotice; an unsuccessful
   * response keeps the old value, and errors go to errorHandler.
   */
  public void loadNotice() {
    if (errorHandler == null) {
      return;
    }
    mModel
        .fetchInviteCode()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

              @Override
              public void onNext(@NonNull BaseResponse<String> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                  notice = listBaseResponse.getResult();
                }
              }
            });
  }

  public String getNotice() {
    return notice;
  }

  /** Empties the help list shown under the books. */
  public void clearHotProblems() {
    hotProblems.clear();
    if (mRootView != null) {
      mRootView.showHotProblems(hotProblems);
    }
  }

  /** Empties the book list. */
  public void clearContacts() {
    expandables.clear();
    adapter.notifyDataSetChanged();
  }
  /**
   * 登出时弹出窗口展示
   */
  private void showLoginExpiredDialog() {
    // When the dialog does not exist yet and there is no top activity or no view, nothing is
    // built, so a later call tries again. Back and outside touches cannot cancel it; the positive
    // button asks the view to refresh its contact list.
    if (loginExpiredDialog == null) {
      if (appManager == null || appManager.getTopActivity() == null || mRootView == null) {
        return;
      }
      MaterialDialog.Builder builder = new MaterialDialog.Builder(appManager.getTopActivity());
      builder.cancelable(false);
      builder.title("安全提示");
      builder.content("用户登录已失效,请重新登录");
      builder.positiveText("确定");
      builder.onPositive(
          new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              if (mRootView != null) {
                mRootView.refreshContactList();
              }
            }
          });
      builder.negativeText("取消");
      loginExpiredDialog = builder.build();
    }

    // A dialog already on screen is not shown a second time.
    if (loginExpiredDialog != null && !loginExpiredDialog.isShowing()) {
      loginExpiredDialog.show();
    }
  }

  /** 登出操作(需要清空所有本地记录,并发送事件更新内容) */
  public void logout() {
    if (errorHandler == null) {
      return;
    }
    // Without a token there is no server check: the "mine/page" event is posted with an empty
    // payload and no dialog appears.
    if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
      ValueHolder holder = new ValueHolder(30003);
      holder.payload = "";
      EventBus.getDefault().post(holder, "mine/page");
      return;
    }
    mModel
        .checkContactPermission()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              // doFinally runs after success, error or disposal. The phone is read before
              // resetToDefaults so the event carries the value held before the reset, and the
              // expired-login dialog follows.
              String phone = AppPrefs.getUserPhone();
              AppPrefs.resetToDefaults();
              ValueHolder holder = new ValueHolder(30003);
              holder.payload = phone;
              EventBus.getDefault().post(holder, "mine/page");
              showLoginExpiredDialog();
            })
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<Boolean>(errorHandler) {

              @Override
              public void onNext(Boolean aBoolean) {
                // Only a true result, with at least one tracked activity and an attached view,
                // passes the current activity's class to killAll.
                if (aBoolean) {
                  // 如果为true,让当前界面关闭
                  if (appManager.getActivityList().size() > 0) {
                    if (mRootView != null) {
                      Class cls = mRootView.getActivity().getClass();
                      appManager.killAll(cls);
                    }
                  }
                }
              }
            });
  }

  /**
   * Loads favourite books with a loading indicator. expandedBookIds is cleared before the list is
   * replaced, so restoreExpandState finds no saved ids and expands the last collapsed Book
   * instead.
   */
  public void loadBooks() {

    if (errorHandler == null) {
      return;
    }
    mModel
        .queryFavoriteBooks()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(
            disposable -> {
              if (mRootView != null) {
                mRootView.showLoading();
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              if (mRootView != null) {
                mRootView.hideLoading();
              }
            })
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<List<Book>>(errorHandler) {
              @Override
              public void onNext(List<Book> books) {
                if (books != null) {
                  expandedBookIds.clear();
                  expandables.clear();
                  expandables.addAll(books);
                  adapter.notifyDataSetChanged();
                  restoreExpandState();
                  // The event is posted only when a non-null list arrived.
                  ValueHolder holder = new ValueHolder(50015);
                  holder.payload = null;
                  EventBus.getDefault().post(holder, "contacts/page");
                }
              }
            });
  }

  /**
   * Builds the search pipeline once. debounce(1000 ms) emits only after a second without new
   * input, so several search calls in quick succession cause one refresh; switchMap with fromArray
   * passes the last string through unchanged. The string itself is not used: each emission posts
   * the contacts event and calls refreshList with all flags false.
   */
  public void initSearch() {
    // 进行搜索
    if (searchSubject == null) {
      searchSubject = PublishSubject.create();
      searchSubject
          .debounce(1000, TimeUnit.MILLISECONDS)
          .switchMap(
              new Function<String, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(String str) throws Exception {
                  return Observable.fromArray(str);
                }
              })
          .observeOn(AndroidSchedulers.mainThread())
          .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
          .subscribe(
              new ErrorHandleSubscriber<String>(errorHandler) {
                @Override
                public void onNext(String s) {
                  postContactsEvent();
                  refreshList(false, false,false,false);
                }

                @Override
                public void onSubscribe(Disposable d) {
                  super.onSubscribe(d);
                  addDispose(d);
                }
              });
    }
  }
  public void restoreExpandState(){
      int expandCount=0;
      // Each Book whose id is in expandedBookIds is first marked collapsed and then expanded at
      // its adapter position, header views included: with one header, the book at list index 2 is
      // expanded at position 3.
      if (expandedBookIds.size() > 0) {
          for (int i=0;i<expandables.size();i++) {
              IExpandable item = expandables.get(i);
              if (item instanceof Book) {
                  String bookId = ((Book) item).getId();
                  for (int j=0;j<expandedBookIds.size();j++) {
                      if(bookId.equals(expandedBookIds.get(j))) {
                              expandCount++;
                              int headerCount = adapter.getHeaderLayoutCount();
                              //为了刷新非展开状态的条目为展开条目
                              item.setExpanded(false);
                              adapter.expand(headerCount + i);
                      }
                  }
              }
          }
      }
      // When no saved id matched, or none was saved, the scan runs from the end and expands only
      // the last Book that is not already expanded: with collapsed books at indexes 0, 1 and 2,
      // only index 2 opens.
      if (expandCount==0) {
          for (int i=expandables.size()-1;i>=0;i--) {
              IExpandable item = expandables.get(i);
              if (item instanceof Book&&!item.isExpanded()) {
                  int headerCount = adapter.getHeaderLayoutCount();
                  adapter.expand(headerCount + i);
                  break;
              }
          }
      }
      // The whole list is redrawn, then the view restores its scroll position.
      adapter.notifyDataSetChanged();
      if (mRootView != null) {
          mRootView.restoreScrollPosition();
      }
  }
  /** 刷新列表 */
  public void refreshList(boolean changeAccess,boolean changeAreas,boolean showMessage,boolean showLoading) {
    // reload is false, so loadBookList reads recent books; the others land positionally as
    // loadBookList(changeAreas, reload, showLoading, changeAccess, showMessage), e.g.
    // refreshList(true, false, false, false) passes changeAreas true and ends in loadBooksByMode.
    loadBookList(changeAccess, false,changeAreas,showMessage,showLoading);
  }

  /**
   * The first call creates the subject and sends the string 300 ms later through a Handler on the
   * calling thread's Looper; later calls go straight into the debounce.
   */
  public void search(String str) {
    if (searchSubject == null) {
      initSearch();
      int delay = 300;
      Handler handler = new Handler();
      Runnable runnable =
          new Runnable() {
            @Override
            public void run() {
              searchSubject.onNext(str);
            }
          };
      handler.postDelayed(runnable, delay);
    } else {
      searchSubject.onNext(str);
    }
  }

  /**
   * Checks isContactExists for the mobile and opens the contact detail screen through ARouter only
   * on true, passing the phone, the book id and the jumpToMainPage flag; errors are swallowed by
   * the empty onError.
   */
  public void openBookDetail(String mobile, String bookId) {
    mModel
        .isContactExists(mobile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<Boolean>(errorHandler) {

              @Override
              public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                  Bundle bundle = new Bundle();
                  bundle.putString("user_phone", mobile);
                  bundle.putString("user_bookId", bookId);
                  bundle.putBoolean("jumpToMainPage", true);
                  ARouter.getInstance()
                      .build("/contacts/ContactDetailActivity")
                      .with(bundle)
                      .navigation(mRootView.getActivity());
                }
              }

              @Override
              public void onError(Throwable t) {}
            });
  }

  /**
   * Storage permission is requested through PermissionUtil; ContactPermissionCallback runs the
   * file request on grant and sends the user to settings on denial. The RxPermissions instance
   * stays bound to the activity of the first call.
   */
  public void openAttachment(String filePath, boolean openInPage) {
    if (rxPermissions == null) {
      rxPermissions = new RxPermissions(mRootView.getActivity());
    }
    PermissionUtil.externalStorage(new ContactPermissionCallback(this, filePath, openInPage), rxPermissions, errorHandler);
  }

  /**
   * Loads book lists for areas already in the cache via searchBooks, one area after another. Each
   * successful response replaces the whole list with that area's books, then either starts
   * fetchBooksByIds for the ids carried in getObj, or marks the area complete and shows the server
   * message. After all areas, checkAccess runs and the contacts event is posted while the view is
   * attached.
   */
  private void loadAreaBooks(List<Map<String,Object>> result,boolean showMessage) {
    String baseUrl;
    String token = AppPrefs.getUserToken();
    List<Observable<BaseResponse<List<Book>>>> observables=new ArrayList<>();
    Map<String, String> data = new HashMap<>();
    // The token travels inside the request map rather than as a separate argument.
    data.put("token", token);
    if (result.isEmpty()) {
      return;
    }
    if (mModel == null) {
      return;
    }
      if (errorHandler == null) {
          return;
      }
    for (Map map : result) {
      String protocol = (String) map.get("Protocol");
      String host = (String) map.get("Host");
      baseUrl = protocol + "://" + host;
      String areaKey = (String) map.get("AreaKey");
      Observable<BaseResponse<List<Book>>> observable =
          mModel.searchBooks(areaKey, baseUrl, data);
      observables.add(observable);
    }
      Observable.concatDelayError(observables)
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(
              disposable -> {
                if (mRootView != null&&showMessage) {
                  mRootView.showLoading();
                }
              })
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(
              () -> {
                if (mRootView != null) {
                  mRootView.hideLoading();
                  checkAccess();
                  postContactsEvent();
                }
              })
          .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
          .subscribe(
              new ErrorHandleSubscriber<BaseResponse<List<Book>>>(errorHandler) {
                @Override
                public void onNext(@NonNull BaseResponse<List<Book>> listBaseResponse) {
                  if (listBaseResponse.isSuccess()) {
                      saveExpandedBookIds();
                      expandables.clear();
                    expandables.addAll(listBaseResponse.getResult());
                    adapter.notifyDataSetChanged();
                      restoreExpandState();
                    // The areaKey and url entries of the response's custom data select the area
                    // for the follow-up work below.
                    Map<String, String> dataMap = listBaseResponse.getCustomData();
                    String areaKeyRequest = dataMap.get("areaKey");
                    String urlRequest = dataMap.get("url");
                    // flag stays true unless fetchBooksByIds was started, whose path ends in
                    // sendBookRequest with its own message; a failed cast prints the exception and
                    // leaves flag true, so the message is shown.
                    boolean flag = true;
                    if (listBaseResponse.getObj() != null) {
                      try {
                        List<String> bookIds = (List<String>) listBaseResponse.getObj();
                        // 开始循环请求
                        fetchBooksByIds(areaKeyRequest,urlRequest, bookIds,false);
                        flag = false;
                      } catch (Exception e) {
                        e.printStackTrace();
                      }

                    } else {
                      BookRepository.getInstance().markAreaComplete(urlRequest);
                    }

                    if (flag) {
                      showResultMessage(listBaseResponse.getMsg(),showMessage);
                    }
                  }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                  super.onError(t);
                  if (mRootView != null) {
                    mRootView.setRefreshEnabled(true);
                  }
                }
              });
  }

  /**
   * Filters books by the owner mobile and replaces the list with the result. When getObj holds a
   * non-empty id list, the stored book found under ownerMobile supplies the URL and area key for
   * fetchBooksByIds with showLoading true, which posts the finishing event once all ids are done;
   * with no getObj the event is posted at once, and an empty id list posts nothing. A failure such
   * as a missing stored book is only printed.
   */
  public void loadBookDetail(String ownerMobile) {
    if (errorHandler == null) {
      return;
    }
    String token = AppPrefs.getUserToken();
    Map<String, String> data = new HashMap<>();
    data.put("token", token);
    mModel
        .queryBooksByFilter(ownerMobile, data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<BaseResponse<List<Book>>>(errorHandler) {
              @Override
              public void onNext(@NonNull BaseResponse<List<Book>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    saveExpandedBookIds();
                  expandables.clear();
                  expandables.addAll(listBaseResponse.getResult());
                  adapter.notifyDataSetChanged();
                    restoreExpandState();
                  if (listBaseResponse.getObj() != null) {
                    try {
                      List<String> bookIds = (List<String>) listBaseResponse.getObj();
                      if (!bookIds.isEmpty()) {
                        Book book = BookRepository.getInstance().getBookById(ownerMobile);
                        String urlRequest = book.getDynamicBaseUrl();
                        String areaKey = book.getAreaKey();
                        fetchBooksByIds(areaKey,urlRequest, bookIds,true);
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  } else {
                    ValueHolder holder = new ValueHolder(50018);
                    holder.payload = null;
                    EventBus.getDefault().post(holder, "contacts/page");
                  }
                }
              }
            });
  }

  /**
   * The role check runs on io. The message is shown, and its event posted, only if every stored
   * book has a role, the text is non-empty and showMessage is true. setRefreshEnabled(true) is called
   * whenever the view is attached.
   */
  public void showResultMessage(String message,boolean showMessage) {
    Observable.create(
            new ObservableOnSubscribe<String>() {
              @Override
              public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // 访问数据库,查询当前数据库中是否有
                if (BookRepository.getInstance().allBooksHaveRole()) {
                  e.onNext(message);
                } else {
                  // An empty string is emitted rather than nothing so that onNext still runs and
                  // re-enables refresh.
                  e.onNext("");
                }
                e.onComplete();
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<String>(errorHandler) {
              @Override
              public void onNext(@NonNull String message) {
                if (mRootView != null) {
                  if (!TextUtils.isEmpty(message)&&showMessage) {
                    mRootView.showMessage(message);
                    ValueHolder holder = new ValueHolder(50014);
                    holder.payload = null;
                    EventBus.getDefault().post(holder, "contacts/page");
                  }
                  mRootView.setRefreshEnabled(true);
                }
              }
            });
  }

  /**
   * Starts one updateContact request per id from a single pool thread, then waits on io for all of
   * them. Only then does it mark the area complete and run the follow-ups. Each fetchBookBatch
   * request releases the latch once when it ends, fails or is disposed. With an empty id list the latch starts at 0, so the
   * follow-ups run at once.
   */
  private void fetchBooksByIds(String areaKey,String areaUrl, List<String> bookIds,boolean showLoading) {
    // 线程池管理
    ExecutorService pool = Executors.newFixedThreadPool(3);
    // One count per id: with ids [a, b, c] the latch starts at 3 and reaches 0 after the third
    // request finishes.
    CountDownLatch latch = new CountDownLatch(bookIds.size());
    AtomicInteger atomicInteger = new AtomicInteger(1);
    // The single pool task only subscribes the requests; each fetchBookBatch chain moves its
    // subscription to the main thread and the request to io, so the loop returns quickly.
    pool.execute(
        () -> {
          for (String id : bookIds) {
            fetchBookBatch(latch, areaKey,areaUrl, id, atomicInteger);
          }
        });
    // shutdown lets the queued task finish but accepts no new ones; the second call after await
    // has no further effect.
    pool.shutdown();
    addDispose(
        Observable.create(
                new ObservableOnSubscribe<String>() {
                  @Override
                  public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                    // await blocks an io thread, not the main thread, until every request has
                    // counted down.
                    try {
                      // 阻塞等待所有任务完成
                      latch.await();
                      // 关闭线程池
                      pool.shutdown();
                      BookRepository.getInstance().markAreaComplete(areaUrl);
                      e.onNext("1");
                      e.onComplete();
                    } catch (Exception e1) {
                      // If await is interrupted, the exception is printed and neither the area
                      // mark nor the follow-ups run.
                      e1.printStackTrace();
                    }
                  }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(
                new Consumer<String>() {
                  @Override
                  public void accept(String s) throws Exception {
                    // Follow-ups run on the main thread: bindContact for the area, a debounced
                    // list refresh through search, and, with showLoading, the finishing event.
                    sendBookRequest(areaUrl,true,true);
                    search("0");
                    if(showLoading){
                      ValueHolder holder = new ValueHolder(50018);
                      holder.payload = null;
                      EventBus.getDefault().post(holder, "contacts/page");
                    }
                  }
                }));
  }

  /**
   * The response body is ignored. The shared latch is counted down once when the request ends,
   * fails or is disposed.
   */
  private void fetchBookBatch(
      CountDownLatch latch,
      String areaKey,
      String url,
      String id,
      AtomicInteger atomicInteger) {
    if (mModel == null) {
      return;
    }
    mModel
        .updateContact(areaKey,url, id)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {})
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(latch::countDown)
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
              @Override
              public void onNext(@NonNull BaseResponse o) {}

              @Override
              public void onComplete() {
                super.onComplete();
                // The shared counter starts at 1 and is read before it is incremented, so the 5th,
                // 10th and 15th completions each call search, and the debounce folds calls close
                // together into one refresh. These callbacks run on the main thread, so check and
                // increment do not interleave.
                if (atomicInteger.get() % 5 == 0) {
                  search("0");
                }
                atomicInteger.incrementAndGet();
              }

              // onError is overridden without calling super, so errorHandler is not invoked;
              // doFinally still counts the latch down.
              @Override
              public void onError(Throwable t) {
                if (mRootView != null) {
                  mRootView.setRefreshEnabled(true);
                }
              }

              @Override
              public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDispose(d);
              }
            });
  }

  /**
   * Sends bindContact for one area with the user's token, showing the loading indicator while it
   * runs. A successful reply passes its message, or "操作完成" when that is null, to
   * showResultMessage; failed replies show nothing.
   */
  private void sendBookRequest(String areaUrl,boolean showLoading,boolean showMessage) {
    if (errorHandler == null) {
      return;
    }
    mModel
        .bindContact(areaUrl, AppPrefs.getUserToken())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(
            disposable -> {
              if (mRootView != null) {
                mRootView.showLoading();
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              if (mRootView != null) {
                mRootView.hideLoading();
              }
            })
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
              @Override
              public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                  if (mRootView != null) {
                    String message = response.getMsg() == null ? "操作完成" : response.getMsg();
                    showResultMessage(message,showMessage);
                  }
                }
              }

              @Override
              public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDispose(d);
              }
            });
  }

  /**
   * Re-reads every stored area's book list in order and merges the successful ones into the
   * current list in doFinally, whether the sequence completes, fails or is disposed. Server order
   * wins for books already on screen, books not returned keep their relative order at the end, and
   * returned books missing from the list are not added. The returned books also rewrite the order
   * string and the hidden, subtitle, tel and show-news maps in prefs, and changeAccess
   * additionally passes them to updateDefaultBooks.
   */
  private void fetchAreaBooks(boolean changeAccess) {
    String token = AppPrefs.getUserToken();
    if (TextUtils.isEmpty(token)) {
      return;
    }
    if (mModel == null) {
      return;
    }
    List<ServerArea> areas = BookRepository.getInstance().getServerAreas();
    List<Observable<BaseResponse<List<Book>>>> observables = new ArrayList<>();
    if (areas == null) {
      return;
    }
    for (ServerArea area : areas) {
      String protocol = area.getProtocol();
      String host = area.getHost();
      String areaKey = area.getAreaKey();
      String baseUrl = protocol + "://" + host;
      observables.add(mModel.queryBookList(areaKey, baseUrl, token));
    }
    List<Book> results = new ArrayList<>();
    List<IExpandable> orders = new ArrayList<>();
    List<Book> books = new ArrayList<>();
    // Snapshot of the current Book items taken before any request; the merge removes matches from
    // it, so the leftovers are the books no area returned.
    for (IExpandable expandable : expandables) {
      if (expandable instanceof Book) {
        books.add((Book) expandable);
      }
    }
    if (errorHandler == null) {
      return;
    }

    // observeOn with delayError true delivers every value that arrived before an error.
    Observable.concatDelayError(observables)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread(), true)
        .doFinally(
            () -> {
              StringBuilder sb = new StringBuilder();
              JsonMap bookSwitch = new JsonMap();
              JsonMap showNewsSwitch = new JsonMap();
              JsonMap subTitles = new JsonMap();
              JsonMap tels = new JsonMap();
              if (changeAccess) {
                BookRepository.getInstance().updateDefaultBooks(results);
              }

              // Example: current list [A, B, C] and returned books [C, X, A] give [C, A] from the
              // matches and then the leftover [B], so the new list is [C, A, B]; X goes only into
              // the prefs maps.
              for (Book book : results) {
                showNewsSwitch.put(book.getId(), book.isShowNews());
                sb.append(book.getId());
                sb.append(",");
                bookSwitch.put(book.getId(), book.isHide());
                subTitles.put(book.getId(), book.getSubtitle());
                tels.put(book.getId(), book.getTel());
                for (int i = 0; i < books.size(); i++) {
                  IExpandable item = books.get(i);
                  if (item instanceof Book) {
                    Book b = (Book) item;
                    // 若存在,应该删除该项
                    if (book.getId().equals(b.getId())) {
                      IExpandable expandable = books.remove(i);
                      orders.add(expandable);
                      break;
                    }
                  }
                }
              }
              if (books.size() > 0) {
                // 最后添加到末尾
                orders.addAll(books);
              }

              // The expanded ids are saved from the old list before it is replaced, then restored
              // on the merged one.
              saveExpandedBookIds();
              expandables.clear();
              expandables.addAll(orders);
              adapter.notifyDataSetChanged();
                restoreExpandState();
              if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                AppPrefs.setBookIdsOrder(sb.toString());
              }
              AppPrefs.setBookSwitch(AppPrefs.getUserId(), bookSwitch.toString());
              AppPrefs.setSubtitleMap(subTitles.toString());
              AppPrefs.setTelMap(tels.toString());
              AppPrefs.setBookShowNews(showNewsSwitch.toString());
              postContactsEvent();
              postBookEvent();
            })
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
        .subscribe(
            new ErrorHandleSubscriber<BaseResponse<List<Book>>>(errorHandler) {
              @Override
              public void onNext(@NonNull BaseResponse<List<Book>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                  // Unsuccessful responses are skipped, so their areas contribute nothing to the
                  // merge or to the prefs maps.
                  results.addAll(listBaseResponse.getResult());
                }
              }
            });
  }
}
