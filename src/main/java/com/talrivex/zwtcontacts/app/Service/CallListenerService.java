/*
 * Shows a caller card over other apps during phone calls by looking the number up in the locally
 * stored directory books and in a service-team list kept in preferences. The service starts
 * through startService, posts a foreground notification in onStartCommand, and in onCreate
 * prepares the shared overlay layout params and registers a call-state listener. Ringing and
 * off-hook events run queryAndShowContact, which adds a placeholder overlay on the main thread,
 * searches on an io thread and fills the card back on the main thread. The idle event, a tap on
 * the card, or turning the preference off removes the overlays. Each teardown and each lookup
 * writes logBuffer to a timestamped file when storage permission is granted, then empties it.
 */
package com.talrivex.zwtcontacts.app.Service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class CallListenerService extends Service {
    WindowManager windowManager;
    /**
     * One set of layout params is shared by every overlay this service adds, and the drag listener
     * changes its x and y in place, so a dragged position carries over to later calls.
     */
    WindowManager.LayoutParams windowLayoutParams;
    /**
     * Current overlay root. It is replaced by a fresh inflation once clearFloatingWindows has
     * emptied it, and it is reassigned to the touched view on a tap.
     */
    LinearLayout floatingView;
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;
    /**
     * Overlay roots handed to the window manager: appended in showDefaultFloatingWindow and
     * emptied in clearFloatingWindows. The list is created lazily, so it is null until the first
     * overlay is shown.
     */
    static List<LinearLayout> shownLayouts;
    /**
     * StringBuffer synchronizes each append, which matters because the lookup appends from an io
     * thread while the listener and UI callbacks append on the main thread. saveLogAndReset writes
     * it out and empties it.
     */
    private StringBuffer logBuffer = new StringBuffer();

    NotificationCompat.Builder notificationBuilder;
    /**
     * Resolved through ARouter in onCreate. While it is null, every lookup skips the directory
     * search and emits an empty list.
     */
    ContactsInfoService contactsInfoService;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (contactsInfoService == null) {
            contactsInfoService = ARouter.getInstance()
                    .navigation(ContactsInfoService.class);
        }
        // This must run before listenPhoneState, because the listener can fire right after
        // registration. Its handlers call clearFloatingWindows and showDefaultFloatingWindow,
        // which use windowManager, windowLayoutParams and floatingView.
        initFloatingWindow();
        listenPhoneState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the call-state listener so that no later callback touches the overlay, then
        // removes any overlay left on screen and saves the log. Both steps are skipped when no
        // telephony service was obtained in listenPhoneState.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            clearFloatingWindows();
        }
        sendBroadcast(new Intent("com.talrivex.zwt_autostart_action"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The dialled number is only logged when the service is started with the outgoing-call
        // action; the overlay itself is driven by the call-state listener.
        if (intent != null && Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            String outgoingNum = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.d("CallStateDebug", outgoingNum);
        }
        String title = "政务通来电助手", msg = "政务通强力保护你的来电名片";

        // The notification id is derived from the start request. For example, startId 1 and flags
        // 0 give 1, and appending the text suffix gives a string that showCallNotification parses
        // back to 1123.
        int notifyId = startId + flags;
        // This runs on every start request, so startForeground follows each startForegroundService
        // issued by startService.
        showCallNotification(getApplicationContext(), notifyId + "123", title, msg);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Prepares the window manager handle, one shared set of overlay params and the first overlay
     * root. Nothing is put on screen until showDefaultFloatingWindow runs.
     */
    private void initFloatingWindow() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams();
        // From API 26 an overlay drawn over other apps must use the application-overlay type;
        // older releases use the system-error window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        // These flags keep the card non-focusable and let touches outside it pass to the window
        // below. They also wake the screen and show the card over the lock screen while a call
        // rings.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // With centre gravity, x and y are offsets from the screen centre, and the drag listener
        // adjusts them.
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.format = PixelFormat.RGBA_8888;

        // The layout is inflated with no parent, and its root must be a LinearLayout for this cast
        // to succeed.
        floatingView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_phone, null);
        floatingView.setOnTouchListener(new CallListenerService.FloatingTouchListener());

        logBuffer.append("initFloatingWindow").append("\n");
    }

    private void clearFloatingWindows() {
        // removeView throws when the view is not attached, for example when it was already removed
        // or never added, and that case is ignored.
        try {
            windowManager.removeView(floatingView);
        } catch (Exception e) {
        }
        if (shownLayouts != null) {
            // Emptying each recorded root also empties floatingView itself. That is what makes
            // showDefaultFloatingWindow inflate a new root the next time.
            for (int i = 0; i < shownLayouts.size(); i++) {
                LinearLayout layItemInfo = shownLayouts.get(i);
                if (layItemInfo != null) {
                    layItemInfo.removeAllViews();
                    layItemInfo.setVisibility(View.GONE);
                }
            }
            shownLayouts.clear();
        }
        // Every teardown ends a log session, so each clear writes its own file.
        saveLogAndReset();
    }

    /**
     * Runs on the main thread when the lookup subscribes and before the search starts, so a
     * placeholder card appears while the number is being looked up.
     */
    private void showDefaultFloatingWindow() {
        logBuffer.append("showDefaultFloatingWindow").append("\n");
        // A root emptied by clearFloatingWindows is replaced with a fresh inflation. A root that
        // is still attached, as on the off-hook event that follows ringing, is detached first,
        // because addView rejects a view that is already added.
        if (floatingView.getChildCount() <= 0) {
            floatingView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_phone, null);
            floatingView.setOnTouchListener(new FloatingTouchListener());
            floatingView.setVisibility(View.VISIBLE);
        } else if (floatingView.getParent() != null) {
            windowManager.removeViewImmediate(floatingView);
        }

        boolean alertWindowCanShowAnyone = AppPrefs.isAlertWindowCanShowAnyone();
        logBuffer.append("alertWindowCanShowAnyone：" + alertWindowCanShowAnyone).append("\n");
        // When overlays are not allowed for every caller, the card is added hidden; onNext makes
        // it visible only if a match is found.
        if (!alertWindowCanShowAnyone) {
            floatingView.setVisibility(View.GONE);
        }
        windowManager.addView(floatingView, windowLayoutParams);
        if (shownLayouts == null) {
            shownLayouts = new ArrayList<>();
        }
        // The same root can be recorded more than once, for example on ringing and then on
        // off-hook; clearing then simply empties it again.
        shownLayouts.add(floatingView);

        // Resets the placeholder text, then hides and empties the match list, which a reused root
        // may still hold from the previous lookup.
        TextView re_ph_name = floatingView.findViewById(R.id.re_ph_name);
        re_ph_name.setText("正在识别电话号码...");
        LinearLayout layItemInfo = floatingView.findViewById(R.id.layItemInfo);
        layItemInfo.setVisibility(View.GONE);
        layItemInfo.removeAllViews();
    }

    @SuppressLint("MissingPermission")
    private void listenPhoneState() {
        // The listener re-reads the preference on every state change, so switching it off takes
        // effect at the next call event, which removes any overlay.
        phoneStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                boolean alertWindowCanShow = AppPrefs.isAlertWindowCanShow();
                logBuffer.append("alertWindowCanShow：" + alertWindowCanShow).append("\n");
                if (!alertWindowCanShow) {
                    clearFloatingWindows();
                    return;
                }
                Log.d("CallStateDebug", "onCallStateChanged state--->" + state + "<-incomingNumber->" + incomingNumber);
                switch (state) {
                    // Ringing: look up and show the caller, and allow an incoming-call record to
                    // be stored.
                    case TelephonyManager.CALL_STATE_RINGING:
                        logBuffer.append("CALL_STATE_RINGING").append("\n");
                        queryAndShowContact(incomingNumber, true);
                        break;
                    // Idle: the call has ended, so overlays are removed. If the event carries a
                    // number and an incoming record has been stored, the main page is notified
                    // with event code 10009 on the app/mainPage tag.
                    case TelephonyManager.CALL_STATE_IDLE:
                        logBuffer.append("CALL_STATE_IDLE").append("\n");
                        clearFloatingWindows();
                        if (!TextUtils.isEmpty(incomingNumber) && !TextUtils.isEmpty(AppPrefs.getIncomingRecord()))
                            EventBus.getDefault().post(new ValueHolder(10009), "app/mainPage");
                        break;
                    // Off-hook is reported both when an incoming call is answered and when
                    // dialling out. The card is shown only if the outgoing preference is on, and
                    // this path never stores an incoming record.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        logBuffer.append("CALL_STATE_OFFHOOK").append("\n");
                        boolean alertWindowCanShowOutgoing = AppPrefs.isAlertWindowCanShowOutgoing();
                        logBuffer.append("alertWindowCanShowOutgoing：" + alertWindowCanShowOutgoing).append("\n");
                        if (!alertWindowCanShowOutgoing)
                            return;
                        queryAndShowContact(incomingNumber, false);
                        break;
                    default:
                        break;
                }
            }
        };

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // When no telephony service exists, the listener is never registered and onDestroy skips
        // its cleanup.
        if (telephonyManager != null) {
            try {
                telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the notification that opens MainTabActivity and uses it to promote the service to the
     * foreground.
     */
    private void showCallNotification(Context context, String notifyIdStr, String title, String content) {
        // The channel id joins the package name, the app name and the class name, so it is the
        // same on every call. Creating a channel again with an existing id keeps the settings the
        // user has changed.
        String channelId = AppUtils.getAppPackageName() + AppUtils.getAppName() + CallListenerService.class.getSimpleName(),
                name = AppUtils.getAppName() + "来电助手通知";
        // The id string is numeric here because onStartCommand builds it from an int. It serves
        // both as the notification id and as the PendingIntent request code.
        int notifyId = Integer.valueOf(notifyIdStr);
        PendingIntent pendingIntent = null;
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must declare its mutability, so the mutable flag is added.
        // Update-current replaces the extras of an existing intent that has the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, Integer.valueOf(notifyIdStr),
                    intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, Integer.valueOf(notifyIdStr),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (pendingIntent == null) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(title);
        builder.setContentText(content);
        Bitmap LargeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_notification);
        builder.setLargeIcon(LargeBitmap);
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.logo_notification);
        builder.setColor(ContextCompat.getColor(context, R.color.public_colorAccent));
        builder.setAutoCancel(true);
        builder.setLights(Color.GREEN, 1000, 1000);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVibrate(new long[]{0, 200});
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentIntent(pendingIntent);
        notificationBuilder = builder;
        // 8.0以上需要特殊处理
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later the channel must exist before the notification is posted. On older
        // releases the builder's priority, lights and vibration settings apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("来电名片通知");
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 200});
            channel.setShowBadge(true);//角标
            notificationManager.createNotificationChannel(channel);
        }
        // On API 26 and later, a service started through startForegroundService must call this
        // promptly, or the system terminates the app.
        startForeground(notifyId, notificationBuilder.build());
    }

    /**
     * Drags the overlay by shifting the shared layout params on each move event. A touch in which
     * no single step moved more than 10 pixels is treated as a tap that dismisses the overlays.
     */
    private class FloatingTouchListener implements View.OnTouchListener {
        private int lastX, lastY;
        boolean moved = false;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the window itself moves under the
                    // finger, which would shift view-relative coordinates.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    moved = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    // Example: last at (100,200) and now at (104,230) gives deltaX 4 and deltaY
                    // 30, so moved becomes true and the window shifts 4 right and 30 down.
                    int deltaX = currentX - lastX;
                    int deltaY = currentY - lastY;

                    // 只有当移动距离超过一定阈值时才认为是拖动
                    if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                        moved = true;
                    }

                    // The last point advances on every event, so each delta covers one step and
                    // not the whole distance from the press. A slow drag made of many steps of 10
                    // pixels or less never sets moved, yet it still moves the window.
                    lastX = currentX;
                    lastY = currentY;

                    windowLayoutParams.x += deltaX;
                    windowLayoutParams.y += deltaY;

                    windowManager.updateViewLayout(view, windowLayoutParams);
                    break;

                case MotionEvent.ACTION_UP:
                    // 如果不是拖动，则视为点击事件
                    if (!moved) {
                        // 执行点击逻辑
                        floatingView = (LinearLayout) view;
                        clearFloatingWindows();
                    }
                    break;
            }

            // The event is always consumed, so the whole gesture stays with this listener.
            return true;
        }
    }

    /**
     * Writes the buffered log only on API 23 and later with storage-write permission. Otherwise
     * nothing is written, but the buffer is still emptied so the next session starts fresh.
     */
    private void saveLogAndReset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            try {
                String folderPath = ZwtUtils.getLogDir();
                File logFile = new File(folderPath);

                if (!logFile.exists()) {
                    logFile.mkdirs();
                }

                // There is one file per save, named by the current time string. A second save with
                // the same time string reuses that name and overwrites the file.
                logFile = new File(folderPath + "/" +
                        "phoneALert_log_" + TimeUtils.getNowString() + ".txt");

                logFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(logFile);
                // The finally block closes the raw stream even if the UTF-8 writer fails.
                try {
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "utf-8");

                    osw.write(logBuffer.toString());
                    osw.flush();
                    fos.flush();
                    osw.close();
                } finally {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        if (logBuffer != null) {
            // The buffer is also cleared after an IOException, so a failed write loses that
            // session's log.
            logBuffer.setLength(0);
        }
    }

    public static void startService(Context context) {
        // Does nothing when the preference is off or when the service is already running.
        boolean alertWindowCanShow = AppPrefs.isAlertWindowCanShow();
        if (!alertWindowCanShow) return;
        if (ServiceUtils.isServiceRunning(CallListenerService.class.getName())) return;

        // On API 26 and later a background start must go through startForegroundService, which
        // requires onStartCommand to call startForeground.
        Intent startServiceIntent = new Intent(context, CallListenerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startServiceIntent);
        } else {
            context.startService(startServiceIntent);
        }
    }

    /**
     * Looks up phoneNumber and fills the card. recordIncomingNum is true only for the ringing
     * event, and only then may an incoming-call record be stored in preferences.
     */
    private void queryAndShowContact(String phoneNumber, boolean recordIncomingNum) {
        //query database in a worker thread
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
                    List<User> itemList = new ArrayList<>();
                    // currentContact is the first entry whose mobile matches the logged-in phone,
                    // and incomingContact is the first whose mobile matches the caller. Both
                    // compare mobile only, while itemList also matches the landline and fax
                    // fields.
                    User currentContact = null;
                    User incomingContact = null;
                    // With no number, such as a hidden caller, or with no lookup service, the
                    // search is skipped and an empty list is emitted.
                    if (!TextUtils.isEmpty(phoneNumber) && contactsInfoService != null) {
                        logBuffer.append("find local data").append("\n");
                        List<Book> bookList = contactsInfoService.getAllBookList();
                        List<Group> groupList = new ArrayList<>();
                        // Walks every book, every department and every contact. Matching
                        // departments get the book name, and each visited contact is stamped with
                        // its department and book names, which changes the objects returned by the
                        // lookup service.
                        for (int i = 0; i < bookList.size(); i++) {
                            Book itemBook = bookList.get(i);
                            for (int j = 0; j < itemBook.getDeptList().size(); j++) {
                                Group itemGroup = itemBook.getDeptList().get(j);
                                if (phoneNumber.equals(itemGroup.getTelephone()) || phoneNumber.equals(itemGroup.getTelephone2()) || phoneNumber.equals(itemGroup.getFax())) {
                                    itemGroup.setGovName(itemBook.getName());
                                    groupList.add(itemGroup);
                                }

                                for (int k = 0; k < itemGroup.getContactList().size(); k++) {
                                    User itemUser = itemGroup.getContactList().get(k);
                                    itemUser.setDeptName(itemGroup.getName());
                                    itemUser.setGovName(itemBook.getName());

                                    if (phoneNumber.equals(itemUser.getMobile())
                                            || phoneNumber.equals(itemUser.getTel())
                                            || phoneNumber.equals(itemUser.getTel1())
                                            || phoneNumber.equals(itemUser.getFax())) {
                                        itemList.add(itemUser);
                                    }

                                    String userPhone = AppPrefs.getUserPhone();
                                    if (!TextUtils.isEmpty(userPhone) && userPhone.equals(itemUser.getMobile()) && currentContact == null) {
                                        currentContact = itemUser;
                                    }
                                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.equals(itemUser.getMobile()) && incomingContact == null) {
                                        incomingContact = itemUser;
                                    }
                                }
                            }
                        }

                        // User matches whose show field is "1" are dropped; for example, two
                        // matches with one of them set to "1" leave one. If every user match is
                        // dropped, the list ends empty and the search falls through to the service
                        // team, never reaching the department matches.
                        if (itemList.size() > 0) {
                            logBuffer.append("find local data itemList").append("\n");
                            List<User> tmpUserList = new ArrayList<>();
                            for (int i = 0; i < itemList.size(); i++) {
                                if (TextUtils.isEmpty(itemList.get(i).getShow())
                                        || !itemList.get(i).getShow().equals("1")) {
                                    tmpUserList.add(itemList.get(i));
                                }
                            }
                            itemList.clear();
                            itemList.addAll(tmpUserList);
                        } else if (groupList.size() > 0) {
                            logBuffer.append("find local data groupList format itemList").append("\n");
                            for (int i = 0; i < groupList.size(); i++) {
                                User tmpUser = new User();
                                tmpUser.setMobile(phoneNumber);
                                tmpUser.setName("部门电话");
                                tmpUser.setDeptName(groupList.get(i).getName());
                                tmpUser.setGovName(groupList.get(i).getGovName());
                                tmpUser.setPosition("");
                                itemList.add(tmpUser);
                            }
                        } else {
                            logBuffer.append("find local data no itemList and no groupList").append("\n");
                        }
                        // The service-team list is stored as JSON in preferences and parsed with
                        // Gson. An empty preference gives an empty list and no match.
                        if (itemList.size() <= 0) {
                            List<User> serviceTeamList = new ArrayList<>();
                            String serviceTeamListStr = AppPrefs.getServiceTeamList();
                            if (!TextUtils.isEmpty(serviceTeamListStr)) {
                                Type type = new TypeToken<List<User>>() {
                                }.getType();
                                serviceTeamList = new Gson().fromJson(serviceTeamListStr, type);
                            }
                            for (int i = 0; i < serviceTeamList.size(); i++) {
                                User itemUser = serviceTeamList.get(i);
                                itemUser.setDeptName("服务小组");
                                itemUser.setGovName("政务通服务团队");
                                if (phoneNumber.equals(itemUser.getMobile())) {
                                    itemList.add(itemUser);
                                }

                                String userPhone = AppPrefs.getUserPhone();
                                if (!TextUtils.isEmpty(userPhone) && userPhone.equals(itemUser.getMobile()) && currentContact == null) {
                                    currentContact = itemUser;
                                }
                                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.equals(itemUser.getMobile()) && incomingContact == null) {
                                    incomingContact = itemUser;
                                }
                            }
                        }
                        // incomingContact is set even when its entry was filtered out of the
                        // display list, so a contact that is not shown can still produce a record.
                        if (incomingContact != null) {
                            // Without a login, both the name and the mobile of the logged-in user
                            // in the record become the not-logged-in text. If the logged-in user
                            // appears in the directory, the name is a fixed placeholder; otherwise
                            // it stays empty.
                            String currentName = "", currentMobile = AppPrefs.getUserPhone();
                            if (TextUtils.isEmpty(currentMobile)) {
                                currentName = currentMobile = "未登录";
                            } else if (currentContact != null) {
                                currentName = "隐身";
                            }
                            // No record is made for a call from the user's own number or for an
                            // off-hook lookup. The stored JSON replaces any earlier record, and
                            // the idle event checks it before notifying the main page.
                            if (!currentMobile.equals(incomingContact.getMobile()) && recordIncomingNum) {
                                JSONObject incomingObject = new JSONObject();
                                incomingObject.put("loginUserMobile", currentMobile);
                                incomingObject.put("loginUserName", currentName);

                                incomingObject.put("incomingUserMobile", incomingContact.getMobile());
                                incomingObject.put("incomingUserName", incomingContact.getName());
                                incomingObject.put("incomingUserGovName", incomingContact.getGovName());

                                incomingObject.put("callTime", TimeUtils.date2String(Calendar.getInstance().getTime()));
                                incomingObject.put("callType", "1");

                                AppPrefs.setIncomingRecord(incomingObject.toString());
                            }
                        }
                    } else {
                        logBuffer.append("TextUtils.isEmpty(phoneNumber):" + TextUtils.isEmpty(phoneNumber)
                                + ",mContactsInfoService==null:" + (contactsInfoService == null)).append("\n");
                    }

                    // Exactly one list is emitted, possibly empty. Any exception thrown by the
                    // search goes to onError, which does nothing, so the placeholder card stays as
                    // shown.
                    emitter.onNext(itemList);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDefaultFloatingWindow())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally sits after observeOn, so the save runs on the main thread once the
                    // list is delivered. The subscription starts on the main thread because of the
                    // lower subscribeOn, and doOnSubscribe shows the placeholder card there; the
                    // upper subscribeOn then runs the search on an io thread.
                    saveLogAndReset();
                })
                .subscribe(new Observer<List<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<User> userList) {
                        // Runs on the main thread and updates whichever root floatingView holds at
                        // that moment.
                        logBuffer.append("refresh layAlertView by local data size:" + userList.size()).append("\n");

                        TextView re_ph_name = floatingView.findViewById(R.id.re_ph_name);
                        TextView re_ph_phone = floatingView.findViewById(R.id.re_ph_phone);
                        LinearLayout layItemInfo = floatingView.findViewById(R.id.layItemInfo);

                        if (re_ph_name == null || re_ph_phone == null) return;
                        // With no match, the card shows the unknown-number text when there is no
                        // number, and otherwise the not-in-directory text with the number.
                        // Visibility stays as set earlier, so the card remains hidden when unknown
                        // callers are not allowed.
                        if (userList == null || userList.size() <= 0) {
                            if (TextUtils.isEmpty(phoneNumber))
                                re_ph_name.setText("未知号码");
                            else {
                                re_ph_name.setText("非单位政务通人员");
                                re_ph_phone.setText(phoneNumber);
                            }
                            return;
                        } else {
                            floatingView.setVisibility(View.VISIBLE);
                        }

                        re_ph_name.setText("政务通来电名片");
                        re_ph_phone.setText(phoneNumber);

                        layItemInfo.setVisibility(View.VISIBLE);

                        // show at most the first five matches
                        List<User> itemList = new ArrayList<>();
                        // For example, seven matches give subList(0,5) and five rows, while three
                        // matches show all three.
                        if (userList.size() < 5) {
                            itemList = userList;
                        } else {
                            itemList = userList.subList(0, 5);
                        }
                        for (int i = 0; i < itemList.size(); i++) {
                            // This indexes userList, whose first entries are the same as
                            // itemList's.
                            User itemInfo = userList.get(i);
                            View viewItem = LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_phone_item, null);

                            TextView re_ph_name_sub = viewItem.findViewById(R.id.re_ph_name_sub);
                            TextView tvGroup = viewItem.findViewById(R.id.re_ph_group);
                            TextView tvPost = viewItem.findViewById(R.id.re_ph_post);

                            re_ph_name_sub.setText("姓名：" + itemInfo.getName());
                            String groupName = itemInfo.getDeptName();
                            // An empty department shows a fixed ungrouped label. The book name
                            // comes first, joined to the department with a hyphen.
                            if (TextUtils.isEmpty(groupName)) groupName = "未分组";
                            tvGroup.setText("部门：" + itemInfo.getGovName() + "-" + groupName);

                            String userPost = itemInfo.getPosition();
                            // The position row is made visible only for a non-empty position;
                            // otherwise it keeps the item layout's own visibility. Department
                            // entries built by the lookup always have an empty position.
                            if (!TextUtils.isEmpty(userPost)) {
                                tvPost.setVisibility(View.VISIBLE);
                                tvPost.setText("职位：" + userPost);
                            }

                            logBuffer.append("layAlertView.addView(viewItem)").append("\n");
                            layItemInfo.addView(viewItem);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
