/*
 * Static recipes used by the review factories: an empty mutable review list, and a
 * MeetingReviewAdapter wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingReviewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

/**
 * 评审列表
 */
public abstract class MeetingReviewModule {
    static List<MeetingReviewInfo> provideReviewList(){
        // Never null, so the factory's null check always passes.
        return new ArrayList<>();
    }
    static MeetingReviewAdapter provideReviewAdapter(List<MeetingReviewInfo> list){
        return new MeetingReviewAdapter(list);
    }
}
