/*
 * Registers the device with MobPush: it submits a granted privacy-policy result to MobSDK, then
 * requests the registration id asynchronously. The callback takes the id, or the push token cached
 * in AppPrefs when the id is empty or the text "null". It saves that value back, binds the stored
 * user phone, tags the device with its model, and finally sends message 1 to the optional handler.
 */
package com.talrivex.zwtcontacts.app.push;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import timber.log.Timber;

public class PushRegistrar {
    public static void registerPush(Context context, final Handler handler) {
        // Always submits true. The grant callback only logs, so the id request below does not wait
        // for it to complete.
        submitPrivacyPolicy(true);
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String cid) {
                /**打印*/
                Timber.d("mob绑定成功设备保存之前:" + cid);
                //mobid为空时使用sp里面缓存的值
                String token = AppPrefs.getPushToken();
                // The check ignores case, so "NULL" from the SDK also falls back. If the cache is
                // empty too, cid stays empty and nothing is saved or bound.
                if (TextUtils.isEmpty(cid) || cid.equalsIgnoreCase("null")) {
                    cid = token;
                }
                if (!TextUtils.isEmpty(cid)) {
                    // 保存到全局
                    AppPrefs.setPushToken(cid);
                    String phone = AppPrefs.getUserPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        MobPush.bindPhoneNum(phone, null);
                    }
                }
                // Runs whether or not an id was found, so the model tag is added even when no
                // token is saved.
                String model = DeviceUtils.getModel();
                if (!TextUtils.isEmpty(model)) {
                    MobPush.addTags(new String[]{model});
                }
                Timber.d("mob绑定成功保存之后:" + cid);
                // Sent even when no id was found, so message 1 on its own does not mean a token
                // was stored.
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    public static void bindPushAlias(Context context, String alias) {

    }

    /**
     * 隐私协议授权结果提交
     *
     * @param bIsGrantedPrivacyPolicy 用户是否同意隐私协议
     *                                true 用户同意
     *                                false 用户不同意
     */
    private static void submitPrivacyPolicy(boolean bIsGrantedPrivacyPolicy) {
        MobSDK.submitPolicyGrantResult(bIsGrantedPrivacyPolicy, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                Timber.d("mob 隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Timber.d("mob 隐私协议授权结果提交：失败");
            }
        });
    }
}
