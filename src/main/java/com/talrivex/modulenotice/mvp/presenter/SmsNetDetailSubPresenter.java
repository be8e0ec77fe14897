/*
 * Loads the receipt status of one notice from the model and exposes it in two ways: the whole
 * result object through getStateInfo, and its message list through the injected smsNetInfoList,
 * after which the injected adapter is notified. Scheduling and view binding are left to
 * RxUtils.applySchedulers.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeFileListView;
import com.talrivex.modulenotice.contract.SmsNetStatusModel;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 回执上报展开后的明细
 */
public class SmsNetDetailSubPresenter extends BasePresenter<SmsNetStatusModel, NoticeFileListView> {
   @Inject
   RxErrorHandler errorHandler;
   @Inject
   Application application;
   @Inject
   ImageLoader imageLoader;
   @Inject
   AppManager appManager;
   @Inject
   List<SmsNetInfo> smsNetInfoList;
   @Inject
   ReceiveStuateAdapter receiveStateAdapter;

   /**
    * Last successful result; it is null until loadSmsNetDetail succeeds, and failed responses
    * leave it unchanged.
    */
   private SmsNetStauteInfo stateInfo;
   public SmsNetDetailSubPresenter(SmsNetStatusModel model, NoticeFileListView rootView) {
      super(model, rootView);
   }

   public SmsNetStauteInfo getStateInfo() {
      return stateInfo;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.errorHandler = null;
   }

   /**
    * isReceived is passed unchanged to the model together with the note id and token.
    */
   public void loadSmsNetDetail(String ndId, String token, int isReceived){
      mModel.fetchSmsStatus(ndId, token, isReceived)
              .compose(RxUtils.applySchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<BaseResponse<SmsNetStauteInfo>>(errorHandler) {
                 @Override
                 public void onNext(BaseResponse<SmsNetStauteInfo> data) {
                    if(data.isSuccess()){
                       stateInfo = data.getResult();
                       // The list is cleared before refilling, so a result with a null message
                       // list leaves it empty instead of showing the previous entries.
                       smsNetInfoList.clear();
                       if(stateInfo.getMessageList() != null) {
                          smsNetInfoList.addAll(stateInfo.getMessageList());
                       }
                       receiveStateAdapter.notifyDataSetChanged();
                    }else{
                       // A failed response only shows the server message; the list, stateInfo and
                       // adapter stay as they were.
                       ToastUtils.showShort(data.getMsg());
                    }
                 }
              });
   }

}
