/*
 * Opens SMS and dialer screens through implicit intents and records call details. postCallEvent
 * posts a call map on EventBus under the "app/mainPage" tag, and uploadCallRecord stores a JSON
 * call record through AppPrefs. The sendSms wrappers differ only in which arguments must be
 * non-empty before they call sendSms.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PhoneUtils {

    public static void sendSms(Context context, String number, String body) {
        // Null or empty arguments become "", so neither the URI nor the sms_body extra is built
        // from null.
        number = TextUtils.isEmpty(number) ? "" : number;
        body = TextUtils.isEmpty(body) ? "" : body;
        try {
            Uri smsToUri = Uri.parse("smsto:" + number);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", body);
            // Any exception while starting the activity, such as no app handling the intent, is
            // swallowed without feedback.
            context.startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    public static void sendSmsBody(Context context, String body) {
        if (TextUtils.isEmpty(body)) { return; }
        sendSms(context, "", body);
    }

    public static void sendSmsTo(Context context, String number) {
        if (TextUtils.isEmpty(number)) { return; }
        sendSms(context, number, "");
    }

    public static void sendSmsIfValid(Context context, String number, String body) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(body)) { return; }
        sendSms(context, number, body);
    }

    public static void dial(Context context, String number) {
        if (TextUtils.isEmpty(number)) { return; }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void callHotline(Context context) {
        // The hotline number comes from AppPrefs; an empty value shows a short toast instead of
        // dialing.
        String hotline = AppPrefs.get400Tel();
        if (!TextUtils.isEmpty(hotline)) {
            dial(context, hotline);
        } else {
            ToastUtils.showShort("暂无电话");
        }
    }

    public static void postCallEvent(String govName, String fromPhone, String fromName, String toPhone, String toName, String currentGovId) {
        // An empty fromPhone replaces both phone and name with the not-logged-in placeholder,
        // whatever fromName held. Otherwise, only an empty name falls back to the other
        // placeholder.
        if (TextUtils.isEmpty(fromPhone)) {
            fromPhone = "未登录";
            fromName = "未登录";
        } else {
            fromName = TextUtils.isEmpty(fromName) ? "隐身" : fromName;
        }
        ValueHolder holder = new ValueHolder(10010);
        // CallTime is the current time formatted by TimeUtils' default pattern, and Type is fixed
        // at "0". Subscribers registered under the tag "app/mainPage" receive the ValueHolder
        // carrying this map as its payload.
        Map map = new HashMap<>();
        map.put("Mobile", fromPhone);
        map.put("Name", fromName);
        map.put("TargetMobile", toPhone);
        map.put("TargetName", toName);
        map.put("GovName", govName);
        map.put("CallTime", TimeUtils.date2String(Calendar.getInstance().getTime()));
        map.put("Type", "0");
        map.put("govId", currentGovId);
        holder.payload = map;
        EventBus.getDefault().post(holder, "app/mainPage");
    }

    public static void uploadCallRecord(String govId, String govName, String fromPhone, String fromName, String fromUserId, String toPhone, String toName, String toUserId) {
        // Uses the same caller-name fallbacks as postCallEvent.
        if (TextUtils.isEmpty(fromPhone)) {
            fromPhone = "未登录";
            fromName = "未登录";
        } else {
            fromName = TextUtils.isEmpty(fromName) ? "隐身" : fromName;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("GovId", govId);
            obj.put("UserId", fromUserId);
            obj.put("Name", fromName);
            obj.put("Phone", fromPhone);
            // GovId and ToGovId both come from govId; the time and status fields are stored as
            // empty strings and CallType is fixed at "3".
            obj.put("ToGovId", govId);
            obj.put("ToUserId", toUserId);
            obj.put("ToName", toName);
            obj.put("ToPhone", toPhone);
            obj.put("CallType", "3");
            obj.put("CreateTime", "");
            obj.put("EndTime", "");
            obj.put("LongTime", "");
            obj.put("Status", "");
            // The record is only stored here, through AppPrefs. JSONObject.put with a null value
            // removes that key, so null arguments leave their fields out.
            AppPrefs.setCallVoiceRecord(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
