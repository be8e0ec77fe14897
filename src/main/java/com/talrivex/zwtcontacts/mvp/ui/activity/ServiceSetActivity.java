/*
 * Lets the user choose the backend server from three tabs, custom, test and production, or type a
 * custom URL. initData() restores the tab from the saved URL. A tab tap or the confirm button goes
 * through switchServer(). That method points Retrofit at the new domain, saves the URL, resets
 * preferences and calls resetLocalDataAndNotify(). That call wipes cached Realm tables off the
 * main thread, then posts an event with the user's phone and closes the tracked activities.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.talrivex.zwtcontacts.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.EventBus;

@Route(path = "/app/ServiceSetActivity")
public class ServiceSetActivity extends BaseActivity {

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.tlTitle)
    SegmentTabLayout tlTitle;
    @BindView(R.id.tvCurServiceUrl)
    TextView tvCurServiceUrl;
    @BindView(R.id.layInputUrl)
    LinearLayout layInputUrl;
    @BindView(R.id.etCurServiceUrl)
    EditText etCurServiceUrl;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Deletes the cached data of ten entity classes so nothing loaded from the previous server
     * survives the switch.
     */
    private void resetLocalDataAndNotify() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {

                // The Realm instance is opened, used and closed on the same io thread, as Realm
                // instances are confined to the thread that opened them.
                Realm realm = Realm.getDefaultInstance();

                // All deletions share one transaction and become visible together at commit.
                realm.beginTransaction();

                realm.where(User.class).findAll().deleteAllFromRealm();

                realm.where(Group.class).findAll().deleteAllFromRealm();

                realm.where(Book.class).findAll().deleteAllFromRealm();

                realm.where(Notice.class).findAll().deleteAllFromRealm();

                realm.where(PlayCardRecord.class).findAll().deleteAllFromRealm();

                realm.where(ServerArea.class).findAll().deleteAllFromRealm();

                realm.where(ExpirationEntity.class).findAll().deleteAllFromRealm();

                realm.where(ClockItems.class).findAll().deleteAllFromRealm();

                realm.where(WorkGroup.class).findAll().deleteAllFromRealm();

                realm.where(WorkAppItemBean.class).findAll().deleteAllFromRealm();

                realm.commitTransaction();

                realm.close();

                emitter.onNext(true);

                emitter.onComplete();

            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

            String phone = AppPrefs.getUserPhone();

            // The event carries code 30003 with the saved phone number as payload, posted under
            // the "mine/page" tag for its subscribers.
            ValueHolder holder = new ValueHolder(30003);

            holder.payload = phone;

            EventBus.getDefault().post(holder, "mine/page");

        }).subscribe(new Observer<Boolean>() {

            public void onSubscribe(Disposable disposable) {

            }


            public void onNext(Boolean aBoolean) {

                if (aBoolean) {

                    AppManager appManager = AppManager.getAppManager();

                    // Guards against an empty list before calling get(0). The first tracked
                    // activity's class is passed to killAll().
                    if (appManager.getActivityList().size() > 0) {

                        appManager.killAll(appManager.getActivityList().get(0).getClass());

                    }

                }

            }


            public void onError(Throwable e) {


            }


            public void onComplete() {


            }

        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("服务器地址配置");
        publicToolbar.setLineVisible(false);
        String areaTitle = "正式服务器";
        // titles and urls are parallel arrays. Index 0 is the custom tab with an empty URL, so
        // picking it alone switches nothing.
        String[] titles = {"自定义服务器", "测试服务器", "正式服务器"};
        String[] urls = {"", "http://test.server.example", "https://prod.server.example"};

        tlTitle.setTabData(titles);

        String cacheUrl = AppPrefs.getAreaUrl();

        // An empty saved URL means nothing was chosen yet, which is why the else branch shows none
        // and opens the input.
        if (!TextUtils.isEmpty(cacheUrl)) {

            int index = 0;

            // If the saved URL equals neither preset, index stays 0 and the saved value is treated
            // as a custom address. Example: a saved value equal to urls[1] gives index 1, the test
            // title and a hidden input.
            for (int i = 0; i < titles.length; i++) {

                if (cacheUrl.equals(urls[i])) {
                    index = i;
                    break;
                }

            }

            if (index == 1) {

                areaTitle = "测试服务器";

                layInputUrl.setVisibility(View.GONE);

            } else if (index == 2) {

                layInputUrl.setVisibility(View.GONE);

            } else {

                layInputUrl.setVisibility(View.VISIBLE);

                // For a custom server the raw URL itself is shown as the current address.
                areaTitle = cacheUrl;

            }

            tlTitle.setCurrentTab(index);

            tvCurServiceUrl.setText("当前服务器地址:" + areaTitle);

        } else {

            tlTitle.setCurrentTab(0);

            tvCurServiceUrl.setText("当前服务器地址:无");

            layInputUrl.setVisibility(View.VISIBLE);

        }


        tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

                // The listener closes over urls, so tab i always switches to urls[i]. Tab 0 passes
                // an empty URL, which only shows none and reveals the input.
                String url = urls[i];

                switchServer(i, url);

            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // Throttling stops rapid taps from running the switch and the data wipe several times.
        ClickFilter.throttleClick(tvConfirm, v -> {


            KeyboardUtils.hideSoftInput(ServiceSetActivity.this);

            // Trimmed before checking, so input of only spaces counts as empty.
            String curInputUrl = etCurServiceUrl.getText().toString().trim();

            if (TextUtils.isEmpty(curInputUrl)) {
                ToastUtils.showShort("请输入url地址");
                return;
            }

            // Validated before switchServer(), so a malformed address never becomes the global
            // domain or gets saved.
            if (!RegexUtils.isURL(curInputUrl)) {
                ToastUtils.showShort("请输入正确url地址");
                return;
            }

            // Custom URLs always go through tab position 0, so switchServer() uses the URL itself
            // as the display title.
            switchServer(0, curInputUrl);

            tvCurServiceUrl.setText("当前服务器地址:" + curInputUrl);

            // Clears the field after a successful switch; the address stays visible in the label
            // above.
            etCurServiceUrl.setText("");

        });

    }

    /**
     * Chooses a display title by tab. Position 1 shows the test title and position 2 the
     * production title, and both hide the input. Any other position shows the input and uses the
     * URL as the title. The switch is applied only when the title is non-empty, so only position 0
     * with an empty URL does nothing beyond showing none.
     */
    private void switchServer(int tabPos, String url) {
        String areaTitle = "正式服务器";

        if (tabPos == 1) {

            areaTitle = "测试服务器";

            layInputUrl.setVisibility(View.GONE);

        } else if (tabPos == 2) {

            layInputUrl.setVisibility(View.GONE);

        } else {

            layInputUrl.setVisibility(View.VISIBLE);

            areaTitle = url;

        }

        if (!TextUtils.isEmpty(areaTitle)) {

            tvCurServiceUrl.setText("当前服务器地址:" + areaTitle);

            // The global domain is set before the URL is saved and local data is wiped, so later
            // requests already go to the new server.
            RetrofitUrlManager.getInstance().setGlobalDomain(url);

            AppPrefs.setAreaUrl(url);

            AppPrefs.resetToDefaults();

            resetLocalDataAndNotify();

        } else {
            tvCurServiceUrl.setText("当前服务器地址:无");
        }

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_set;
    }

}
