/*
 * Gates navigation to some routes. The contact detail page needs a saved login token, and a set of
 * module pages must first pass through a unit-picking screen. A blocked navigation is interrupted
 * and replaced by a route to the gate screen, which carries the original extras plus the blocked
 * path as nextPath. All other routes continue unchanged, and so does every route while
 * AppPrefs.isStatisticsPage() is true.
 */
package com.talrivex.zwtcontacts.app;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

/**
 * Registered with the router at priority 8, which orders it among other interceptors.
 */
@Interceptor(name = "RouterInterceptor", priority = 8)
public class RouteInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // This check comes before any path test, so it bypasses every gate below.
        if(AppPrefs.isStatisticsPage()){
            callback.onContinue(postcard);
            return;
        }
        if(path.equals("/contacts/ContactDetailActivity")){
            //联系人页面，是否已经登录
            boolean bLogin = !TextUtils.isEmpty(AppPrefs.getUserToken());
            boolean bIsjumpToMainPage = postcard.getExtras().getBoolean("jumpToMainPage",false);
            // A caller can skip the login gate by setting jumpToMainPage to true in the extras.
            if(!bLogin && !bIsjumpToMainPage){
                // onInterrupt ends the original navigation before the login screen is opened from
                // the current top activity.
                callback.onInterrupt(null);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/HomeActivity")
                        .with(postcard.getExtras())
                        .withString("nextPath", postcard.getPath())
                        .navigation(ActivityUtils.getTopActivity());
            }else {
                callback.onContinue(postcard);
            }
        }else if(path.equals("/workplatform/ModuleWebActivity")){
            //投票管理、工作报告、访客服务不需要选择常用单位
            if(postcard.getExtras().getString("selectBookType").equals("voteManager") ||  postcard.getExtras().getString("selectBookType").equals("gongzuobaogao")||
            postcard.getExtras().getString("selectBookType").equals("fangkefuwu")){
                    callback.onContinue(postcard);
            }else{
                    if(!postcard.getExtras().getBoolean("isAlreadyInterceptor", false)){
                        callback.onInterrupt(null);
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectBookActivity")
                                .with(postcard.getExtras())
                                .withString("nextPath", path)
                                .navigation(ActivityUtils.getTopActivity());
                    }else{
                        callback.onContinue(postcard);
                    }
            }

        }else if(path.equals("/notice/PublishActivity") ||
                path.equals("/notice/SendSmsInternetActivity") ||
                path.equals("/notice/SendSmsPhoneActivity") ||
                path.equals("/workdynamic/WorkdynamicActivity") ||
                path.equals("/meeting/MeetingManageActivity") ||
                path.equals("/notice/SmsNetRecordActivity") ||
                path.equals("/notice/PublishFileCirculActivity") ||
                path.equals("/attendance/QingJiaListActivity")||
                path.equals("/notice/PublishSWGLActivity") ||
                path.equals("/attendance/ZhiBanBiaoActivity") ||
                path.equals("/attendance/ZhiBanBiaoNewActivity")||
                path.equals("/notice/GwdbListActivity")
        ){
            // These twelve routes go through SelectBookActivity unless the extras already set
            // isAlreadyInterceptor to true.
            if(postcard.getExtras().getBoolean("isAlreadyInterceptor", false)){
                callback.onContinue(postcard);
            }else{
                callback.onInterrupt(null);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectBookActivity")
                        .with(postcard.getExtras())
                        .withString("nextPath", path)
                        .navigation(ActivityUtils.getTopActivity());
            }
        }else{
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
