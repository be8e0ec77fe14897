/*
 * Handles the balance display and recharge payment for the current book id stored in AppPrefs.
 * loadBalance fetches and shows the balance. createRecharge checks that the chosen payment app is
 * installed, asks the server for an order, keeps its number in orderNo and, for Alipay, starts the
 * Alipay SDK on a background thread. The SDK result comes back through a Handler, which queries
 * the server for the order and opens RechargeSuccessActivity on success.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.RechargeModel2;
import com.talrivex.modulemine.mvp.contract.RechargeView;
import com.talrivex.modulemine.mvp.ui.activity.RechargeSuccessActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.MineBalance;
import me.jessyan.armscomponent.commonservice.mine.bean.PayResult;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeResult;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RechargePresenter extends BasePresenter<RechargeModel2, RechargeView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Order number from the last successful createRecharge; the Alipay result handler reads it to
     * query that order.
     */
    private String orderNo;

    public RechargePresenter(RechargeModel2 model, RechargeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Returns early without a stored book id; otherwise it sends the id as govId. Loading shows on
     * subscribe and hides in doFinally, and a non-success answer is toasted only when its message
     * is non-empty.
     */
    public void loadBalance() {
        if (TextUtils.isEmpty(AppPrefs.getCurBookId())) {
            return;
        }
        Map map = new HashMap<>();
        map.put("govId", AppPrefs.getCurBookId());
        mModel.getMineBalance(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MineBalance>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<MineBalance> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshPage(response.getResult());
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private void startAlipay(final String orderInfo) {
        // With no Looper argument the Handler binds to the calling thread's looper; startAlipay is
        // called from onNext after observeOn(mainThread), so handleMessage runs on the main
        // thread.
        Handler mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        // msg.obj is the map payV2 returned, wrapped so its status, result and
                        // memo can be read.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Log.i("gyb", "payResult: ");
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                        // isInterrupt is 1 for status 9000, 0 for 6001 and -1 for anything else.
                        int isInterrupt = -1;
                        String resultStatus = payResult.getResultStatus();
                        String memo = payResult.getMemo();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            isInterrupt = 1;
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            isInterrupt = 0;
                        }
                        //跳转到支付结果页面
                        if (isInterrupt != -999 && !TextUtils.isEmpty(orderNo)) {
                            queryPayResult(orderNo);
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        };
        // payV2 blocks until the user leaves Alipay, so it runs on a new thread and posts its
        // result map back as message 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // If the view is already gone when the thread runs, no payment starts and no
                // message is sent.
                if (mRootView != null) {
                    PayTask alipay = new PayTask(mRootView.getActivity());

                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult(String currPayOrderNo) {
        // Looks up the order by number. On success it opens RechargeSuccessActivity with the trade
        // number, creation time, payment and amount; failures only reach errorHandler.
        mModel.getRechargeResult(currPayOrderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RechargeResult>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<RechargeResult> response) {
                        if (response.isSuccess()) {
                            RechargeResult result = response.getResult();
                            if (mRootView != null) {
                                RechargeSuccessActivity.actionStart(mRootView.getActivity(), result.getTradeNo(), result.getCreateTime(),
                                        result.getPayment(), result.getMoney());
                            }
                        }
                    }
                });
    }

    /**
     * payType 1 is WeChat and 2 is Alipay, and each requires its app to be installed, checked only
     * while the view is attached; any other payType skips the check.
     */
    public void createRecharge(String money, final int payType) {
        if (payType == 1) {
            if (mRootView != null) {
                if (!MiscUtils.isWeChatInstalled(mRootView.getActivity())) {
                    mRootView.showPayErrorDialog("未安装微信或安装的版本不支持");
                    return;
                }
            }
        } else if (payType == 2) {
            if (mRootView != null) {
                if (!MiscUtils.isAlipayInstalled(mRootView.getActivity())) {
                    mRootView.showPayErrorDialog("未安装支付宝或安装的版本不支持");
                    return;
                }
            }
        }
        // Nothing starts when no current book id is stored. Otherwise it must parse as an int.
        if (TextUtils.isEmpty(AppPrefs.getCurBookId())) {
            return;
        }
        int bookId = Integer.parseInt(AppPrefs.getCurBookId());
        mModel.getPayResult(bookId, money, payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })

                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // orderNo is set before payment starts so the Handler can query this
                            // order later; the result string is the order info handed to
                            // startAlipay.
                            orderNo = (String) response.getObj();
                            String payParams = response.getResult();
                            switch (payType) {
                                case 1:
                                    //微信
                                    break;
                                case 2:
                                    //支付宝
                                    startAlipay(payParams);
                                    break;
                            }
                        }
                    }
                });
    }
}
