package com.talrivex.modulemeeting.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.RoomModel;
import com.talrivex.modulemeeting.contract.RoomView;

/**
 * Presenter of the 会议管理(新) screen; the screen builds its content itself and asks nothing of it.
 */
public class MeetingManagerNewPresenter extends BasePresenter<RoomModel, RoomView> {
    public MeetingManagerNewPresenter(RoomModel model, RoomView rootView) {
        super(model, rootView);
    }
}
