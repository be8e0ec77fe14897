/* Stand-in for Tencent XG push (com.tencent.android.tpush), a vendor push service that is not rebuilt: the members this app calls. */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's push receiver. The vendor's push service hands each event to it as a broadcast: a message
 * (ACTION_PUSH_MESSAGE, extras title, content, custom_content) or a feedback (ACTION_FEEDBACK, extra
 * feedback_type: register, unregister, tag set, tag deleted, notification shown, notification clicked
 * or cleared). No vendor is called: a message reaches the app only as a test or the launcher sends it.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    public static final int FEEDBACK_REGISTER = 1;
    public static final int FEEDBACK_UNREGISTER = 2;
    public static final int FEEDBACK_SET_TAG = 3;
    public static final int FEEDBACK_DELETE_TAG = 4;
    public static final int FEEDBACK_SHOWED = 5;
    public static final int FEEDBACK_CLICKED = 6;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        int errorCode = intent.getIntExtra("error_code", SUCCESS);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            switch (intent.getIntExtra("feedback_type", 0)) {
                case FEEDBACK_REGISTER:
                    onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra("token")));
                    break;
                case FEEDBACK_UNREGISTER:
                    onUnregisterResult(context, errorCode);
                    break;
                case FEEDBACK_SET_TAG:
                    onSetTagResult(context, errorCode, intent.getStringExtra("tag_name"));
                    break;
                case FEEDBACK_DELETE_TAG:
                    onDeleteTagResult(context, errorCode, intent.getStringExtra("tag_name"));
                    break;
                case FEEDBACK_SHOWED:
                    onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
                    break;
                case FEEDBACK_CLICKED:
                    onNotifactionClickedResult(context, new XGPushClickedResult(title, content, custom,
                            intent.getIntExtra("action_type", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE),
                            intent.getStringExtra("activity")));
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
