/*
 * Shows one phone contact's details from a User passed in the launching Intent under the
 * "item_info" key. initData reads that User, draws a round avatar holding the last character of
 * the name on a randomly chosen color, and fills in the name, a fixed group label and the position
 * when one is given. It then parses the contact's phone data into one map row per number for the
 * adapter. Tapping a row's dial or SMS icon passes that row's "value" entry to PhoneUtils.
 * initData depends on the bound views of the layout that initView returns.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.app.helper.ContactDataHelper;
import com.talrivex.modulecontacts.mvp.model.entity.PhoneNumber;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactDetailSubPhoneAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.jessyan.armscomponent.commonres.view.AutoAjustSizeTextView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class MobileContactDetailActivity extends BaseActivity {


    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_head)
    AutoAjustSizeTextView tvHead;
    @BindView(R2.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    @BindView(R2.id.tv_detail_group)
    TextView tvDetailGroup;
    @BindView(R2.id.ll_group)
    LinearLayout llGroup;
    @BindView(R2.id.tv_detail_post)
    TextView tvDetailPost;
    @BindView(R2.id.ll_post)
    LinearLayout llPost;

    /**
     * Contact shown on this screen, read from the Intent extra in initData and used afterwards
     * only through that call.
     */
    User user;
    /**
     * Adapter over the phone rows built by buildPhoneItems; its child-click listener handles
     * dialing and texting.
     */
    ContactDetailSubPhoneAdapter subPhoneAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Always shows the text avatar instead of the image view; the picture path argument is not
     * read here.
     */
    private void setupHeadView(String picPath, String name) {
        ivHead.setVisibility(View.GONE);
        tvHead.setVisibility(View.VISIBLE);
        String[] colorList = this.getResources().getStringArray(R.array.contacts_colorList);
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        Random random = new Random();
        //随机取一个背景颜色
        drawable.getPaint().setColor(Color.parseColor(colorList[random.nextInt(10) % 10]));
        tvHead.setBackgroundDrawable(drawable);
        if (!TextUtils.isEmpty(name)) {
            int length = name.length();
            if (length > 0) {
                // Keeps only the final character, for example "Anna Lee" becomes "e".
                name = name.substring(length - 1);
            }
        }
        // A null or empty name skips the trimming and is set as it is, leaving the avatar blank.
        tvHead.setText(name);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra must be present and be a User, or the calls below fail on null or the cast
        // fails.
        user = (User) intent.getSerializableExtra("item_info");
        setupHeadView(user.getImgUrl(), user.getName());

        tvDetailName.setText(user.getName());
        tvDetailGroup.setText("手机通讯录");

        String position = user.getPosition();
        // Only the visible state is set here; with no position the row keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(position)) {
            llPost.setVisibility(View.VISIBLE);
            tvDetailPost.setText(position);
        }

        List<Map<String, String>> maplist = buildPhoneItems(user);
        subPhoneAdapter = new ContactDetailSubPhoneAdapter(maplist);

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(subPhoneAdapter);

        subPhoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Each item is one of the maps from buildPhoneItems, so "value" holds that row's
                // number.
                Map<String, String> map = (Map<String, String>) adapter.getItem(position);
                if (view.getId() == R.id.custom_iv_dial) {
                    PhoneUtils.dial(view.getContext(), map.get("value"));
                } else if (view.getId() == R.id.custom_iv_send_sms) {
                    PhoneUtils.sendSmsTo(view.getContext(), map.get("value"));
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.contacts_activity_mobile_contact_detail;
    }

    /**
     * 封装手机号列表数据
     */
    private List<Map<String, String>> buildPhoneItems(User user) {
        List<Map<String, String>> maplist = new ArrayList<>();

        // Numbers come from the contact's getContactOther data, so the row order follows the
        // parser's result order.
        List<PhoneNumber> phoneNumbers = ContactDataHelper.parsePhoneNumbers(user.getContactOther());
        for (int i = 0; i < phoneNumbers.size(); i++) {
            PhoneNumber number = phoneNumbers.get(i);
            Map<String, String> m = new HashMap<>();
            m.put("name", number.getName());
            m.put("value", number.getNumber());
            // The flags are stored as strings because every row map is String to String.
            m.put("isHideOpreate", "false");
            m.put("isHidePhone", "false");
            maplist.add(m);
        }
        return maplist;
    }
}
