/*
 * Shows each answered question with all of its options, each option's response percentage, and a
 * mark on the options this user picked, plus the user's remark and a ScaleView fed one value per
 * option. Questions without answers show the other view in place of the option area. Option rows
 * are rebuilt as TextViews on every bind, and the scale values are stored in reverse option order.
 */
package com.talrivex.zwtcontacts.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.view.ScaleView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

public class ReportResultAdapter extends BaseQuickAdapter<ReportInfo.QuestionListBean, BaseViewHolder> {
    public ReportResultAdapter(List<ReportInfo.QuestionListBean> data) {
        super(R.layout.adapter_report_result_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportInfo.QuestionListBean item) {
        String info = item.getQuestionOrder() + ".";
        String type = item.getQuestionType()==39001?"(单选)":"(多选)";
        String content = item.getContent();
        info += type + content;
        helper.setText(R.id.questionContent,info);

        List<ReportInfo.QuestionListBean.AnswerListBean> answerList = item.getAnswerList();
        // A null or empty answer list counts as unanswered; the setGone calls here and in the else
        // branch switch answerOption and layOption in opposite directions.
        if(answerList!=null&&answerList.size()>0) {
            helper.setGone(R.id.answerOption,false);
            helper.setGone(R.id.layOption, true);

            LinearLayout layOption = (LinearLayout) helper.getView(R.id.layOption);
            // A recycled holder still carries the option rows of the question it last showed, so
            // they are cleared before new ones are added.
            layOption.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = SizeUtils.dp2px(5);
            String remark = "";
            double[] doubles = new double[item.getOptionList().size()];
            for(int i=0;i<item.getOptionList().size();i++){
                ReportInfo.QuestionListBean.OptionListBean optionListBean = item.getOptionList().get(i);
                String optionOrder = optionListBean.getOptionOrder() + ".";
                String optionContent = optionListBean.getOptionContent();
                String percent = optionListBean.getPercent();
                TextView tvOption = new TextView(mContext);
                tvOption.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                layOption.addView(tvOption,params);

                int select = 0;
                // An option counts as chosen if any answer has its id. remark is overwritten at
                // each answer visited, so after the outer loop it holds the remark of the answer
                // where the scan for the last option stopped: the match, or else the final answer.
                for(int j=0;j<answerList.size();j++){
                    remark = answerList.get(j).getRemark();
                    if(optionListBean.getId()==answerList.get(j).getOptionId()){
                        select = 1;
                        break;
                    }else {
                        select = 0;
                    }
                }
                String optionShow = "";
                if(select==1){
                    optionShow = optionOrder + optionContent + "("+optionListBean.getPercent()+"%)" + "-我已选";
                    tvOption.setText(optionShow);
                    tvOption.setTextColor(Color.parseColor("#E54E43"));
                }else {
                    optionShow = optionOrder + optionContent + "("+optionListBean.getPercent()+"%)";
                    tvOption.setText(optionShow);
                    tvOption.setTextColor(Color.parseColor("#000000"));
                }
                // Percent is read as a whole-number share: "25" gives 0.25, while an empty string,
                // "0" or a negative value ends as 0.01 after the clamp below, so no scale value is
                // zero or less.
                float value = Float.valueOf(TextUtils.isEmpty(percent) ? "0" : percent) / 100;
                if(value<=0){
                    value = 0.01f;
                }
                // With three options, option 0 lands at index 2 and option 2 at index 0.
                doubles[item.getOptionList().size() - 1 - i] = value;
            }
            // An empty remark or the literal text null leaves only the prefix.
            remark = TextUtils.isEmpty(remark)||remark.equalsIgnoreCase("null") ? "" : remark;
            helper.setText(R.id.myOpinion,"我还说:"+remark);
            ScaleView scaleView = helper.getView(R.id.scale_view);
            scaleView.setScales(doubles);
        }else {
            helper.setGone(R.id.answerOption,true);
            helper.setGone(R.id.layOption, false);
        }
    }
}
