/*
 * Builds the list of function tiles for a unit's book and handles taps on them. loadModules
 * refills a caller-owned list from two parallel arrays and remembers the book. onItemClick then
 * sends a tap to the login screen, the all-functions screen, the module's route or the function's
 * introduction, in that order of checks.
 */
package com.talrivex.zwtcontacts.mvp.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.activity.AllFunctionActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.FunctionIntroductionActivity;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

/**
 * The function grid of the "more" page and of all functions: fills the tiles for the chosen unit and
 * opens a tile's module. Without a login the login opens; a unit that has not opened a module shows
 * that module's introduction.
 */
public class FuncModuleClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Parallel to ICONS: the tile at index i takes TITLES[i] and ICONS[i], so both arrays must
     * keep the same length and order (ten entries each).
     */
    private static final String[] TITLES = {FuncModuleInfo.TYPE.SEND_MESSAGE, FuncModuleInfo.TYPE.MEETING,
            FuncModuleInfo.TYPE.WORKATTEND, FuncModuleInfo.TYPE.WORK_REPORT, FuncModuleInfo.TYPE.ENTERPRISE_SMS,
            FuncModuleInfo.TYPE.MASS_SMS, FuncModuleInfo.TYPE.APPROVAL, FuncModuleInfo.TYPE.REFERENCE,
            FuncModuleInfo.TYPE.VOICE, FuncModuleInfo.TYPE.APPROVAL_FU_PIN};
    private static final int[] ICONS = {R.drawable.img_home_page_notice_icon, R.drawable.img_home_page_meeting_icon,
            R.drawable.img_home_page_attendance_icon, R.drawable.img_home_page_dynamic_icon, R.drawable.img_home_page_message_icon,
            R.drawable.img_home_page_message_icon, R.drawable.img_home_page_dynamic_icon, R.drawable.img_home_page_news_icon,
            R.drawable.img_home_page_message_icon, R.drawable.img_home_page_dynamic_icon};
    /**
     * Set by each loadModules call and passed to AllFunctionActivity when the "all" tile is
     * tapped; it stays null until loadModules runs.
     */
    private Book book;

    /** Fills modules with the tiles for the book's unit; all=false ends with the "all functions" tile. */
    public void loadModules(Book book, List<FuncModuleInfo> modules, boolean all) {
        this.book = book;
        // The list is emptied first, so calling this again replaces the tiles instead of appending
        // duplicates.
        modules.clear();
        for (int i = 0; i < TITLES.length; i++) {
            FuncModuleInfo info = new FuncModuleInfo();
            info.setTitle(TITLES[i]);
            info.setImageResId(ICONS[i]);
            // With no book, every function tile is marked as not operable, so tapping it opens the
            // introduction instead of the module.
            info.setCanOperate(book != null);
            modules.add(info);
        }
        // With all=false the list ends with an eleventh tile, and this tile is always operable.
        if (!all) {
            FuncModuleInfo more = new FuncModuleInfo();
            more.setTitle(FuncModuleInfo.TYPE.ALL);
            more.setImageResId(R.drawable.img_home_page_news_icon);
            more.setCanOperate(true);
            modules.add(more);
        }
    }

    public void setModules(Book book, List<FuncModuleInfo> modules, boolean all) {
        // Same as loadModules, with the same arguments.
        loadModules(book, modules, all);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A quick second tap is ignored, so a module is not opened twice.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        Context context = view.getContext();
        FuncModuleInfo info = (FuncModuleInfo) adapter.getItem(position);
        // A null or empty token sends the user to login before any title is checked, so even the
        // "all" tile needs a login.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            ARouter.getInstance().build("/login/HomeActivity").navigation(context);
            return;
        }
        String title = info.getTitle();
        // Checked before route(), which has no case for ALL and would return null for it.
        if (FuncModuleInfo.TYPE.ALL.equals(title)) {
            context.startActivity(new Intent(context, AllFunctionActivity.class).putExtra("book", book));
            return;
        }
        String path = route(title);
        // Example: REFERENCE and VOICE have no route, so they always open the introduction. Any
        // title also opens it when the tiles were loaded without a book.
        if (!info.isCanOperate() || path == null) {
            context.startActivity(new Intent(context, FunctionIntroductionActivity.class).putExtra("type", title));
            return;
        }
        // The tile's title goes along as the "selectBookType" string extra.
        ARouter.getInstance().build(path).withString("selectBookType", title).navigation(context);
    }

    /**
     * Maps a title to its route path, or to null when the title has no screen of its own.
     */
    private static String route(String title) {
        switch (title) {
            case FuncModuleInfo.TYPE.SEND_MESSAGE:
                return "/notice/NoticeListActivity";
            case FuncModuleInfo.TYPE.MEETING:
                return "/meeting/MeetingManageActivity";
            case FuncModuleInfo.TYPE.WORKATTEND:
                return "/attendance/AttendanceActivity";
            case FuncModuleInfo.TYPE.WORK_REPORT:
                return "/workdynamic/WorkdynamicActivity";
            case FuncModuleInfo.TYPE.ENTERPRISE_SMS:
                return "/notice/SmsNetRecordActivity";
            case FuncModuleInfo.TYPE.MASS_SMS:
                return "/notice/SendSmsPhoneActivity";
            case FuncModuleInfo.TYPE.APPROVAL:
                return "/attendance/QingJiaListActivity";
            case FuncModuleInfo.TYPE.APPROVAL_FU_PIN:
                return "/liftpoverty/PoorTownActivity";
            default:
                return null;
        }
    }
}
