/*
 * Binds one NewsInfo to a banner page. initView looks up the poster image view and the title view
 * once, and updateUI fills them for each item the banner shows.
 */
package com.talrivex.module_news.banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.module_news.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class NewsBannerHolder extends Holder<NewsInfo>{
    ImageLoader imageLoader;
    private ImageView posterView;
    TextView titleView;

    public NewsBannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The image loader comes from the app-wide component reached through the view's context,
        // so the holder needs no injection of its own.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();
        posterView = itemView.findViewById(R.id.ivPost);
        titleView = itemView.findViewById(R.id.tvName);
    }

    @Override
    public void updateUI(NewsInfo data) {
        // When there is no image string, a bundled placeholder poster is shown instead of a
        // network load.
        if(TextUtils.isEmpty(data.getContentImage())){
            posterView.setImageResource(R.drawable.news_img_banner);
        }else {
            // The image field may hold several URLs joined by semicolons. Only the first is
            // loaded, after passing through ZwtUtils.fixUrl; for example, "a.jpg;b.jpg" shows
            // a.jpg.
            String[] images = data.getContentImage().split(";");
            imageLoader.loadImage(posterView.getContext(), ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(images[0])).setImageView(posterView).build());
        }
        titleView.setText(data.getNewsTitle());
    }
}
