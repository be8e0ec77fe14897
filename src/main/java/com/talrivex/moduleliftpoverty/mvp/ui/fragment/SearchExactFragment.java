/*
 * Builds an exact-search form and opens PoorTownActivity with the result. initData adds three text
 * rows (name, ID number, phone) to layInput and one relation row to layMembers, and that row opens
 * a single-wheel picker. The picker callback and buildCondition share selectedIndex and
 * relationOptions, and both find their views by child position, so the order in which rows are
 * added is part of the contract. onSearchClick builds a SearchCondition, shows a toast and stays
 * on the page when it is null, and otherwise starts the activity with it and an empty VillageInfo.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.contrarywind.view.WheelView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.PoorTownActivity;
import com.talrivex.moduleliftpoverty.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

public class SearchExactFragment extends BaseFragment {


    @BindView(R2.id.layInput)
    LinearLayout layInput;
    @BindView(R2.id.layMembers)
    LinearLayout layMembers;
    @BindView(R2.id.btnSearch)
    Button btnSearch;

    private OptionsPickerView picker;
    private List<String> relationOptions = new ArrayList<>();
    /**
     * Defaults to 0, which is the placeholder entry in relationOptions, so buildCondition treats
     * it as no relation chosen.
     */
    private int selectedIndex ;
    private String defaultOption = "请选择";

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_fragment_search_exact, container, false);
    }
    @Override
    public void setData(@Nullable Object o) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getArguments().getString("areaId");
        // The picker and its option list are created here, before the relation row's click
        // listener can call picker.show().
        initPicker();
        //精确搜索
        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_edittext, null);
            TextView tvIdentify = linearLayout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvIdentity);
            EditText etName = linearLayout.findViewById(com.talrivex.moduleliftpoverty.R.id.etName);
            switch (i) {
                case 0:
                    tvIdentify.setText("姓名");
                    break;
                case 1:
                    tvIdentify.setText("证件号");
                    etName.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 2:
                    tvIdentify.setText("联系电话");
                    etName.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
            }

            layInput.addView(linearLayout);

        }
        // This is the only child of layMembers, and both the picker callback and buildCondition
        // look it up as child 0.
        LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_family_info_item, null);
        TextView tvIdentify = linearLayout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvIdentity);
        TextView tvName = linearLayout.findViewById(com.talrivex.moduleliftpoverty.R.id.tvName);

        tvIdentify.setText("与户主关系");
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(getActivity());
                picker.show();
            }
        });
        layMembers.addView(linearLayout);

        btnSearch.setOnClickListener(view -> onSearchClick(view));
    }

    /**
     * The empty VillageInfo goes out as dataInfo, and the activity starts only if at least one
     * search field is set.
     */
    private void onSearchClick(View view) {
        Intent intent = new Intent(mContext, PoorTownActivity.class);
        VillageInfo villageInfo = new VillageInfo();
        intent.putExtra("dataInfo",villageInfo);
        //搜索条件
        SearchCondition searchCondition = buildCondition();
        if(searchCondition==null){
            Toast.makeText(mContext, "搜索条件不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("searchCondition", searchCondition);
        this.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    private void initPicker(){
        picker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedIndex = options1;

                try{
                    TextView tvView = (TextView)layMembers.getChildAt(0).findViewById(com.talrivex.moduleliftpoverty.R.id.tvName);
                    tvView.setText(relationOptions.get(selectedIndex));
                }catch (Exception e){

                }

            }
        }).setLayoutRes(com.talrivex.moduleliftpoverty.R.layout.liftpoverty_pickerview_option_single_item, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //对自定义布局中的元素进行findviewVyId()，进行事件处理
                v.findViewById(com.talrivex.moduleliftpoverty.R.id.tv_cancel).setOnClickListener(view -> onCancel(view));
                v.findViewById(com.talrivex.moduleliftpoverty.R.id.tv_finish).setOnClickListener(view -> onConfirm(view));
            }

            private void onCancel(View v) {
                picker.dismiss();
            }

            // returnData passes the wheel's current position to the select listener above, which
            // stores it and updates the relation text, and the dialog closes only after that.
            private void onConfirm(View v) {
                picker.returnData();
                picker.dismiss();
            }
        }).setContentTextSize(18).setDividerColor(getResources().getColor(com.talrivex.moduleliftpoverty.R.color.public_color_0F79FD)).setDividerType(WheelView.DividerType.WRAP).build();

        // Inserting the placeholder at position 0 shifts every relation by one, so the first entry
        // of relationList is at index 1, and index 0 means nothing was chosen.
        relationOptions.addAll(Arrays.asList(SearchCondition.relationList));
        relationOptions.add(0,defaultOption);
        picker.setPicker(relationOptions);
    }

    /**
     * Search type and the "0" town and village IDs are fixed, so only the person fields, the
     * relation and the relation code vary.
     */
    private SearchCondition buildCondition() {
        SearchCondition searchCondition = new SearchCondition();
        searchCondition.setSearchType("type_search_people");
        searchCondition.setTownId("0");
        searchCondition.setVillageId("0");
        try{
            TextView tvView = (TextView)layMembers.getChildAt(0).findViewById(com.talrivex.moduleliftpoverty.R.id.tvName);
            String relation = tvView.getText().toString();
            // With no relation chosen, "0" is turned into a code and the shown placeholder text is
            // replaced by "", so the placeholder is never sent as a relation.
            String relationData = "0";
            if(selectedIndex>0){
                relationData = relationOptions.get(selectedIndex);
            }else{
                relation = "";
            }
            String relationCode = SearchCondition.relationDataToCode(relationData);
            searchCondition.setRelationCode(relationCode);
            searchCondition.setRelation(relation);
        }catch (Exception e){

        }
        // Example: index 0 with all three fields blank or only spaces gives false and returns
        // null, while index 2 with blank fields still counts as a condition.
        boolean hasCondition = selectedIndex > 0;
        for(int i=0 ; i<layInput.getChildCount() ; i++){
            EditText etName = layInput.getChildAt(i).findViewById(com.talrivex.moduleliftpoverty.R.id.etName);
            // Trimming means input made only of spaces does not count as a condition and is stored
            // as "".
            String data = etName.getText().toString().trim();
            if (!data.isEmpty()) {
                hasCondition = true;
            }
            switch (i){
                case 0://姓名
                    searchCondition.setName(data);
                    break;
                case 1://证件号
                    searchCondition.setCredenteCode(data);
                    break;
                case 2://电话
                    searchCondition.setPhone(data);
                    break;
            }

        }
        return hasCondition ? searchCondition : null;
    }
}
