/*
 * Feeds image URLs to a nine-grid view. Each cell loads its URL through the app's shared image
 * loader, and a blank URL gets the error drawable instead. Tapping a cell opens a read-only, dark
 * full-screen gallery over the whole list, starting at the tapped image. A long press inside that
 * gallery passes the image URL to the listener set through setListener, if there is one.
 */
package com.talrivex.modulenotice.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.ItemAction;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;

public class NineGridImageAdapter extends NineGridImageViewAdapter<String> {


    /**
     * Optional; while it is null, long presses in the gallery have no effect.
     */
    private NineGridImageAdapter.ImageClickListener listener;

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, String s) {

        // A null or empty URL makes no load request at all; the cell gets the error drawable at
        // once.
        if(TextUtils.isEmpty(s)){
            imageView.setImageResource(R.drawable.notice_img_load_error);
            return;
        }
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
        // The same ZwtUtils.fixUrl form is later handed to the listener, so both see matching
        // URLs.
        builder.setUrl(ZwtUtils.fixUrl(s));
        builder.setImageView(imageView);
        builder.setImageHeight(R.drawable.notice_img_load_error);
        builder.setImageWidth(R.drawable.notice_img_load_error);
        imageLoader.loadImage(context, builder.build());
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {

        // The grid's list is copied into a fresh ArrayList, so the gallery works on its own list.
        ArrayList<String> images = new ArrayList<>();
        images.addAll(list);

        Album.gallery(context)
                .checkedList(images)  // 要预览的图片文件。
                .checkable(false)
                .currentPosition(index)  // 要选中的图片。
                .itemClick(new ItemAction<String>() {
                    // Plain taps inside the gallery do nothing; only the long press below reaches
                    // the listener.
                    @Override
                    public void onAction(Context context, String imageUrl) {
                    }
                })
                .itemLongClick(new ItemAction<String>() {
                    @Override
                    public void onAction(Context context, String imageUrl) {
                        if(listener!=null){
                            listener.onImageClick(context, ZwtUtils.fixUrl(imageUrl));
                        }
                    }
                })
                .widget(Widget.newDarkBuilder(context)
                        .title("附件查看")
                        .build())
                .start();

    }

    /**
     * url has already been passed through ZwtUtils.fixUrl.
     */
    public interface ImageClickListener {
        void onImageClick(Context context,String url);
    }
}
