/*
 * Shows and stores the call-card settings. Two toggles take their state from AppPrefs when the
 * screen opens and write each change straight back. onResume refreshes a label that says whether
 * this app is an enabled notification listener. Tapping a row opens the lock-task screen or a
 * system settings page.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

/**
 * Settings of the incoming-call card: whether it also shows for outgoing calls and for callers not
 * in the address book, and shortcuts to the system permissions the card needs.
 */
public class CallAlertSetActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tb_important_outgoing)
    ToggleButton tbImportantOutgoing;
    @BindView(R2.id.tb_important_anyone)
    ToggleButton tbImportantAnyone;
    @BindView(R2.id.tvNotifyRootStaute)
    TextView tvNotifyRootStaute;

    /**
     * No component is built here, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_call_alert_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("来电名片设置");
        // The stored state is applied before the listeners are attached, so setting the initial
        // values does not write them back to AppPrefs.
        tbImportantOutgoing.setChecked(AppPrefs.isAlertWindowCanShowOutgoing());
        tbImportantAnyone.setChecked(AppPrefs.isAlertWindowCanShowAnyone());
        tbImportantOutgoing.setOnCheckedChangeListener((buttonView, isChecked) -> AppPrefs.setAlertWindowCanShowOutgoing(isChecked));
        tbImportantAnyone.setOnCheckedChangeListener((buttonView, isChecked) -> AppPrefs.setAlertWindowCanShowAnyone(isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume and not just once, so the label updates after the user comes
        // back from the notification-listener settings page that this screen opens.
        boolean notifyEnabled = NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
        tvNotifyRootStaute.setText(notifyEnabled ? "已开启" : "未开启");
    }

    @OnClick({R2.id.layLockScreenShow, R2.id.layLockTask, R2.id.layNotifyRoot, R2.id.layAutoRoot, R2.id.layIgnoreBattery})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layLockTask) {
            startActivity(new Intent(this, LockAppTaskActivity.class));
        } else if (id == R.id.layNotifyRoot) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } else if (id == R.id.layIgnoreBattery) {
            // The package: URI names this app as the target of the battery-optimization request.
            startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
        } else {
            // Any other bound row, that is layLockScreenShow or layAutoRoot, ends here and opens
            // this app's details page in system settings.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
    }
}
