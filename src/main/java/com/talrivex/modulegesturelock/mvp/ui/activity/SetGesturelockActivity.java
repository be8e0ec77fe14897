/*
 * Two-step screen for setting a new gesture pattern. The first drawing is kept as a string in
 * firstPattern and mirrored on a thumbnail, and the second drawing must match it exactly. Patterns
 * of fewer than four cells are rejected at step one. A mismatch keeps the first pattern and
 * reveals a toolbar reset that returns to step one. On a match the pattern is saved for the
 * current phone number, and the activity finishes with RESULT_OK and is_success true, the extra
 * GesturelockActivity reads.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulegesturelock.R;
import com.talrivex.modulegesturelock.R2;
import com.talrivex.modulegesturelock.app.utils.GesturePasswordManager;
import com.talrivex.modulegesturelock.app.utils.GesturelockCallback;
import com.talrivex.modulegesturelock.app.utils.LockPatternThumbailView;
import com.talrivex.modulegesturelock.app.utils.LockPatternView;
import com.talrivex.modulegesturelock.app.utils.animation.ShakeAnimator;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class SetGesturelockActivity extends BaseActivity implements GesturelockCallback {

    @BindView(R2.id.lockPatternThumbail)
    LockPatternThumbailView lockPatternThumbail;
    @BindView(R2.id.gestureExplainText)
    TextView gestureExplainText;
    @BindView(R2.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    /**
     * Null while waiting for the first drawing, otherwise the accepted first pattern as a string.
     * Every pattern callback branches on it.
     */
    private String firstPattern;
    public static final String IS_SUCCESS = "is_success";

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("设置手势密码");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("重置");
        // The reset control stays hidden until a second drawing fails to match.
        publicToolbar.getRightView().setVisibility(View.INVISIBLE);
        // Back to step one: clearing firstPattern makes the next drawing a first attempt again,
        // and the thumbnail is emptied.
        publicToolbar.getRightView().setOnClickListener(view -> {
            gestureExplainText.setTextColor(Color.rgb(166, 166, 166));
            gestureExplainText.setText("绘制解锁图案");
            firstPattern = null;
            lockPatternThumbail.resetPattern();
            view.setVisibility(View.INVISIBLE);
        });

        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // In step two the thumbnail keeps showing the first pattern, so only step one
                // clears and redraws it.
                if (firstPattern == null) {
                    lockPatternThumbail.resetPattern();
                }
            }

            @Override
            public void onPatternCleared() {
            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
                if (firstPattern == null) {
                    lockPatternThumbail.setPattern(pattern);
                }
            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                String currentPattern = LockPatternView.patternToString(pattern);
                if (firstPattern == null) {
                    // Only step one enforces the four-cell minimum. Step two just compares strings
                    // with the stored one.
                    if (pattern == null || pattern.size() < 4) {
                        lockPatternView.setInStealthMode(false);
                        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                        lockPatternView.invalidate();
                        // The wrong-state drawing stays visible for 1000 ms before being cleared.
                        // The null checks cover unbind having cleared these fields before the
                        // delay ends.
                        lockPatternView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lockPatternThumbail != null)
                                    lockPatternThumbail.resetPattern();
                                if (lockPatternView != null)
                                    lockPatternView.clearPattern();
                            }
                        }, 1000);
                        gestureExplainText.setTextColor(Color.rgb(208, 38, 38));
                        gestureExplainText.setText("最少连接四个点，请重新输入");
                        // A count of 2 runs two left-right cycles of 80 ms each.
                        ShakeAnimator.shake(gestureExplainText, 2);

                        return;
                    }

                    firstPattern = currentPattern;
                    gestureExplainText.setTextColor(Color.rgb(166, 166, 166));
                    gestureExplainText.setText("再次绘制解锁图案");
                    // Only the board is cleared, so the first pattern stays on the thumbnail while
                    // the user draws the confirmation.
                    lockPatternView.clearPattern();
                } else {
                    if (firstPattern.equals(currentPattern)) {
                        Toast.makeText(getApplicationContext(), "设置成功", Toast.LENGTH_SHORT).show();
                        // Saved under the phone number from AppPrefs. The result extra then lets
                        // the caller turn its toggle on.
                        GesturePasswordManager.getInstance().savePassword(SetGesturelockActivity.this, AppPrefs.getUserPhone(), firstPattern);

                        Intent intent = new Intent();
                        intent.putExtra(IS_SUCCESS, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A mismatch leaves firstPattern and the thumbnail as they are. The user
                        // can retry step two or press the now-visible reset.
                        lockPatternView.setInStealthMode(false);
                        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                        lockPatternView.invalidate();
                        lockPatternView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lockPatternView != null)
                                    lockPatternView.clearPattern();
                            }
                        }, 1000);
                        gestureExplainText.setTextColor(Color.rgb(208, 38, 38));
                        gestureExplainText.setText("与上一次绘制不一致，请重新绘制");
                        publicToolbar.getRightView().setVisibility(View.VISIBLE);
                        ShakeAnimator.shake(gestureExplainText, 2);
                    }
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.gesturelock_activity_set_gesturelock;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
