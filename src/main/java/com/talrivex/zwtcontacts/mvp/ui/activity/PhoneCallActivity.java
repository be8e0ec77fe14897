/*
 * Shows a call screen for a number passed as the standard phone-number extra. It keeps a static
 * reference to the newest initialised instance, so other code can close the screen without holding
 * the activity. onDestroy() drops that reference again.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.R;

public class PhoneCallActivity extends BaseActivity {

    // Last shown instance, finished from outside through finishActiveInstance()
    private static PhoneCallActivity activeInstance = null;

    public static void actionStart(Context context, String number) {
        Intent intent = new Intent(context, PhoneCallActivity.class);
        // The new-task flag lets callers start this screen from a non-activity context such as a
        // service or receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        context.startActivity(intent);
    }

    public static void finishActiveInstance() {
        if (activeInstance != null) {
            activeInstance.finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each new instance replaces the previous one, so finishActiveInstance() only finishes the most recently
        // initialised screen.
        activeInstance = PhoneCallActivity.this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_call;
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this instance. Otherwise an older
        // screen destroyed after a newer one was initialised would wipe the newer reference.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
}
