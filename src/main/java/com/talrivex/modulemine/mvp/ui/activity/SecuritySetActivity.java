/*
 * Shows a settings screen that routes to account screens, keeps two toggles in sync with stored
 * preferences, reports and clears on-disk caches, and logs the user out. initData injects the
 * routed gesture-lock service, fills labels and toggles from stored values, and sums three
 * directories through calculateDirectorySize; onResume refreshes the dark-mode label. Clearing the
 * image folder under public Downloads needs storage access. A click either clears at once or
 * starts a request, and every request path returns under code 1001 to a handler that rechecks
 * access before clearing. Logout wipes local Realm tables, calls the server, then resets
 * preferences, deletes caches and closes activities.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.just.agentweb.AgentWebConfig;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SecuritySetActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.layModifyMobile)
    LinearLayout layModifyMobile;
    @BindView(R2.id.layModifyPwd)
    LinearLayout layModifyPwd;
    @BindView(R2.id.layLockSet)
    LinearLayout layLockSet;

    @BindView(R2.id.layAccountSafe)
    LinearLayout layAccountSafe;

    @BindView(R2.id.tvLockStaute)
    TextView tvLockStaute;

    @BindView(R2.id.tvLogout)
    TextView tvLogout;

    /**
     * Filled only by ARouter.getInstance().inject(this) in initData, and initData null-checks it
     * before use.
     */
    @Autowired(name = "/gesturelock/service/GesturelockInfoService")
    GesturelockInfoService gesturelockInfoService;

    @BindView(R2.id.tb_saveFileOption)
    ToggleButton tbSaveFileOption;
    @BindView(R2.id.tb_AutoReplySms)
    ToggleButton tb_AutoReplySms;

    /**
     * These are looked up with findViewById in initData rather than bound. fileSizeView shows the
     * summed cache size, and darkThemeView is rewritten on each resume.
     */
    private TextView fileSizeView;
    private TextView attaFileSizeView;
    private TextView darkThemeView;


    /**
     * No component is built, so this screen has no injected presenter and calls utilities and
     * preferences directly.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {}

    @Override
    public int initView(Bundle savedInstanceState) {
        return  R.layout.mine_activity_security_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This has to run before the gesture-lock check below, which reads the field this
        // injection fills.
        ARouter.getInstance().inject(this);//处理Autowired注解
        publicToolbar.setTitle("设置");

        fileSizeView = findViewById(R.id.tvFileSize);
        attaFileSizeView = findViewById(R.id.tvAttaFileSize);
        darkThemeView = findViewById(R.id.tvLdark);

        // With no service, the lock label keeps its layout text. Otherwise it shows one of two
        // states, each with its own color.
        if (gesturelockInfoService != null){
            if (gesturelockInfoService.isSetGesturePassword()) {
                tvLockStaute.setText("已开启");
                tvLockStaute.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
            } else {
                tvLockStaute.setText("未开启");
                tvLockStaute.setTextColor(getResources().getColor(R.color.public_color_818181));
            }
        }

        // The stored value is applied before the listener exists, so restoring it fires no
        // callback and writes nothing back. Later toggles are saved at once.
        tb_AutoReplySms.setChecked(AppPrefs.isAutoReplySmsStatus());

        tb_AutoReplySms.setOnCheckedChangeListener((buttonView, isChecked) -> AppPrefs.setAutoReplySmsStatus(isChecked));

        // 图片缓存
        long imageFileSize = calculateDirectorySize(new File(ZwtUtils.getImageDir()));
        // 原文件缓存
        long cacheFileSize = calculateDirectorySize(this.getExternalCacheDir());
        // 附件缓存
        long fileSize = calculateDirectorySize(this.getExternalFilesDir(null));
        // calculateDirectorySize returns -1 for a path that is not a directory, so each term is
        // clamped to zero. For example, with the image folder missing and 4096 and 1024 bytes in
        // the other two, the total is 5120 bytes, formatted with two decimals.
        long totalFileSize = Math.max(0, imageFileSize) + Math.max(0, cacheFileSize) + Math.max(0, fileSize);
        fileSizeView.setText(ConvertUtils.byte2FitMemorySize(totalFileSize, 2));

        boolean fileSaveOption = ZwtUtils.getFileSaveOption(this.getApplicationContext());
        // Uses the same order as the SMS toggle: restore the stored value first, then attach the
        // listener that saves changes.
        tbSaveFileOption.setChecked(fileSaveOption);
        tbSaveFileOption.setOnCheckedChangeListener((buttonView, isChecked) -> ZwtUtils.setFileSaveOption(this.getApplicationContext(), isChecked));
    }


    @OnClick({R2.id.layModifyMobile, R2.id.layModifyPwd, R2.id.layLockSet,
            R2.id.layAccountSafe, R2.id.tvLogout, R2.id.layClearFileCache, R2.id.lay_account_invalid,
            R2.id.laydark, R2.id.layClearFile})
    public void onViewClicked(View view) {
        // Each id listed in the annotation has exactly one branch here.
        int id = view.getId();
        if (id == R.id.layModifyMobile) {
            RouterUtils.navigate(SecuritySetActivity.this, "/mine/ChangePhoneActivity");
        } else if (id == R.id.layModifyPwd) {
            RouterUtils.navigate(SecuritySetActivity.this, "/mine/ModifyPasswordActivity");
        } else if (id == R.id.layLockSet) {
            RouterUtils.navigate(SecuritySetActivity.this, "/gesturelock/GesturelockActivity");
        } else if (id == R.id.layAccountSafe) {
            startActivity(new Intent(SecuritySetActivity.this,AccountSafeActivity.class));
        } else if (id == R.id.tvLogout) {
            // Logout runs only from the dialog's positive button; the negative button has no
            // callback attached.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SecuritySetActivity.this);
            builder.title("退出提醒");
            builder.content("是否要退出登录？");
            builder.positiveText("确定退出");

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    logout();
                }
            });

            builder.negativeText("取消");

            MaterialDialog dialog = builder.build();
            dialog.show();
        } else if (id == R.id.layClearFileCache) {
            clearCache();
        } else if (id == R.id.lay_account_invalid) {
            PhoneUtils.callHotline(SecuritySetActivity.this);
        } else if (id == R.id.laydark) {
            startActivity(new Intent(SecuritySetActivity.this,DarkThemeActivity.class));
        } else if (id == R.id.layClearFile) {
            // Without access, the request flow takes over. The clear then happens later in
            // onRequestPermissionsResult or onActivityResult, once access is confirmed.
            if (checkStoragePermission()) {
                clearImageCache();
            } else {
                requestStoragePermission();
            }
            // This runs straight after the check, whether the clear happened or access is still
            // pending.
            ZwtUtils.updateCacheFileName(this.getApplicationContext());
        }
    }

    private void logout(){
        // The token is read before the chain is built, so the server request carries it even
        // though doFinally later resets the preferences.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // This runs on the io scheduler set by subscribeOn. All the listed tables are
                // emptied in one transaction, which is committed before the instance is closed,
                // and only then is true emitted to start the server call.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.where(User.class).findAll().deleteAllFromRealm();
                realm.where(Group.class).findAll().deleteAllFromRealm();
                realm.where(Book.class).findAll().deleteAllFromRealm();
                realm.where(Notice.class).findAll().deleteAllFromRealm();
                realm.where(PlayCardRecord.class).findAll().deleteAllFromRealm();
                realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                realm.where(ExpirationEntity.class).findAll().deleteAllFromRealm();
                realm.where(ClockItems.class).findAll().deleteAllFromRealm();
                //清理工作台数据
                realm.where(WorkGroup.class).findAll().deleteAllFromRealm();
                realm.where(WorkAppItemBean.class).findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();

                e.onNext(true);
                e.onComplete();
            }
        }).flatMap(new Function<Boolean, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(Boolean aBoolean) throws Exception {

                // The boolean is ignored and only orders the server logout after the local wipe.
                // If the wipe throws, this request is never sent and the error goes to the
                // subscriber.
                return ArmsUtils.obtainAppComponentFromContext(SecuritySetActivity.this).repositoryManager().obtainRetrofitService(MineApiService.class).postDynamicUrl(
                        AppPrefs.getAreaUrl() + "/v1/User/Logout#url_ignore", map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(()->{
            // doFinally runs when the chain completes, fails or is disposed, so local cleanup
            // happens even when the server call fails. The phone number is read before
            // resetToDefaults so it can ride along with the event.
            String phone = AppPrefs.getUserPhone();
            AppPrefs.resetToDefaults();
            AppPrefs.setAppPermissionList("");
            // 清理图片缓存
            FileUtils.deleteAllInDir(ZwtUtils.getImageDir());
            // 清理原文件缓存
            FileUtils.deleteAllInDir(this.getExternalCacheDir());
            // 清理内部缓存目录
            FileUtils.deleteFilesInDir(getCacheDir());
            // 清理附件缓存
            FileUtils.deleteAllInDir(this.getExternalFilesDir(null));
            AgentWebConfig.clearDiskCache(this);

            // Code 30003 on the mine/page tag carries the phone number as its payload.
            ValueHolder valueHolder = new ValueHolder(30003);
            valueHolder.payload = phone;
            EventBus.getDefault().post(valueHolder, "mine/page");

            AppManager appManager = AppManager.getAppManager();
            // The size check keeps get(0) from failing on an empty list. The first listed
            // activity's class is what killAll receives.
            if (appManager.getActivityList().size()>0){
                Activity activity  =appManager.getActivityList().get(0);
                appManager.killAll(activity.getClass());
            }
        }).subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            // The response body is ignored. Errors go to the app's rxErrorHandler, and cleanup
            // already runs in doFinally.
            @Override
            public void onNext(BaseResponse response) {

            }
        });
    }

    /**
     * 清理缓存与附件
     */
    private void clearCache() {
        // 清理原文件缓存
        FileUtils.deleteAllInDir(this.getExternalCacheDir());
        // 清理附件缓存
        FileUtils.deleteAllInDir(this.getExternalFilesDir(null));
        // 清理内部缓存目录
        FileUtils.deleteFilesInDir(getCacheDir());
        // 清理内部文件目录
        FileUtils.deleteAllInDir(getFilesDir());

        // Sizes are measured after deletion and only for the two external directories, so the
        // label shows what remains there. The image folder that initData counts is not part of
        // this figure.
        long cacheFileSize = calculateDirectorySize(this.getExternalCacheDir());
        long fileSize = calculateDirectorySize(this.getExternalFilesDir(null));

        // 清理网页buffer缓存
        AgentWebConfig.clearDiskCache(this);

        fileSizeView.setText(ConvertUtils.byte2FitMemorySize(cacheFileSize + fileSize, 2));
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        // Both branches report back under request code 1001. The settings screens return through
        // onActivityResult, and the runtime prompt returns through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上版本，申请所有文件访问权限
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 1001);
            } catch (Exception e) {
                // 如果应用特定的设置页面不可用，打开通用设置页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 1001);
            }
        } else {
            // Android 10 及以下版本，申请普通的外部存储权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The system prompt is shown first. After "don't ask again" it is denied at once,
                // and onRequestPermissionsResult sends the user to the settings dialog.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored. Access is rechecked rather than read from grantResults.
        // When access is denied and the system no longer offers a rationale, the dialog sends the
        // user to app settings; otherwise a toast says nothing was cleared.
        if (requestCode == 1001) {
            if (checkStoragePermission()) {
                clearImageCache();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 提示用户手动开启存储权限
                showStoragePermissionDialog();
            } else {
                Toast.makeText(this, "未获得权限，无法清理", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showStoragePermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要存储权限")
                .setMessage("此功能需要访问存储空间，请在设置中允许“存储”权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // This also returns under 1001, so onActivityResult rechecks access and clears
                    // the folder if the user granted it there.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 1001);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上版本，检查是否有所有文件访问权限
            return Environment.isExternalStorageManager();
        } else {
            // Android 10 及以下版本，检查普通的外部存储权限
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // On older versions only write access decides the result, though read access is
            // requested alongside it.
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 清理图片缓存
     */
    private void clearImageCache() {
        // Targets a fixed zwt/image folder under the public Downloads directory, which is why
        // storage access is checked before this runs.
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File downloadDir = new File(downloadsDir,"zwt/image");
        if (downloadDir.exists()) {
            // The result reflects only the final delete of the folder itself. That delete fails if
            // any child was left behind, so false means part of the tree remains.
            boolean deleted = deleteRecursively(downloadDir);
            if (deleted) {
                Toast.makeText(this, "清理完成！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "部分文件删除失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "文件夹不存在", Toast.LENGTH_SHORT).show();
        }
    }
    // 从权限设置页返回后，检查权限并清理图片缓存
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; checkStoragePermission alone decides whether to clear.
        if (requestCode == 1001) {
            if (checkStoragePermission()) {
                clearImageCache();
            } else {
                Toast.makeText(this, "未获得权限，无法清理", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a change made in DarkThemeActivity shows on return. A value
        // outside the three modes leaves the label unchanged.
        int darkMode = AppPrefs.getDarkMde();
        if (darkMode==AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM){
            darkThemeView.setText("跟随系统");
        }else if (darkMode==AppCompatDelegate.MODE_NIGHT_NO){
            darkThemeView.setText("已关闭");//未开启夜间模式
        }else if (darkMode==AppCompatDelegate.MODE_NIGHT_YES){
            darkThemeView.setText("已开启");//開啟夜間模式
        }
    }

    /**
     * 计算目录大小，包括子目录
     *
     * @param directory 要计算大小的目录
     * @return 目录所有文件大小之和，不是目录时返回 -1
     */
    private long calculateDirectorySize(File directory) {
        // Any non-directory, including a path that does not exist, yields -1, and callers treat
        // that as no data.
        if (!FileUtils.isDir(directory)) {
            return -1;
        }

        long size = 0;
        File[] files = directory.listFiles();
        // For example, files of 100 and 200 bytes plus a subfolder holding 50 bytes give 350. A
        // subfolder whose listing comes back null adds 0.
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    size += calculateDirectorySize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param file 要删除的文件或文件夹
     * @return 删除操作是否成功
     */
    private boolean deleteRecursively(File file) {
        // Children are removed first because File.delete fails on a non-empty directory. Their
        // individual results are not collected.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }
}
