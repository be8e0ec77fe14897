/*
 * Binds meeting-room equipment entries into list rows in one of two modes, chosen by selectMode.
 * In select mode each row shows a checked or unchecked checkbox taken from the item's select flag.
 * Otherwise the same image view shows the item's picture, and the divider is hidden on every third
 * row.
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

public class DeviceAdapter extends BaseQuickAdapter<MeetingRoomInfo.EquJsonStrBean,BaseViewHolder> {
    boolean selectMode;
    public DeviceAdapter(List<MeetingRoomInfo.EquJsonStrBean> data) {
        super(R.layout.meeting_adapter_meeting_room_device_item, data);
    }

    /**
     * Only rows bound after this call use the new mode; rows already on screen change only when
     * the adapter binds them again.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomInfo.EquJsonStrBean item) {
        helper.setText(R.id.tvName,item.getName());
        if (selectMode){
            helper.setVisible(R.id.ivSelect,true);
            if (item.isSelect()){
                helper.setImageResource(R.id.ivSelect,R.drawable.meeting_selected_checkbox);
            }else {
                helper.setImageResource(R.id.ivSelect,R.drawable.meeting_selected_no_checkbox);
            }
            // In select mode the divider is gone whatever the row's position.
            helper.setGone(R.id.vLine,false);
        }else {
            if (TextUtils.isEmpty(item.getImgUrl())) {
                // setVisible(false) makes the view INVISIBLE rather than GONE, so rows without a
                // picture keep the image's space.
                helper.setVisible(R.id.ivSelect,false);
            }else {
                helper.setVisible(R.id.ivSelect,true);
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                imageLoader.loadImage(mContext, ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(item.getImgUrl()))
                    .setImageView((ImageView) helper.getView(R.id.ivSelect))
                    .build());
            }
            // Position 2 gives 3 % 3 == 0 and hides the divider, as do positions 5 and 8.
            // Positions 0, 1, 3 and 4 keep it.
            if ((helper.getAdapterPosition()+1)%3==0){
                helper.setGone(R.id.vLine,false);
            }else {
                helper.setGone(R.id.vLine,true);
            }
        }
    }
}
