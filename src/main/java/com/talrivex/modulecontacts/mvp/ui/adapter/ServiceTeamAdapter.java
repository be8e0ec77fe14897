/*
 * Binds service-team users to rows with an avatar, name, position and a tel button. An avatar URL
 * is loaded circle-cropped through the app's ImageLoader. Without one, the mobile number chooses
 * between a dedicated image for numbers starting with "400" and the default head.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class ServiceTeamAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

  public ServiceTeamAdapter(List<User> data) {
    super(R.layout.contacts_adapter_service_team, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, User item) {
    ImageView imageView = helper.<ImageView>getView(R.id.iv_head);
    // A null or empty avatar falls back to a local image chosen by mobile prefix, so the mobile
    // must then be non-null. For example, "4001234567" gets the 400 image, and any other number
    // gets the default head.
    String avatar = item.getAvatar();
    if (!TextUtils.isEmpty(avatar)) {
      ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
      ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
      builder.setUrl(ZwtUtils.fixUrl(avatar));
      builder.setImageView(imageView);
      builder.setCircleCrop(true);
      builder.setImageWidth(R.drawable.contacts_img_head_default);
      mImageLoader.loadImage(mContext, builder.build());
    } else {
      //400开头的号码使用400头像
      if (item.getMobile().startsWith("400")) {
        imageView.setImageResource(R.drawable.contacts_service_team_400);
      } else {
        imageView.setImageResource(R.drawable.contacts_img_head_default);
      }
    }

    helper.setText(R.id.tvName, item.getName());
    helper.setText(R.id.tvPosition, item.getPosition());
    // Taps on the tel button go to the adapter's child-click listener, not the item listener.
    helper.addOnClickListener(R.id.ivTel);

  }

}
