package me.jessyan.armscomponent.commonservice.notice.service;

import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

/**
 * ARouter provider: other modules reach the notice module (unread counts, the detail screen for a
 * push) only through this interface.
 */
public interface NoticeInfoService extends IProvider {
    Class getNoticeDetailActivityClass();

    /** Counts the unread circulated files on the server; the count arrives in the message's arg1. */
    void getUnReadFileListFromNet(Handler handler);

    List<Notice> getUnReadLocalNoticeList();

    /** Counts the unread notices on the server; the count arrives in the message's arg1. */
    void getUnReadNoticeListFromNet(Handler handler);

    String getNoticeInfo();
}
