/*
 * Fills a meeting-room list row with the room's name, seat count, address, a cover picture and an
 * in-use tag.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemeeting.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public class MeetingRoomAdapter extends BaseQuickAdapter<MeetingRoomInfo, BaseViewHolder> {

    public MeetingRoomAdapter(List<MeetingRoomInfo> data) {
        super(R.layout.meeting_adapter_meeting_room_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomInfo item) {
        helper.setText(R.id.tvRoomName, item.getName());
        helper.setText(R.id.tvSeatNum, item.getSeats());
        helper.setText(R.id.tvAddress, item.getAddress());

        if (TextUtils.isEmpty(item.getImgUrl())) {
            helper.setImageResource(R.id.ivRoomPic, R.drawable.meeting_img_meeting_bg);
        } else {
            // imgUrl holds comma-separated URLs, and only the first one is loaded, so
            // "a.jpg,b.jpg" loads a.jpg after fixUrl. An empty value shows the default background
            // instead.
            String[] urls = item.getImgUrl().split(",");
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            imageLoader.loadImage(mContext, ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(urls[0]))
                    .setImageView((ImageView) helper.getView(R.id.ivRoomPic))
                    .build());
        }

        // getIsUsing must not be null. "true" in any letter case, such as "TRUE", shows the
        // tvLevel tag, and any other value hides it.
        if (item.getIsUsing().equalsIgnoreCase("true")) {
            helper.setGone(R.id.tvLevel, true);
        } else {
            helper.setGone(R.id.tvLevel, false);
        }
    }
}
