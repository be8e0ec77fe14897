/*
 * Serves the MeetingHomeModel contract as RxJava Observables from the MeetingApi Retrofit service,
 * which it fetches from the repository manager on each call. Most methods hand the service call
 * back unchanged. queryMeetingItems instead reshapes its reply, flattening every room and its
 * meetings into one list of MeetingMultipleItem rows tagged by an integer type. No state is kept
 * between calls.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.MeetingHomeModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeLostBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingMultipleItem;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomAndMeetingBean;

public class MeetingManageModel extends BaseModel implements MeetingHomeModel {

    /**
     * Package-private so a same-package injector can assign it; none of the methods here read gson
     * or application.
     */
    Gson gson;
    Application application;

    public MeetingManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MeetingMultipleItem>>> queryMeetingItems(Map<String, String> map) {
        // flatMap turns each reply the service emits into exactly one converted reply, so the
        // subscriber sees the same number of emissions.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getAllMeetings(map)
                .flatMap(new Function<BaseResponse<List<MeetingRoomAndMeetingBean>>, ObservableSource<BaseResponse<List<MeetingMultipleItem>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<MeetingMultipleItem>>> apply(@NonNull BaseResponse<List<MeetingRoomAndMeetingBean>> baseResponse) throws Exception {
                        // A raw BaseResponse copies code, message and success from the server
                        // reply so callers see the same status, with only the result swapped for
                        // the flattened list.
                        BaseResponse baseResponse1 = new BaseResponse<>();
                        baseResponse1.setCode(baseResponse.getCode());
                        baseResponse1.setMsg(baseResponse.getMsg());
                        baseResponse1.setSuccess(baseResponse.isSuccess());
                        List<MeetingMultipleItem> list = new ArrayList<>();
                        // On failure the result is an empty list, not null, so callers can iterate
                        // it. With success set but a null result, the loop throws and flatMap
                        // delivers that as an error.
                        if (baseResponse.isSuccess()) {
                            // flatten each room and its meetings into typed list items
                            for (MeetingRoomAndMeetingBean meetingRoomInfo : baseResponse.getResult()) {
                                // Argument order is (type, room id, meeting count, pos, false,
                                // payload). A room with id 7 and 3 meetings starts 1(7,3,0) and
                                // then 2(7,3,0), 2(7,3,1), 2(7,3,2) from the loop below.
                                list.add(new MeetingMultipleItem(1,
                                        meetingRoomInfo.getId(),
                                        meetingRoomInfo.getMeetingInfos().size(), 0,
                                        false, meetingRoomInfo));
                                for (int pos = 0; pos < meetingRoomInfo.getMeetingInfos().size(); pos++) {
                                    MeetingInfo.ListBean jsonBean = meetingRoomInfo.getMeetingInfos().get(pos);
                                    list.add(new MeetingMultipleItem(2,
                                            meetingRoomInfo.getId(),
                                            meetingRoomInfo.getMeetingInfos().size(), pos,
                                            false, jsonBean));
                                }
                                // A room with no meetings gets a type 4 row and no type 5 row. For
                                // example, empty room 7 gives 1(7,0,0) then 4(7,0,0).
                                if (meetingRoomInfo.getMeetingInfos().isEmpty()) {
                                    list.add(new MeetingMultipleItem(4,
                                            meetingRoomInfo.getId(),
                                            0, 0,
                                            false, null));
                                } else {
                                    // Type 3 is added only above two meetings. Room 7 with 3
                                    // meetings continues 3(7,3,0) then 5(0,0,0), while with 2
                                    // meetings it goes straight to 5.
                                    if (meetingRoomInfo.getMeetingInfos().size() > 2) {
                                        list.add(new MeetingMultipleItem(3,
                                                meetingRoomInfo.getId(),
                                                meetingRoomInfo.getMeetingInfos().size(), 0,
                                                false, null));
                                    }
                                    // Type 5 closes every non-empty room and carries room id 0 and
                                    // no payload, so it cannot be matched back to a room by id.
                                    list.add(new MeetingMultipleItem(5,
                                            0,
                                            0, 0,
                                            false, null));
                                }

                            }
                        }
                        baseResponse1.setResult(list);
                        // fromArray with one element gives a single-item stream, matching the
                        // one-reply shape of the other methods.
                        return Observable.fromArray(baseResponse1);
                    }
                });
    }

    @Override
    public Observable<BaseResponse<MeetingHomeLostBean>> queryHomeLost(Map<String, String> map) {
        // Returned as is, with no status check or mapping.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getLostFoundList(map);
    }

    @Override
    public Observable<BaseResponse<MeetingInfo>> queryMeetingInfo(Map<String, String> map) {
        // Uses getHomeMyMeetingList, not the getMyMeetingList that MyMeetingModel calls for the
        // same MeetingInfo type.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getHomeMyMeetingList(map);
    }

    @Override
    public Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> map) {
        // Same getRegionList endpoint that MeetingRegionModel.queryMeetingList calls.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getRegionList(map);
    }

    @Override
    public Observable<BaseResponse> queryScanFace(String govId) {
        // govId is the only request argument, and the raw BaseResponse leaves any result untyped.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMemberPhotoSignInRole(govId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> queryMap(Map<String, String> map) {
        // The string map in the reply reaches the caller untouched.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingHomePage(map);
    }


}
