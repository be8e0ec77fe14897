/*
 * Opens a business-platform list for a tapped unread-count tile, choosing the list by the tile's
 * title. Every title but one maps to StatusCountListActivity with a type code and the same title;
 * 待呈 instead opens the document list. A backToFresh flag, computed once per tap from the current
 * book id, area key and position, goes to each StatusCountListActivity launch. Titles that match
 * no branch do nothing.
 */
package com.talrivex.workplatform.itemclick;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnreadEntity;

public class UnreadItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter items must be PlatformUnreadEntity objects; the title is the only field used for
        // routing.
        PlatformUnreadEntity info = (PlatformUnreadEntity) adapter.getData().get(position);
        Context context = view.getContext();

        String bookId = AppPrefs.getCurBookId();
        // && binds tighter than ||, so this is false only when position > 1 and either the book id
        // is "6447" or the area key is "PY". For example, book "6447" at position 2 gives false
        // and at position 1 gives true. Any other book whose area key isn't "PY" always gives
        // true.
        boolean backToFresh = !("6447".equals(bookId) && position > 1 || "PY".equals(AppPrefs.getBookAreakey()) && position > 1);

        //待签收
        if ("待签收".equals(info.getTitle())) {
            // Type codes are not unique per title: 待我审 reuses 1, 已办 and 我已审 share 5, 待阅 and 待我阅
            // share 6, 已阅 and 我已阅 share 4. For those pairs the passed title is the only extra that
            // differs.
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","1")
                    .withString("title","待签收")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//待办
        else if ("待办".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","2")
                    .withString("title","待办")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//已转办
        else if ("已转办".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","3")
                    .withString("title","已转办")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//已阅
        else if ("已阅".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","4")
                    .withString("title","已阅")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//已办结
        else if ("已办结".equals(info.getTitle())) {
            // Same book and area test as backToFresh, but without the position condition. Book
            // "6447" or area "PY" gives type "8"; any other gives "5", the code 已办 also uses.
            String orderType = "6447".equals(bookId) || "PY".equals(AppPrefs.getBookAreakey()) ? "8" : "5";
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type",orderType)
                    .withString("title","已办结")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//已办
        else if ("已办".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","5")
                    .withString("title","已办")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//待阅
        else if ("待阅".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","6")
                    .withString("title","待阅")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//督办
        else if ("督办".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","7")
                    .withString("title","督办")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }//待我审
        else if ("待我审".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","1")
                    .withString("title","待我审")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }
        else if ("待我阅".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","6")
                    .withString("title","待我阅")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }
        else if ("我已审".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","5")
                    .withString("title","我已审")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }
        else if ("我已阅".equals(info.getTitle())) {
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","4")
                    .withString("title","我已阅").withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }
        else if ("我申请的".equals(info.getTitle())) {
            // Type "0" is used only for 我申请的.
            ARouter.getInstance().build("/businessplatform/StatusCountListActivity")
                    .withString("type","0")
                    .withString("title","我申请的")
                    .withBoolean("backToFresh",backToFresh)
                    .navigation(context);
        }
        else if ("待呈".equals(info.getTitle())){
            // Opens GwdbListActivity with pageType 1 and the label 收文管理 as selectBookType, adding
            // isAlreadyInterceptor and isFromStatics. backToFresh is not passed on this route.
            ARouter.getInstance().build("/notice/GwdbListActivity")
                    .withInt("pageType",1)
                    .withString("selectBookType","收文管理")
                    .withBoolean("isAlreadyInterceptor",true)
                    .withBoolean("isFromStatics",true)
                    .navigation(context);
        }
    }

}
