package com.talrivex.modulenotice.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;

/**
 * Binds each contact row to an avatar and a name. When there is no photo URL, the avatar falls
 * back to a colored circle showing the name's last character.
 */
public class ReceiveContactAdapter extends BaseQuickAdapter<ContactInfo,BaseViewHolder> {
    public ReceiveContactAdapter(List<ContactInfo> list) {
        super(R.layout.notice_adapter_receive_contact_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactInfo item) {
        showAvatar(helper.getAdapterPosition(),item.getPhoto(), item.getName(),(ImageView)helper.getView(R.id.iv_head),(TextView)helper.getView(R.id.tv_head));
        helper.setText(R.id.tvName,item.getName());
    }

    /**
     * The fallback color is colors[position % 10], so notice_colorList needs at least ten entries
     * and position must not be negative. For example, row 23 uses entry 3.
     */
    private void showAvatar(int position,String url,String name, ImageView avatar,TextView textView) {
        if (!TextUtils.isEmpty(url)) {
            avatar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(url));
            builder.setImageView(avatar);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.notice_img_head_default);
            imageLoader.loadImage(mContext, builder.build());
        } else {
            avatar.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            ShapeDrawable circleDrawable = new ShapeDrawable(new OvalShape());
            String[] colors = mContext.getResources().getStringArray(R.array.notice_colorList);
            circleDrawable.getPaint().setColor(Color.parseColor(colors[position%10]));
            textView.setBackgroundDrawable(circleDrawable);

            if (!TextUtils.isEmpty(name)){
                int len = name.length();
                // Only the last character is kept, so a three-character name shows its third
                // character. Null or empty names pass through unchanged.
                if (len>0) name = name.substring(len-1);
            }
            textView.setText(name);
        }
    }
}
