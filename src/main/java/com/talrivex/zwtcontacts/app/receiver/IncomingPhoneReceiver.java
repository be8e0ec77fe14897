/*
 * Shows a floating caller card over other apps while the phone rings or a call is taken, filled
 * with matches from the locally stored contact books. onReceive checks the overlay preference,
 * inflates a fresh card via initFloatingWindow, reads the call state and passes it to
 * dispatchCallState. dispatchCallState either tears down all cards or starts queryAndShowContacts.
 * The query adds a placeholder card when subscribed, searches the books on an io thread and fills
 * the card on the main thread through refreshAlertView. A static list keeps every added card so a
 * later broadcast can still remove them, and every step appends to logBuffer, which writeLogToFile
 * dumps to a timestamped file.
 */
package com.talrivex.zwtcontacts.app.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.talrivex.zwtcontacts.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import timber.log.Timber;

public class IncomingPhoneReceiver extends BroadcastReceiver {
    /**
     * The window manager, params and card are rebuilt by initFloatingWindow on each onReceive, so
     * they describe only the card of the current broadcast.
     */
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    LinearLayout alertView;
    Context context;
    /**
     * Looked up lazily through ARouter. If it stays null, the query emits an empty list and the
     * card shows the no-match text.
     */
    ContactsInfoService contactsInfoService;

    /**
     * Static so that cards added during one broadcast can be removed during a later one. Only
     * removeAlertWindows empties it.
     */
    static List<LinearLayout> alertViewList;

    /**
     * Accumulates trace lines and is never reset here, so each log file holds all text appended
     * since this object was created.
     */
    private StringBuffer logBuffer = new StringBuffer();

    @Override
    public void onReceive(Context context, Intent intent) {

        // When the overlay setting is off, leftover cards are removed and nothing else runs.
        boolean alertWindowCanShow = AppPrefs.isAlertWindowCanShow();
        Timber.tag("gyb").d("alertWindowCanShow：" + alertWindowCanShow);
        logBuffer.append("alertWindowCanShow：" + alertWindowCanShow).append("\n");
        if (!alertWindowCanShow) {
            removeAlertWindows();
            return;
        }

        if (contactsInfoService == null) {
            contactsInfoService = ARouter.getInstance().navigation(ContactsInfoService.class);
        }

        // The context must be set before initFloatingWindow, which inflates the card and fetches
        // the window manager from it.
        this.context = context;
        initFloatingWindow();

        TelephonyManager telM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The number can be null or empty. In that case the query emits an empty list and
        // refreshAlertView shows the unknown-number text.
        String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        Timber.tag("gyb").d("telM.getCallState()：" + telM.getCallState() + ",phoneNumber:" + phoneNumber);
        logBuffer.append("telM.getCallState()：" + telM.getCallState() + ",phoneNumber:" + phoneNumber)
            .append("\n");
        dispatchCallState(telM.getCallState(), phoneNumber);
    }

    /**
     * IDLE removes all cards and RINGING searches and shows a card. OFFHOOK does the same as
     * RINGING only when the outgoing preference is on, and any other value is ignored.
     */
    private void dispatchCallState(int state, String phoneNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Timber.tag("gyb").d("CALL_STATE_IDLE");
                logBuffer.append("CALL_STATE_IDLE").append("\n");
                removeAlertWindows();
                break;
            // 响铃  RINGING CALLING
            case TelephonyManager.CALL_STATE_RINGING:
                Timber.tag("gyb").d("CALL_STATE_RINGING");
                logBuffer.append("CALL_STATE_RINGING").append("\n");
                queryAndShowContacts(phoneNumber);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Timber.tag("gyb").d("CALL_STATE_OFFHOOK");
                logBuffer.append("CALL_STATE_OFFHOOK").append("\n");
                boolean alertWindowCanShowOutgoing = AppPrefs.isAlertWindowCanShowOutgoing();
                Timber.tag("gyb").d("alertWindowCanShowOutgoing：" + alertWindowCanShowOutgoing);
                logBuffer.append("alertWindowCanShowOutgoing：" + alertWindowCanShowOutgoing)
                    .append("\n");
                if (!alertWindowCanShowOutgoing) {
                    // With outgoing display off, any ringing card stays until an IDLE broadcast
                    // removes it. The card just inflated for this broadcast is never added.
                    return;
                }
                // An answered call still shows its ringing card: it is taken away first.
                removeAlertWindows();
                queryAndShowContacts(phoneNumber);
                break;
            default:
                break;
        }
    }

    /**
     * The first subscribeOn(io) decides where the search body runs. doOnSubscribe runs on the
     * thread of the later subscribeOn(mainThread), so the placeholder card is added on the main
     * thread before the search. observeOn returns the result to the main thread.
     */
    private void queryAndShowContacts(final String phoneNumber) {
        Observable
            .create(new ObservableOnSubscribe<List<User>>() {
                @Override
                public void subscribe(ObservableEmitter<List<User>> e) throws Exception {
                    // Stays empty when the number is empty or the service is missing, and the
                    // observer renders that as a no-match card.
                    List<User> itemList = new ArrayList<>();
                    if (TextUtils.isEmpty(phoneNumber) || contactsInfoService == null) {
                        Timber.tag("gyb").d("TextUtils.isEmpty(phoneNumber):"
                                          + TextUtils.isEmpty(phoneNumber)
                                          + ",mContactsInfoService==null:"
                                          + (contactsInfoService == null));
                        logBuffer
                            .append("TextUtils.isEmpty(phoneNumber):"
                                        + TextUtils.isEmpty(phoneNumber)
                                        + ",mContactsInfoService==null:" + (contactsInfoService == null))
                            .append("\n");
                    } else {
                        Timber.tag("gyb").d("find local data");
                        logBuffer.append("find local data").append("\n");
                        // Walks every book, each of its departments and each department's
                        // contacts. Matching is exact string equality, so a number with spaces or
                        // a prefix matches nothing.
                        List<Book> list = contactsInfoService.getAllBookList();
                        List<Group> groupList = new ArrayList<>();
                        List<User> myItemList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            Book book = list.get(i);
                            for (int j = 0; j < book.getDeptList().size(); j++) {
                                Group group = book.getDeptList().get(j);
                                if (phoneNumber.equals(group.getTelephone())
                                    || phoneNumber.equals(group.getTelephone2())
                                    || phoneNumber.equals(group.getFax())) {
                                    // This changes the objects returned by the service, stamping
                                    // the book and department names onto them.
                                    group.setGovName(book.getName());
                                    groupList.add(group);
                                }
                                for (int k = 0; k < group.getContactList().size(); k++) {
                                    User user = group.getContactList().get(k);
                                    if (phoneNumber.equals(user.getMobile())
                                        || phoneNumber.equals(user.getTel())
                                        || phoneNumber.equals(user.getTel1())
                                        || phoneNumber.equals(user.getFax())) {
                                        user.setDeptName(group.getName());
                                        user.setGovName(book.getName());
                                        myItemList.add(user);
                                    }
                                }
                            }
                        }

                        // Person matches take precedence, and department-number matches are used
                        // only when no person matched.
                        if (myItemList.size() > 0) {
                            Timber.tag("gyb").d("find local data itemList");
                            logBuffer.append("find local data itemList").append("\n");
                            for (int i = 0; i < myItemList.size(); i++) {
                                User item = myItemList.get(i);
                                // Users whose show value is "1" are dropped, while empty or other
                                // values are kept. If every person match has show "1", the list is
                                // empty even when departments also matched.
                                if (TextUtils.isEmpty(item.getShow()) || !item.getShow()
                                    .equals("1")) {
                                    itemList.add(item);
                                }
                            }
                        } else if (groupList.size() > 0) {
                            Timber.tag("gyb").d("find local data groupList format itemList");
                            logBuffer.append("find local data groupList format itemList")
                                .append("\n");
                            for (int i = 0; i < groupList.size(); i++) {
                                // Each matched department becomes a made-up User named as a
                                // department phone. Its empty position means no position row
                                // appears.
                                User user = new User();
                                user.setName("部门电话");
                                user.setDeptName(groupList.get(i).getName());
                                user.setGovName(groupList.get(i).getGovName());
                                user.setPosition("");
                                itemList.add(user);
                            }
                        } else {
                            Timber.tag("gyb").d("find local data no itemList and no groupList");
                            logBuffer.append("find local data no itemList and no groupList")
                                .append("\n");
                        }
                    }
                    // Exactly one list is emitted, then completion, after which doFinally writes
                    // the log.
                    e.onNext(itemList);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showDefaultFloatingWindow();
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    writeLogToFile();
                }
            })
            .subscribe(new Observer<List<User>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<User> value) {
                    refreshAlertView(value);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                // The first match's name becomes the title, and one row per match is appended to
                // layItemInfo, which showDefaultFloatingWindow emptied earlier.
                public void refreshAlertView(List<User> value) {
                    Timber.tag("gyb").d("refresh layAlertView by local data size:" + value.size());
                    logBuffer.append("refresh layAlertView by local data size:" + value.size())
                        .append("\n");
                    TextView tvName = alertView.findViewById(R.id.re_ph_name);
                    TextView tvPhone = alertView.findViewById(R.id.re_ph_phone);
                    LinearLayout layItemInfo = alertView.findViewById(R.id.layItemInfo);
                    if (value != null && value.size() > 0) {
                        // Forces the card visible even when the show-anyone preference hid it, so
                        // a matched caller always pops up.
                        alertView.setVisibility(View.VISIBLE);
                        tvName.setText(value.get(0).getName());
                        tvPhone.setText(phoneNumber);
                        layItemInfo.setVisibility(View.VISIBLE);
                        for (int i = 0; i < value.size(); i++) {
                            User item = value.get(i);
                            View viewItem = LayoutInflater.from(context)
                                .inflate(R.layout.window_phone_item, null);
                            TextView tvGroup = viewItem.findViewById(R.id.re_ph_group);
                            TextView tvPost = viewItem.findViewById(R.id.re_ph_post);
                            String deptName = item.getDeptName();
                            // An empty department name is shown as the ungrouped label.
                            if (TextUtils.isEmpty(deptName)) {
                                deptName = "未分组";
                            }
                            tvGroup.setText("部门：" + item.getGovName() + "-" + deptName);
                            // The position row is shown only when a position exists; otherwise it
                            // keeps the layout's own visibility.
                            if (!TextUtils.isEmpty(item.getPosition())) {
                                tvPost.setVisibility(View.VISIBLE);
                                tvPost.setText("职位：" + item.getPosition());
                            }
                            Timber.tag("gyb").d("layAlertView.addView(viewItem)");
                            logBuffer.append("layAlertView.addView(viewItem)").append("\n");
                            layItemInfo.addView(viewItem);
                        }
                    } else {
                        // With no match the visibility set by showDefaultFloatingWindow is kept,
                        // so with show-anyone off an unknown caller gets no visible card.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            tvName.setText("未知号码");
                        } else {
                            tvName.setText("非单位政务通人员");
                            tvPhone.setText(phoneNumber);
                        }
                    }
                }
            });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFloatingWindow() {
        // Uses the application context's WindowManager, the same kind removeAlertWindows fetches
        // for each listed card.
        windowManager = (WindowManager) context.getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // TYPE_APPLICATION_OVERLAY is the overlay type required from Android 8.0, and older
        // releases use TYPE_SYSTEM_ERROR instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
            WindowManager.LayoutParams.FLAG_FULLSCREEN |
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

        //调整悬浮窗显示的停靠位置为居中
        layoutParams.gravity = Gravity.CENTER;
        // 设置悬浮窗口长宽数据
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, with height sized to the content. x and y start at 0, so the card starts
        // centered and TouchListener moves it from there.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;

        // Inflated without a parent, so every onReceive produces a new, unattached card.
        alertView = (LinearLayout) LayoutInflater.from(context)
            .inflate(R.layout.window_phone, null);
        //实例化布局对象

        //设置监听浮动窗口的触摸移动
        alertView.setOnTouchListener(new TouchListener());

        Timber.tag("gyb").d("initFloatingWindow");
        logBuffer.append("initFloatingWindow").append("\n");
    }

    /**
     * Adds the card in its placeholder state before the search ends. With show-anyone off the card
     * is added but GONE, and only refreshAlertView reveals it on a match.
     */
    private void showDefaultFloatingWindow() {
        Timber.tag("gyb").d("showDefaultFloatingWindow");
        logBuffer.append("showDefaultFloatingWindow").append("\n");
        boolean alertWindowCanShowAnyone = AppPrefs.isAlertWindowCanShowAnyone();
        Timber.tag("gyb").d("alertWindowCanShowAnyone：" + alertWindowCanShowAnyone);
        logBuffer.append("alertWindowCanShowAnyone：" + alertWindowCanShowAnyone).append("\n");
        if (!alertWindowCanShowAnyone) {
            alertView.setVisibility(View.GONE);
        }
        //将浮动窗口添加到窗口管理器中
        windowManager.addView(alertView, layoutParams);
        // Each added card is recorded so removeAlertWindows can detach it even after alertView
        // points elsewhere.
        if (alertViewList == null) {
            alertViewList = new ArrayList<>();
        }
        alertViewList.add(alertView);

        TextView tvName = alertView.findViewById(R.id.re_ph_name);
        tvName.setText("正在识别电话号码...");
        LinearLayout layItemInfo = alertView.findViewById(R.id.layItemInfo);
        layItemInfo.setVisibility(View.GONE);

        // Ensures the rows container starts empty before refreshAlertView appends match rows.
        layItemInfo.removeAllViews();
    }

    /**
     * removeView throws if alertView is not attached, for example a fresh view from
     * initFloatingWindow, and the exception is ignored. Views in the static list are emptied,
     * hidden and removed from the window manager.
     */
    private void removeAlertWindows() {
        try {
            windowManager.removeView(alertView);
            Timber.tag("gyb").d("mWinManger.removeView");
            logBuffer.append("mWinManger.removeView").append("\n");
        } catch (Exception e) {
        }
        // Each listed card is emptied and hidden before detaching, so it shows nothing even if
        // removeView throws.
        if (alertViewList != null) {
            for (int i = 0; i < alertViewList.size(); i++) {
                LinearLayout layAlertView = alertViewList.get(i);
                if (layAlertView != null) {
                    Timber.tag("gyb").d("layAlertViewList.removeAllViews");
                    logBuffer.append("layAlertViewList.removeAllViews").append("\n");
                    layAlertView.removeAllViews();
                    layAlertView.setVisibility(View.GONE);
                    try {
                        WindowManager wm = (WindowManager) layAlertView.getContext()
                            .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        wm.removeView(layAlertView);
                    } catch (Exception e) {
                    }
                }
            }
            // Clearing the list keeps later calls from trying to detach the same cards again.
            alertViewList.clear();
        }
        // Every removal also writes the log, so an IDLE broadcast produces a log file too.
        writeLogToFile();
    }

    /**
     * Creates the log directory if needed and writes the whole buffer as UTF-8 to a file named
     * with the current time. If two writes get the same time string, the second overwrites the
     * first. IO errors are only printed.
     */
    private void writeLogToFile() {
        try {
            String fileStr = ZwtUtils.getLogDir();
            File file = new File(fileStr);
            if (!file.exists()) {
                file.mkdirs();
            }
            File cFile = new File(fileStr + "/phoneALert_log_" + TimeUtils.getNowString() + ".txt");
            cFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(cFile);
            try {
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut, "utf-8");
                myOutWriter.write(logBuffer.toString());
                myOutWriter.flush();
                fOut.flush();
                // Closing the writer also closes fOut, and the finally block covers the case where
                // writing throws first.
                myOutWriter.close();
            } finally {
                fOut.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drags the card by adding raw-coordinate deltas to layoutParams.x and y. A press released
     * with no single step larger than 10 pixels counts as a tap and closes all cards.
     */
    private class TouchListener implements View.OnTouchListener {

        private int lastX, lastY;
        // 记录是否移动过
        boolean moved = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取相对屏幕的坐标，即以屏幕左上角为原点
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        // 触发单击事件
                        alertView = (LinearLayout) (v);
                        removeAlertWindows();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // A step of 12 pixels on either axis marks a drag, while steps of 10 or less
                    // don't, even when many of them add up. The card follows every step either
                    // way.
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        // 移动间隔太小不算移动
                        moved = true;
                    }
                    lastX = x;
                    lastY = y;
                    // Because gravity is CENTER, x and y are offsets from the centered position.
                    layoutParams.x = layoutParams.x + dx;
                    layoutParams.y = layoutParams.y + dy;
                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
            }
            // Consuming every event keeps the MOVE and UP events of the gesture coming to this
            // card.
            return true;
        }

    }
}
