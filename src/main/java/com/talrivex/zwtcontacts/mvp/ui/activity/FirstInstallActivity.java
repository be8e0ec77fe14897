/*
 * Shows four guide pages in a ViewPager, each a FirstInstallFragment told which layout to use
 * through a layoutId argument, and leaves through btnOpen. The onlyLook extra picks the mode: when
 * true the screen is a review that simply finishes and back works; when false back is ignored and
 * the button routes to /app/MainTabActivity, finishing this screen on arrival, on a lost route or
 * on an interrupt.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.jess.arms.base.BaseActivity;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.guide.ui.FirstInstallFragment;

import java.util.ArrayList;

@Route(path = "/app/FirstInstallActivity")
public class FirstInstallActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.btnOpen)
    Button btnOpen;

    /**
     * Read from the onlyLook extra; defaults to false, the first-run mode.
     */
    boolean onlyLook;
    /**
     * Set by the first launchActivity call so repeated taps start navigation only once.
     */
    boolean launched;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_first_install;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onlyLook = getIntent().getBooleanExtra("onlyLook", false);

        btnOpen.setOnClickListener(v -> {
            launchActivity();
        });

        // One title per page, in the same order as the four fragments handed to AdapterViewPager.
        String[] titles = {"A", "B", "C", "D"};

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        FirstInstallFragment frgm1 = new FirstInstallFragment();
        Bundle args1 = new Bundle();
        args1.putInt("layoutId", R.layout.fragment_first_install1);
        frgm1.setArguments(args1);
        fragmentList.add(frgm1);

        FirstInstallFragment frgm2 = new FirstInstallFragment();
        Bundle args2 = new Bundle();
        args2.putInt("layoutId", R.layout.fragment_first_install2);
        frgm2.setArguments(args2);
        fragmentList.add(frgm2);

        FirstInstallFragment frgm3 = new FirstInstallFragment();
        Bundle args3 = new Bundle();
        args3.putInt("layoutId", R.layout.fragment_first_install3);
        frgm3.setArguments(args3);
        fragmentList.add(frgm3);

        FirstInstallFragment frgm4 = new FirstInstallFragment();
        Bundle args4 = new Bundle();
        args4.putInt("layoutId", R.layout.fragment_first_install4);
        frgm4.setArguments(args4);
        fragmentList.add(frgm4);

        pager.setAdapter(new com.jess.arms.base.AdapterViewPager(getSupportFragmentManager(), fragmentList, titles));
    }

    /**
     * Back is ignored unless onlyLook, so a first-run user can leave only through btnOpen.
     */
    @Override
    public void onBackPressed() {
        if (onlyLook) {
            super.onBackPressed();
        }
    }

    public void launchActivity() {
        // Guards against double taps before navigation finishes this screen.
        if (launched) {
            return;
        }
        launched = true;
        if (onlyLook) {
            finish();
        } else {
            // onFound is left empty; this screen finishes in onArrival, onLost and onInterrupt, so
            // it closes whether or not the route resolves.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/MainTabActivity").navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    finish();
                }

                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    finish();
                }
            });
        }
    }

}
