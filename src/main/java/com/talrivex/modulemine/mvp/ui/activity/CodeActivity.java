/*
 * Shows a QR image that encodes a random five-digit number and is replaced with a new one every 60
 * seconds. A Timer thread builds each bitmap and posts it to the UI thread for the ImageView.
 * initData starts the first timer and onStop cancels it. Because a cancelled Timer cannot be
 * reused, onRestart schedules the same refresh on a new Timer.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulemine.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

//我的二维码
public class CodeActivity extends BaseActivity {


    private Timer timer;                //线程定时器
    private TitleBar titleBar;
    private ImageView qrImageView;

    /**
     * Builds the code digit by digit as text, so leading zeros are kept, for example "04719",
     * giving 100000 possible values.
     */
    private String generateRandomCode() {

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            // Math.random() is in [0,1), so times 10 and truncated to int it gives a digit from 0
            // to 9.
            stringBuffer.append((int) (Math.random() * 10));
        }
        return stringBuffer.toString();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        qrImageView = findViewById(R.id.ivCode_QR);
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("二维码支付");

        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                // Runs on the Timer's own thread, so the bitmap is built off the main thread at
                // 130 dp square converted to pixels.
                Bitmap bitmap =CodeUtils.createImage(generateRandomCode(),SizeUtils.dp2px(130.0F),SizeUtils.dp2px(130.0F),null);
                // Views may only be touched on the UI thread, so the finished bitmap is handed
                // over here.
                runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        qrImageView.setImageBitmap(bitmap);
                    }
                });
            }
        };

        timer = new Timer();
        // A zero delay shows the first code at once; after that it repeats every 60000 ms.
        timer.schedule(task,0,60000);

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_code;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The Timer cancelled in onStop cannot be reused, so a new one resumes the refresh.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Bitmap bitmap = CodeUtils.createImage(generateRandomCode(),SizeUtils.dp2px(130.0F),SizeUtils.dp2px(130.0F),null);
                runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        qrImageView.setImageBitmap(bitmap);
                    }
                });
            }
        },0,60000);
    }

    @Override
    protected void onStop() {
        // Stops later refreshes while the screen is hidden. A task that is already running may
        // still post one last image.
        timer.cancel();
        super.onStop();
    }

}
