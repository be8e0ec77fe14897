/*
 * Report-filling data source. submitReport posts the answer map unchanged. loadReportItems fetches
 * the report definition and flattens its questions and options into one list of ReportMultipleItem
 * rows. Both methods obtain ApiService from the repository manager on each call, and the
 * conversion runs once for each response the request emits.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.zwtcontacts.contract.ReportFillContract;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

public class ReportFillModel extends BaseModel implements ReportFillContract.Model {
    /**
     * Set by ReportFillModelMembersInjector after construction; neither field is read here.
     */
    Gson gson;
    Application application;

    public ReportFillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitReport(Map<String, Object> m) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
            .submitExperienceReport(m);

    }

    @Override
    public Observable<BaseResponse<List<ReportMultipleItem>>> loadReportItems(Map<String, String> m) {
        return  mRepositoryManager.obtainRetrofitService(ApiService.class)
            .getExperienceReportInfo(m)
            .flatMap(new Function<BaseResponse<ReportInfo>, Observable<BaseResponse<List<ReportMultipleItem>>>>() {
                @Override
                public Observable<BaseResponse<List<ReportMultipleItem>>> apply(BaseResponse<ReportInfo> reportInfoBaseResponse) throws Exception {
                    BaseResponse<List<ReportMultipleItem>> newResponse = new BaseResponse<>();
                    newResponse.setSuccess(reportInfoBaseResponse.isSuccess());
                    newResponse.setMsg(reportInfoBaseResponse.getMsg());
                    newResponse.setCode(reportInfoBaseResponse.getCode());
                    // The list starts empty, so a response that is not successful still carries an
                    // empty, non-null list as its result.
                    List<ReportMultipleItem>newItems=new ArrayList<>();
                    if(reportInfoBaseResponse.isSuccess()){
                        ReportInfo reportInfo=reportInfoBaseResponse.getResult();
                        List<ReportInfo.QuestionListBean> questionList=reportInfo.getQuestionList();
                        // The report id, title and version are copied into every row, so each row
                        // carries its report's details without a lookup.
                        String reportId=reportInfo.getReportId();
                        String reportTitle=reportInfo.getTitle();
                        String reportVersion=reportInfo.getVersion();

                        for (int i = 0; i <questionList.size(); i++) {
                            ReportInfo.QuestionListBean question=questionList.get(i);
                            String reportQuestionId = question.getId();
                            // The question type, converted to text, fills the constructor slot
                            // that the variable name calls the question title.
                            String reportQuestionTitle = String.valueOf(question.getQuestionType());
                            //问题
                            newItems.add(new ReportMultipleItem(1, 2,reportId,reportTitle,reportVersion,reportQuestionId,reportQuestionTitle,question));
                            // Each question adds one row with leading constants 1, 2, then one row
                            // per option with 2, 1, then, after the last option, a row with 3, 2
                            // and an empty string. For example, a question with three options
                            // yields 1 + 3 + 1 = 5 rows.
                            for (int k = 0; k <question.getOptionList().size() ; k++) {
                                ReportInfo.QuestionListBean.OptionListBean option=question.getOptionList().get(k);
                                newItems.add(new ReportMultipleItem(2, 1,reportId,reportTitle,reportVersion,reportQuestionId,reportQuestionTitle,option));
                                // The spacer row is added inside the loop at the final index, so a
                                // question with no options yields only its question row.
                                if(k==question.getOptionList().size()-1){
                                    //空行间隔
                                    newItems.add(new ReportMultipleItem(3, 2,reportId,reportTitle,reportVersion,reportQuestionId,reportQuestionTitle, ""));
                                }

                            }
                        }

                    }
                    newResponse.setResult(newItems);
                    // fromArray with one element emits exactly this single response.
                    return Observable.fromArray(newResponse);
                }
            })
        ;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
