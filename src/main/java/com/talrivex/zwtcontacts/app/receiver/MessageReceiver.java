/*
 * Receives Tencent push callbacks for registration, tags, notification display or clicks, and
 * pass-through text messages, and turns them into log lines and local system notifications. Text
 * messages and some notification events carry a JSON custom content whose "record_id" picks the
 * notice to show. For such ids, showNoticeByRecordId resolves NoticeInfoService through ARouter
 * and reads the unread local notices on an IO thread. It then calls showNotification on the main
 * thread with the matching notice, or with the first unread one. Most paths also post a refresh
 * event to the notice page through EventBus, and every callback ends in showMessage.
 */
package com.talrivex.zwtcontacts.app.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.service.NoticeInfoService;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 继承 XGPushBaseReceiver 的广播接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * Called after the push SDK has shown its own notification. When the custom content has a
     * record_id, the notice lookup runs with isDefaultToMainPage false, so the fallback id "1"
     * path in showNotification returns without posting anything.
     */
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        // 获取自定以key-value
        String customContentString = notifiShowedRlt.getCustomContent();
        // A null or empty custom content skips JSON parsing entirely and only logs.
        if (customContentString != null && customContentString.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContentString);
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case takes the else branch.
                if (!obj.isNull("record_id")) {
                    String record_id = obj.getString("record_id");

                    Log.d("TPushReceiver", "通知栏操作响应，get record_id value:" + record_id);
                    showNoticeByRecordId(context, record_id, false);
                } else {
                    Log.d("TPushReceiver", "通知栏操作响应，record_id == null");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("TPushReceiver", "通知栏操作响应，解析出错");
            }
        } else {
            Log.d("TPushReceiver", "通知栏操作响应，customContent==null");
        }
        // The summary is built and logged even when the custom content could not be parsed.
        String info = "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString();
        Log.d("TPushReceiver", info);
        showMessage(context, info);
    }

    /**
     * Reports the unregister outcome: any errorCode other than SUCCESS appends the code to the
     * failure text.
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "反注册成功";
        if (errorCode != XGPushBaseReceiver.SUCCESS) {
            text = "反注册失败" + errorCode;
        }
        Log.d("TPushReceiver", text);
        showMessage(context, text);
    }

    /**
     * Builds a success or failure text around the tag name; the tag name is quoted as given, so a
     * null tag prints as "null".
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "\"" + tagName + "\"设置成功";
        if (errorCode != XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
        showMessage(context, text);
    }

    /**
     * Mirrors onSetTagResult for tag deletion, with the same SUCCESS comparison.
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }

        String text = "\"" + tagName + "\"删除成功";
        if (errorCode != XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
        showMessage(context, text);
    }

    /**
     * Handles both a click and a swipe-away of a pushed notification; text stays empty for any
     * other action type.
     */
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // The action type only shapes the log text; the record_id handling below runs for clicks
        // and deletions alike.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击啦。。。。。
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除啦。。。。
            text = "通知被清除 :" + message;
        }

        // 获取自定义key-value
        String customContentString = message.getCustomContent();
        if (customContentString != null && customContentString.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContentString);
                if (!obj.isNull("record_id")) {
                    String record_id = obj.getString("record_id");
                    Log.d("TPushReceiver", "通知栏操作响应，get record_id value:" + record_id);
                    // With a record_id, the notice is re-queried only on devices whose
                    // manufacturer is HUAWEI (case-insensitive), and no main-tab jump happens; on
                    // other devices this branch only logs.
                    if ("HUAWEI".equalsIgnoreCase(DeviceUtils.getManufacturer()))
                        showNoticeByRecordId(context, record_id, false);
                } else {
                    Log.d("TPushReceiver", "通知栏操作响应，record_id == null");
                    // Without a record_id, on a JSON parse error, or with empty custom content,
                    // the click falls back to opening the main tab.
                    jumpToMainTab(context, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("TPushReceiver", "通知栏操作响应，解析出错");
                jumpToMainTab(context, message);
            }
        } else {
            Log.d("TPushReceiver", "通知栏操作响应，customContent==null");
            jumpToMainTab(context, message);
        }

        Log.d("TPushReceiver", text);
        showMessage(context, text);
    }

    /**
     * 点击通知跳转到主页
     */
    private void jumpToMainTab(Context context, XGPushClickedResult message) {
        // The notice page refresh is posted even when no activity is started below.
        refreshNoticePage();
        // The main tab is started only when the click result names no target activity; otherwise
        // nothing is launched here.
        if (TextUtils.isEmpty(message.getActivityName())) {
            Log.d("TPushReceiver", "message.getActivityName():null, jump to maintabpage");
            Intent intent = new Intent(context, MainTabActivity.class);
            // NEW_TASK is required because the activity is started from a receiver context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Baidu_mtj_push_call", true);
            intent.putExtra("Baidu_mtj_push_msg", "来自默认通知:" + message.getTitle() + ",自定义内容:" + message.getCustomContent());
            context.startActivity(intent);

        }
    }

    /**
     * On SUCCESS the registration token is read but not stored; both outcomes are only logged.
     */
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();

        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
        showMessage(context, text);
    }

    /**
     * Lazily resolved in showNoticeByRecordId and kept on this receiver instance; showNotification
     * reads it for any msgId other than "1", which only happens after it was found.
     */
    NoticeInfoService noticeInfoService;

    /**
     * Pass-through messages always end in a local notification request with isDefaultToMainPage
     * true, so even the generic id "1" fallbacks are posted and open the main tab.
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContentString = message.getCustomContent();
        // Empty content, a content without record_id, and unparsable JSON each give a generic
        // notification with id "1" and a different text, so each replaces the previous generic
        // one.
        if (customContentString != null && customContentString.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContentString);
                if (!obj.isNull("record_id")) {
                    String record_id = obj.getString("record_id");

                    Log.d("TPushReceiver", "get record_id value:" + record_id);
                    showNoticeByRecordId(context, record_id, true);
                } else {
                    showNotification(context, "1", "政务通通知", "点击查看详情", 0, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showNotification(context, "1", "政务通通知", "您有一条推送消息", 0, true);
            }
        } else {
            showNotification(context, "1", "政务通通知", "来自推送消息", 0, true);
        }

        Log.d("TPushReceiver", text);
        showMessage(context, text);

    }

    /**
     * 根据record_id显示通知
     */
    private void showNoticeByRecordId(Context context, String record_id, boolean isDefaultToMainPage) {
        // The refresh event goes out before the lookup, so the notice page reloads whether or not
        // a notification follows.
        refreshNoticePage();
        //重新查询一遍存库，看是否能理查询到。
        if (noticeInfoService == null)
            noticeInfoService = ARouter.getInstance().navigation(NoticeInfoService.class);
        // When ARouter yields no service, a generic id "1" notification is requested with no
        // unread count.
        if (noticeInfoService != null) {
            Observable.create(new ObservableOnSubscribe<List<Notice>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Notice>> emitter) throws Exception {
                    // The read is delayed one second and runs on the io scheduler; the result is
                    // observed on the main thread, where the notification is built.
                    Thread.sleep(1000);
                    emitter.onNext(noticeInfoService.getUnReadLocalNoticeList());
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Notice>>() {
                        // Collects every emitted list; onComplete works on the combined list.
                        List<Notice> notices = new ArrayList<>();

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Notice> notices) {
                            addNotices(notices);
                        }

                        public void addNotices(List<Notice> list) {
                            notices.addAll(list);
                        }

                        // Errors from the query are dropped, so a failed read shows no
                        // notification at all.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The unread count passed on is the size of the whole collected list,
                            // not the number of matches.
                            int size = notices.size();
                            Notice target = null;
                            // Stops at the first notice whose record id equals the pushed one. If
                            // none matches, the last pass picks the first notice: with three
                            // notices and no match, i reaches 2 and target becomes notices.get(0).
                            for (int i = 0; i < notices.size(); i++) {
                                if (notices.get(i).getRecordId().equals(record_id)) {
                                    target = notices.get(i);
                                    break;
                                } else { //最后一条未找到，则显示第一条。
                                    if (i == notices.size() - 1) {
                                        target = notices.get(0);
                                    }
                                }
                            }
                            // target stays null only for an empty list, which gives the generic
                            // text under id "1".
                            if (target != null) {
                                showNotification(context, target.getRecordId(), target.getSenderName(), target.getContent(), size, isDefaultToMainPage);
                            } else {
                                showNotification(context, "1", "政务通通知", "收到新消息,请点击查看", size, isDefaultToMainPage);
                            }
                        }
                    });

        } else {
            showNotification(context, "1", "政务通通知", "您有新消息啦", 0, isDefaultToMainPage);
        }
    }

    /**
     * Posts a ValueHolder with code 20003 under the tag "notice/page"; only subscribers registered
     * for that tag receive it.
     */
    private void refreshNoticePage() {
        ValueHolder event = new ValueHolder();
        event.code = 20003;
        EventBus.getDefault().post(event, "notice/page");
    }

    /**
     * msgId doubles as the notification id and as the PendingIntent request code, so it must parse
     * as an int. A second notice with the same id replaces the first.
     */
    private void showNotification(Context context, String msgId, String title, String content, int unreadCount, boolean isDefaultToMainPage) {
        Log.d("TPushReceiver", "创建通知栏信息，msgId：" + msgId + "，content：" + content + "，unreadCount：" + unreadCount + "，isDefaultToMainPage：" + isDefaultToMainPage);
        String CHANNEL_ID = AppUtils.getAppPackageName() + AppUtils.getAppName(); // The id of the channel.
        String CHANNEL_NAME = AppUtils.getAppName() + "通知";
        // Integer.valueOf throws NumberFormatException for a non-numeric msgId, and nothing in
        // this method catches it.
        int mNotification_id = Integer.valueOf(msgId);
        Intent intent;
        // "1" marks a generic notification: it opens the main tab, or is not posted at all when
        // isDefaultToMainPage is false. Any other id opens the notice detail activity with the id
        // as the "noticId" extra.
        if (msgId.equals("1")) {
            if (!isDefaultToMainPage) return;
            intent = new Intent(context, MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(context, noticeInfoService.getNoticeDetailActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("noticId", msgId);
        }
        intent.putExtra("Baidu_mtj_push_call", true);
        intent.putExtra("Baidu_mtj_push_msg", "来自自定义通知:" + title + ",内容:" + msgId);
        // FLAG_UPDATE_CURRENT with the id as request code means a later notification for the same
        // id replaces the extras of its earlier pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.valueOf(msgId), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_notification))
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo_notification).setColor(ContextCompat.getColor(context, R.color.public_colorAccent))
                .setAutoCancel(true)
                .setLights(Color.GREEN, 1000, 1000)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(new long[]{0, 200}) //只震动一次
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH);
        // A zero count leaves the badge number unset; for example, the generic fallbacks pass 0.
        if (unreadCount > 0) {
            builder.setNumber(unreadCount);
        }
        builder.setContentIntent(pendingIntent);
        // 获取notification管理类
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and above the channel is created before notify, because a notification posted
        // to a channel that does not exist is not shown. Below that, the builder's lights,
        // vibration and priority apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("推送消息");
            mChannel.enableLights(true);
            mChannel.setLightColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{0, 200}); //只震动一次
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        Notification notification = builder.build();
        // Same id as the pending intent request code, so each record keeps one notification slot.
        notificationManager.notify(Integer.valueOf(mNotification_id), notification);
    }

    /**
     * Has an empty body, so every callback's call to it changes nothing.
     */
    private void showMessage(Context context, String text) {
    }

}
