/*
 * Reads the user's balance, creates and pays an order, and queries an order's outcome through
 * MineApiService. getPayResult chains two requests, createOrder and then payOrder with the
 * returned id, waiting on the second with blockingFirst inside flatMap so the caller receives one
 * response. getMineBalance and getRechargeResult return the service Observables unchanged.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.RechargeModel2;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.MineBalance;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeResult;

public class RechargeModel extends BaseModel implements RechargeModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<MineBalance>> getMineBalance(Map<String, Object> commandParams) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getMineBalance(commandParams);
    }

    @Override
    public Observable<BaseResponse<String>> getPayResult(int userId, String payValue, int type) {
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(MineApiService.class).createOrder(userId, payValue, type);
        return observable.flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(@io.reactivex.annotations.NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                BaseResponse<String> response = new BaseResponse<>();
                // The order id is createOrder's result, used without reading that response's
                // success flag; the final success comes from payOrder alone.
                String orderId = stringBaseResponse.getResult();
                // A network error in payOrder is thrown out of apply and ends the returned stream
                // with that error.
                BaseResponse<String> baseResponse = mRepositoryManager.obtainRetrofitService(MineApiService.class).payOrder(orderId).blockingFirst();
                if (baseResponse.isSuccess()) {
                    response.setResult(baseResponse.getResult());
                    // On success the payment result goes in result and the order id in obj, so the
                    // caller keeps the id, for example to pass to getRechargeResult.
                    response.setObj(orderId);
                }
                response.setSuccess(baseResponse.isSuccess());
                return Observable.fromArray(response);
            }
        });
    }

    @Override
    public Observable<BaseResponse<RechargeResult>> getRechargeResult(String orderId) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).queryRechargeResult(orderId);
    }
}
