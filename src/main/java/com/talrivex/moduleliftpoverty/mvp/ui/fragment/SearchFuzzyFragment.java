/*
 * Search form for households: it builds seven label/value rows and two text-input rows at runtime,
 * with wheel pickers for town, village, poverty attribute and poverty status. Town and village
 * options come from the presenter, which calls back showTowns or showVillages to fill the matching
 * list and open its picker. Each picker callback stores the chosen wheel position in an index
 * field and writes the option text into the row. On search, buildSearchCondition reads the rows by
 * child position and uses the stored indices to fill a SearchCondition, which is passed to
 * PoorTownActivity. The click handlers, picker callbacks and builder all address rows by position,
 * so the row order set in initData must stay in step with them.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleliftpoverty.R;
import com.talrivex.moduleliftpoverty.R2;
import com.talrivex.moduleliftpoverty.di.component.DaggerSearchFuzzyComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.SearchFuzzyContract;
import com.talrivex.moduleliftpoverty.mvp.presenter.SearchFuzzyPresenter;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.PoorTownActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Fragment view for the fuzzy search contract; the presenter is injected in setupFragmentComponent
 * and used from the row click handlers.
 */
public class SearchFuzzyFragment extends BaseFragment<SearchFuzzyPresenter> implements SearchFuzzyContract.SearchFuzzyView {


    /**
     * Holds the seven picker rows; children 3 to 6 are looked up by position from the picker
     * callbacks and from buildSearchCondition.
     */
    @BindView(R2.id.layMembers)
    LinearLayout layMembers;//列表
    /**
     * Holds the two free-text rows, read by position in buildSearchCondition.
     */
    @BindView(R2.id.layInput)
    LinearLayout layInput;//输入框
    @BindView(R2.id.btnSearch)
    Button btnSearch;//查询按钮


    /**
     * Each picker is built once in initPickers and then reused; only its option list changes.
     */
    private OptionsPickerView townPicker;
    private OptionsPickerView villagePicker;
    private OptionsPickerView poorAttrPicker;
    private OptionsPickerView poorStatusPicker;
    /**
     * Wheel positions last confirmed in each picker; 0 is the "请选择" placeholder (or the untouched
     * default), and buildSearchCondition treats any value of 0 as no choice.
     */
    private int townIndex;
    private int villageIndex;
    private int poorAttrIndex;
    private int poorStatusIndex;
    /**
     * These lists are handed to the pickers, so position n on a wheel is element n here; the
     * placeholder is inserted at position 0 when the list is filled.
     */
    private List<TownInfo> towns=new ArrayList<>();
    private List<VillageInfo> villages=new ArrayList<>();
    private List<String> poorAttrs=new ArrayList<>();
    private List<String> poorStatuses=new ArrayList<>();
    private String selectHint="请选择";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchFuzzyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.liftpoverty_fragment_search_fuzzy, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle holding "areaId"; without a bundle
        // getArguments() returns null and this line throws. The value is the parent id for the
        // town lookup.
        String areaId=getArguments().getString("areaId");

        // Created here, so showLoading and hideLoading depend on initData having run first; it
        // cannot be cancelled by the user and dims the screen only lightly.
        loadingDialog=new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        //初始化picker
        initPickers();

        LinearLayout itemView;
        //初始化列表
        for (int index=0;index<7;index++){
            itemView= (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.liftpoverty_activity_family_info_item,null);
            TextView tvIdentity = itemView.findViewById(R.id.tvIdentity);
            TextView tvName= itemView.findViewById(R.id.tvName);
            ImageView imageView=itemView.findViewById(R.id.ivIcon);
            switch (index){
                case 0:
                    tvIdentity.setText("省市区");
                    tvName.setText("河南省洛阳市洛宁县");
                    // The region row is fixed text and has no picker, so its arrow icon is hidden.
                    imageView.setVisibility(View.GONE);
                    break;
                case 1:
                    // Rows 1 and 2 are hidden but still added, so the town, village, attribute and
                    // status rows keep positions 3 to 6.
                    itemView.setVisibility(View.GONE);
                    break;
                case 2:
                    itemView.setVisibility(View.GONE);
                    break;
                case 3:
                    tvIdentity.setText("所在乡镇");
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Towns are loaded lazily on the first tap: the presenter answers
                            // through showTowns, which opens the picker, so this tap returns
                            // without showing it. If the answer is an empty list, each later tap
                            // requests again.
                            if(towns.size()<=0){
                                mPresenter.searchTownsByName(areaId);
                                return;
                            }

                            KeyboardUtils.hideSoftInput(getActivity());
                            townPicker.show();
                        }
                    });
                    break;
                case 4:
                    tvIdentity.setText("所在村");
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A village list depends on the chosen town, so it is requested again
                            // on every tap with that town's getCityId value; for example townIndex
                            // 2 is the second real town, because index 0 is the placeholder.
                            if(townIndex<=0){
                                ToastUtils.showShort("请先选择所在乡镇");
                                return;
                            }

                            mPresenter.searchVillagesByName(""+towns.get(townIndex).getCityId());
                        }
                    });
                    break;
                case 5:
                    tvIdentity.setText("贫困户属性");
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyboardUtils.hideSoftInput(getActivity());
                            poorAttrPicker.show();
                        }
                    });
                    break;
                case 6:
                    tvIdentity.setText("脱贫状态");
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyboardUtils.hideSoftInput(getActivity());
                            poorStatusPicker.show();
                        }
                    });
                    break;
            }
            layMembers.addView(itemView);
        }
        //初始化输入框
        LinearLayout inputItemView;
        // Two input rows: position 0 is the householder name and position 1 the responsible
        // helper, matching the switch in buildSearchCondition.
        for (int index=0;index<2;index++){
            inputItemView= (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.liftpoverty_activity_family_info_edittext,null);
            TextView tvIdentity = inputItemView.findViewById(R.id.tvIdentity);
            switch (index){
                case 0:
                    tvIdentity.setText("户主姓名");
                    break;
                case 1:
                    tvIdentity.setText("帮扶责任人");
                    break;
            }
            layInput.addView(inputItemView);
        }

        //查询
        btnSearch.setOnClickListener(view-> toPoorTownActivity(view));
    }

    /**
     * Starts PoorTownActivity with an empty VillageInfo under "dataInfo" and the built condition
     * under "searchCondition".
     */
    private void toPoorTownActivity(View view) {
        Intent intent = new Intent(mContext, PoorTownActivity.class);
        VillageInfo tmpInfo=new VillageInfo();


        intent.putExtra("dataInfo",tmpInfo);

        SearchCondition condition=buildSearchCondition();
        if(condition==null){
            Toast.makeText(mContext,"搜索条件不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("searchCondition", condition);
        startActivity(intent);
    }

    /**
     * All four pickers share one custom layout: its cancel button only dismisses the picker, while
     * finish calls returnData so the select listener receives the current wheel positions, then
     * dismisses.
     */
    private void initPickers() {
        //乡镇
        townPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking a different town resets villageIndex and clears the village row, so a
                // village from the previous town is not sent; the old villages list stays, but
                // index 0 makes buildSearchCondition ignore it.
                if(townIndex!=options1){
                    villageIndex=0;
                    ((TextView)layMembers.getChildAt(4).findViewById(R.id.tvName)).setText("");
                }
                townIndex =options1;
                // Any exception from the lookup or the view access is swallowed, leaving the row
                // text unchanged while townIndex has already been updated.
                try{
                    TextView tvName=layMembers.getChildAt(3).findViewById(R.id.tvName);
                    tvName.setText(towns.get(townIndex).getName());

                }catch (Exception e){}
            }
        })
                .setLayoutRes(R.layout.liftpoverty_pickerview_option_single_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view-> onCancel(view));
                        v.findViewById(R.id.tv_finish).setOnClickListener(view-> onFinish(view));
                    }
                    private void onCancel(View view){
                        townPicker.dismiss();
                    }
                    private void onFinish(View view){
                        townPicker.returnData();
                        townPicker.dismiss();
                    }
                })
                .setContentTextSize(18)
                .setDividerColor(getResources().getColor(R.color.public_color_0F79FD))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();

        //村
        villagePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The village, attribute and status callbacks all follow the same pattern: store
                // the position, then copy that option's text into their row (4, 5 or 6), ignoring
                // any exception.
                villageIndex =options1;
                try{
                    TextView tvName=layMembers.getChildAt(4).findViewById(R.id.tvName);
                    tvName.setText(villages.get(villageIndex).getName());

                }catch (Exception e){}
            }
        })
                .setLayoutRes(R.layout.liftpoverty_pickerview_option_single_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view-> onCancel(view));
                        v.findViewById(R.id.tv_finish).setOnClickListener(view-> onFinish(view));
                    }
                    private void onCancel(View view){
                        villagePicker.dismiss();
                    }
                    private void onFinish(View view){
                        villagePicker.returnData();
                        villagePicker.dismiss();
                    }
                })
                .setContentTextSize(18)
                .setDividerColor(getResources().getColor(R.color.public_color_0F79FD))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();

        //贫困户属性
        poorAttrPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                poorAttrIndex =options1;
                try{
                    TextView tvName=layMembers.getChildAt(5).findViewById(R.id.tvName);
                    tvName.setText(poorAttrs.get(poorAttrIndex));

                }catch (Exception e){}
            }
        })
                .setLayoutRes(R.layout.liftpoverty_pickerview_option_single_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view-> onCancel(view));
                        v.findViewById(R.id.tv_finish).setOnClickListener(view-> onFinish(view));
                    }
                    private void onCancel(View view){
                        poorAttrPicker.dismiss();
                    }
                    private void onFinish(View view){
                        poorAttrPicker.returnData();
                        poorAttrPicker.dismiss();
                    }
                })
                .setContentTextSize(18)
                .setDividerColor(getResources().getColor(R.color.public_color_0F79FD))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        // The placeholder is inserted after the values, so wheel position n greater than 0 maps to
        // poorAttrList[n - 1]. The list is never cleared, so running initPickers a second time
        // would append a second copy.
        poorAttrs.addAll(Arrays.asList(SearchCondition.poorAttrList));
        //添加一个请选择
        poorAttrs.add(0,selectHint);
        poorAttrPicker.setPicker(poorAttrs);

        //脱贫状态
        poorStatusPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                poorStatusIndex =options1;
                try{
                    TextView tvName=layMembers.getChildAt(6).findViewById(R.id.tvName);
                    tvName.setText(poorStatuses.get(poorStatusIndex));

                }catch (Exception e){}
            }
        })
                .setLayoutRes(R.layout.liftpoverty_pickerview_option_single_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view-> onCancel(view));
                        v.findViewById(R.id.tv_finish).setOnClickListener(view-> onFinish(view));
                    }
                    private void onCancel(View view){
                        poorStatusPicker.dismiss();
                    }
                    private void onFinish(View view){
                        poorStatusPicker.returnData();
                        poorStatusPicker.dismiss();
                    }
                })
                .setContentTextSize(18)
                .setDividerColor(getResources().getColor(R.color.public_color_0F79FD))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        // Same layout as the attribute list: position 0 is the placeholder and position n is
        // poorStatusList[n - 1].
        poorStatuses.addAll(Arrays.asList(SearchCondition.poorStatusList));
        //添加一个请选择
        poorStatuses.add(0,selectHint);
        poorStatusPicker.setPicker(poorStatuses);
    }


    LoadingDialog loadingDialog;
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Replaces the town list with the presenter's result and opens the picker. For example, [A, B]
     * becomes [请选择, A, B], and choosing B gives townIndex 2. An empty result stays empty with no
     * placeholder, and townIndex is not reset here.
     */
    @Override
    public void showTowns(List<TownInfo> towns) {
        this.towns.clear();
        this.towns.addAll(towns);
        //添加一个请选择
        if(this.towns.size()>0) {
            TownInfo tmpTown = new TownInfo();
            tmpTown.setName(selectHint);
            this.towns.add(0, tmpTown);
        }

        townPicker.setPicker(this.towns);
        KeyboardUtils.hideSoftInput(getActivity());
        townPicker.show();

    }

    /**
     * Same flow as showTowns, but run after every village request, because the village row does
     * not cache its list.
     */
    @Override
    public void showVillages(List<VillageInfo> villages) {
        this.villages.clear();
        this.villages.addAll(villages);
        //添加一个请选择
        if(this.villages.size()>0){
            VillageInfo tmpVillage=new VillageInfo();
            tmpVillage.setName(selectHint);
            this.villages.add(0,tmpVillage);
        }

        villagePicker.setPicker(this.villages);
        KeyboardUtils.hideSoftInput(getActivity());
        villagePicker.show();
    }

    /**
     * Builds the condition by walking the rows by position. The search type is fixed, and
     * province, city and area ids are sent empty with the rows' current text as names.
     */
    private SearchCondition buildSearchCondition(){
        String strTmp;
        SearchCondition tmpCondition=new SearchCondition();
        tmpCondition.setSearchType("type_search_family");

        for(int i=0;i<layMembers.getChildCount();i++){
            View itemView=layMembers.getChildAt(i);
            TextView tvName=itemView.findViewById(R.id.tvName);
            strTmp=tvName.getText().toString();

            switch (i){
                case 0:
                    tmpCondition.setProvinceId("");
                    tmpCondition.setProvinceName(strTmp);
                    break;
                case 1:
                    tmpCondition.setCityId("");
                    tmpCondition.setCityName(strTmp);
                    break;
                case 2:
                    tmpCondition.setAreaId("");
                    tmpCondition.setAreaName(strTmp);
                    break;
                case 3:
                    // With no town chosen the id is "0" and the name is empty; otherwise the id
                    // comes from the selected TownInfo and the name from the row text.
                    String townId="0";
                    String townName="";
                    if(townIndex>0){
                        townId=""+towns.get(townIndex).getCityId();
                        townName=tvName.getText().toString();
                    }
                    tmpCondition.setTownId(""+townId);
                    tmpCondition.setTownName(townName);
                    break;
                case 4:
                    String villageId="0";
                    String villageName="";
                    if(villageIndex>0){
                        villageId=""+villages.get(villageIndex).getCityId();
                        villageName=tvName.getText().toString();
                    }
                    tmpCondition.setVillageId(""+villageId);
                    tmpCondition.setVillageName(villageName);
                    break;
                case 5:
                    // With no choice, the value passed to poorAttrDataToCode is the string "0" and
                    // the display text is empty. Otherwise it is the option text, for example
                    // poorAttrIndex 1 gives poorAttrList[0].
                    String poorAttr="";
                    String poorAttrName="0";
                    if(poorAttrIndex>0){
                        poorAttrName=poorAttrs.get(poorAttrIndex);
                        poorAttr=tvName.getText().toString();
                    }
                    tmpCondition.setPoorAttrCode(tmpCondition.poorAttrDataToCode(poorAttrName));
                    tmpCondition.setPoorAttr(poorAttr);
                    break;
                case 6:
                    // Mirrors the attribute case, using poorStatusDataToCode and a default of "0"
                    // when nothing is chosen.
                    String poorStatus="";
                    String poorStatusName="0";
                    if(poorStatusIndex>0){
                        poorStatusName=poorStatuses.get(poorStatusIndex);
                        poorStatus=tvName.getText().toString();
                    }
                    tmpCondition.setPoorStatusCode(tmpCondition.poorStatusDataToCode(poorStatusName));
                    tmpCondition.setPoorStatus(poorStatus);
                    break;
            }

        }
        //填写的单据信息
        for(int i=0;i<layInput.getChildCount();i++){
            // Input text is trimmed before it is stored, so an entry of only spaces is sent as an
            // empty string.
            View inputItemView=layInput.getChildAt(i);

            EditText etName=inputItemView.findViewById(R.id.etName);
            strTmp=etName.getText().toString().trim();

            switch (i){
                case 0:
                    tmpCondition.setName(strTmp);
                    break;
                case 1:
                    tmpCondition.setChargeName(strTmp);
                    break;
            }
        }
        return tmpCondition;
    }
}
