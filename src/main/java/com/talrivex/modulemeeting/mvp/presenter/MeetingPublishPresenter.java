package com.talrivex.modulemeeting.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.UploadModel;
import com.talrivex.modulemeeting.contract.UploadView;

/**
 * Presenter of the 发起会议 screen; the screen builds its content itself and asks nothing of it.
 */
public class MeetingPublishPresenter extends BasePresenter<UploadModel, UploadView> {
    public MeetingPublishPresenter(UploadModel model, UploadView rootView) {
        super(model, rootView);
    }
}
