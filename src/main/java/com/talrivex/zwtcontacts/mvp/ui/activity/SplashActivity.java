/*
 * Runs the splash screen: it filters out relaunches, rooted devices and emulators, asks the
 * presenter for a welcome image, and holds the real start-up until the user agreement is accepted.
 * initData runs the checks and then calls loadWelcomeImage. showWelcomeImage loads the image into
 * ivSplash and then calls showUserAgreement. Accepting the agreement, now or on an earlier run,
 * starts storage and third-party SDKs, schedules navigation to the main tab, and calls the
 * presenter's login check. launchPending keeps navigation to one scheduling, and disposables holds
 * the delay timer until onDestroy disposes it.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.jess.arms.base.BaseActivity;
import com.mob.MobSDK;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.contract.SplashView;
import com.talrivex.zwtcontacts.component.DaggerSplashComponent;
import com.talrivex.zwtcontacts.component.SplashComponent;
import com.talrivex.zwtcontacts.mvp.presenter.SplashPresenter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.dialog.ChoiceDialog;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.region.CityDataLoader;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

/**
 * The CancelAdapt marker interface opts this activity out of AndroidAutoSize density adaptation.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView, me.jessyan.autosize.internal.CancelAdapt {
    /**
     * ButterKnife binds this in SplashActivity_ViewBinding; it shows the welcome image and, after
     * showLoading, also starts the launch when tapped.
     */
    @BindView(R.id.ivSplash)
    ImageView ivSplash;
    /**
     * Set by the first launchActivity call and never cleared, so later taps or agreement callbacks
     * do nothing.
     */
    boolean launchPending;
    /**
     * Created in initData only after the task-root check passes; launchActivity adds its timer
     * here, and onDestroy disposes and nulls it.
     */
    private CompositeDisposable disposables;
    /**
     * Built lazily on the first showUserAgreement call that needs it, then reused.
     */
    ChoiceDialog permissionDialog;

    private void initBugly(Context context) {
        // Crash reporting is registered only in non-production builds, with the device id and
        // model attached; production skips Bugly entirely.
        if (!ZwtUtils.isProduction()) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setDeviceID(ZwtUtils.getDeviceId());
            strategy.setDeviceModel(DeviceUtils.getModel());
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }

    /**
     * Runs only from initAppComponents, so none of these SDKs start before the agreement is
     * accepted.
     */
    private void initThirdPartySdks(final Context context) {
        initX5Core(context);
        MobSDK.init(context);
        ZXingLibrary.initDisplayOpinion(context);
        initAlbum(context);
        initBugly(context);
        initFileManager(context);
    }


    /**
     * 初始化存储，如 Realm 数据库
     */
    private void initStorage(Context context) {
        initRealm();
        // Registers the CityDataLoader instance as an extra dictionary on the Pinyin config before
        // the converter is initialised.
        Pinyin.Config builder = Pinyin.newConfig();
        builder.with(CityDataLoader.getInstance(context));
        Pinyin.init(builder);
    }

    private void initX5Core(final Context context) {
        //x5内核
        QbSdk.setDownloadWithoutWifi(true);//非wifi情况下，主动下载x5内核
        // These TBS settings are applied before initX5Environment so they take effect for the core
        // load.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //x5内核初始化监听
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                timber.log.Timber.tag("x5log0001").d("下载x5内核完成:" + i);
                // After the core download finishes, the SDK is reset with the captured context.
                QbSdk.reset(context);
            }

            @Override
            public void onInstallFinish(int i) {
                timber.log.Timber.tag("x5log0001").d("安装x5内核进度:" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                timber.log.Timber.tag("x5log0001").d("下载x5内核进度：" + i);
            }
        });
        // Core initialisation runs asynchronously; both callbacks only log.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                timber.log.Timber.tag("x5log").d("内核初始化完毕");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                timber.log.Timber.tag("x5log").d("WebView验证完毕" + b);
            }
        });
    }

    /**
     * Returns true as soon as any of the three qemu-related paths exists. For example, if only
     * /sys/qemu_trace is present, it returns on the second pass. An exception on one path is
     * printed and the loop moves on to the next.
     */
    private boolean isEmulator() {
        String[] known_pipes = {
                "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace",
                "/system/bin/qemu-props",
        };
        for (int i = 0; i < known_pipes.length; i++) {
            String pipes = known_pipes[i];
            try {
                File qemu_socket = new File(pipes);
                if (qemu_socket.exists()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 初始化 Realm 数据库
     */
    private void initRealm() {
        // Realm must be initialised with a context before a configuration is built or set as
        // default.
        Realm.init(getApplicationContext());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("zwt.realm");
        builder.schemaVersion(1L);
        // If the stored schema doesn't match version 1 and no migration is supplied, the local
        // zwt.realm file is deleted and recreated, losing its data.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
    }

    private void initAppComponents() {
        // Storage comes first, then the SDKs, then the crash log directory for CrashUtils.
        Context context = getApplicationContext();
        initStorage(context);
        initThirdPartySdks(context);
        CrashUtils.init(ZwtUtils.getLogDir());
    }

    private void showUnsafeEnvironmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("运行提示");
        builder.setMessage("检测到当前运行环境存在安全风险，无法使用。");
        builder.setPositiveButton("确定", (dialog, which) -> finish());
        // Non-cancelable, so back presses and outside taps can't dismiss it; only the button,
        // which finishes the activity, closes it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 应用已在运行时，从桌面图标再次启动不重复显示启动页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a plain launcher MAIN intent is dropped; any other intent reaching a
                // non-root instance continues through start-up.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        disposables = new CompositeDisposable();
        // On a rooted device the blocking dialog is shown and the presenter is never asked for the
        // welcome image.
        if (com.blankj.utilcode.util.AppUtils.isAppRoot()) {
            showUnsafeEnvironmentDialog();
            return;
        }
        if (isEmulator()) {
            ToastUtils.showShort("模拟器无法运行应用App,请使用真机");
            killMyself();
            return;
        }
        if (null != mPresenter) {
            // The ImageView argument is null; showWelcomeImage in this class loads into ivSplash
            // itself.
            mPresenter.loadWelcomeImage((ImageView)null);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // ARouter injection runs before the layout id is handed back to BaseActivity for
        // inflation.
        ARouter.getInstance().inject(this);
        return R.layout.activity_splash;
    }

    public ContactsInfoService getContactsInfoService() {
        return null;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        // Throws on a null intent before anything is started.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers activities that finished at the task-root check before disposables
        // was created; disposing cancels a pending launch timer.
        if (null != disposables) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Empty on purpose, so the back button is ignored on the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view module and injects the
        // presenter.
        SplashComponent.Builder builder = DaggerSplashComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        // Tapping the splash image launches early; launchPending keeps this from
        // double-navigating.
        ivSplash.setOnClickListener(v -> launchActivity());
    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void showUserAgreement() {
        if (AppPrefs.isReadUserAgreement()) {
            // On later runs, once the agreement is stored as read, start-up goes ahead without
            // showing the dialog.
            initAppComponents();
            launchActivity();
            if (null != mPresenter) {
                mPresenter.checkLoginAndPush();
            }
        } else {
            if (permissionDialog == null) {
                permissionDialog = new ChoiceDialog();
                // 弹窗中显示的文本段落
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add(new StringBuffer()
                        .append("　　").append("感谢您使用政务通！我们非常重视保护您的隐私及个人信息，依据最新的监管政策要求，更新了《隐私政策》，特向您推送本提示。")

                        .append("\n　　").append("我们需获取您的设备标识信息（包括Android ID），用于保障账号安全、识别设备唯一性及优化服务体验。")
                        .append("\n　　").append("您点击\"同意\"，即表示您已阅读并同意下述条款。政务通将竭力保障您的合法权益与信息安全，并继续为您提供优质服务。").toString());

                // ChoiceDialog reads the title, button labels, paragraph list and
                // showUserAgreement flag from these argument keys.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户使用协议和隐私政策");
                bundle.putString("cancel", "暂不使用");
                bundle.putString("ok", "同意");
                bundle.putStringArrayList("stringList", stringList);
                ///用户使用协议
                bundle.putBoolean("showUserAgreement", true);
                permissionDialog.setArguments(bundle);
            }
            // Stops a second show while the dialog is already on screen; the listener is attached
            // again before each show.
            boolean showing = permissionDialog.getDialog() != null && permissionDialog.getDialog().isShowing();
            if (!showing) {
                permissionDialog.setListener(new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onOk() {
                        // The flag is saved first so the next start skips the dialog, even if a
                        // later step fails.
                        AppPrefs.setReadUserAgreement(true);
                        initAppComponents();
                        launchActivity();
                        if (null != mPresenter) {
                            mPresenter.checkLoginAndPush();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Declining closes the splash, and the app can't be used.
                        killMyself();
                    }
                });
                permissionDialog.show(getSupportFragmentManager(), "permissionDescDialog");
            }
        }
    }

    @Override
    public void showWelcomeImage(String url) {
        // The URL is normalised by fixUrl before it goes to the app image loader.
        url = ZwtUtils.fixUrl(url);
        com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
        builder.setUrl(url);
        builder.setImageView(ivSplash);
        builder.setImageWidth(R.drawable.img_splash);
        imageLoader.loadImage(this, builder.build());
        // The agreement flow starts right after the image request is issued, without waiting for
        // the load to finish or succeed.
        showUserAgreement();
    }

    private void initFileManager(Context context) {
        ando.file.core.FileOperator.init(getApplication(), false);
    }

    private void initAlbum(final Context context) {
        AlbumConfig.Builder albumBuilder = AlbumConfig.newBuilder(context);
        albumBuilder.setAlbumLoader(new AlbumLoader() {
            @Override
            public void load(ImageView imageView, AlbumFile albumFile) {
                // Album files are loaded through the String overload using their path.
                load(imageView, albumFile.getPath());
            }

            @Override
            public void load(ImageView imageView, String url) {
                // The image loader comes from the captured outer context, while the local context
                // taken from the ImageView shadows it for the loadImage call.
                com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
                Context context = imageView.getContext();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                url = ZwtUtils.fixUrl(url);
                builder.setUrl(url);
                builder.setImageView(imageView);
                builder.setImageHeight(R.drawable.public_img_load_error);
                builder.setImageWidth(R.drawable.public_img_load_error);
                imageLoader.loadImage(context, builder.build());
            }
        });
        Album.initialize(albumBuilder.build());
    }

    @SuppressLint("CheckResult")
    @Override
    public void launchActivity() {
        // Only the first call goes through.
        if (launchPending) {
            return;
        }
        launchPending = true;
        // Waits 500 ms, then on the main thread routes to /app/MainTabActivity with this activity
        // as the navigation context.
        Disposable disposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ARouter.getInstance().build("/app/MainTabActivity").navigation(getActivity(), new NavigationCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // The splash finishes on arrival, interruption or a lost route
                                // alike, so it never stays on screen after navigation is
                                // attempted.
                                killMyself();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                                killMyself();
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                killMyself();
                            }

                            @Override
                            public void onFound(Postcard postcard) {

                            }
                        });
                    }
                });
        // Tracked so onDestroy cancels the pending navigation if the activity dies within the 500
        // ms.
        disposables.add(disposable);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns this activity for ARouter navigation and the view contract.
        return this;
    }
}
