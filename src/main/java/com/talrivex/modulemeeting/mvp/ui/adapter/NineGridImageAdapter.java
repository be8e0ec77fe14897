/*
 * Supplies images to a NineGridImageView from URL strings and opens the tapped image in an Album
 * gallery. In editable mode the gallery lets the user uncheck images, and when it returns a list
 * of a different size, the OnImagesChangedListener receives the new list. In view-only mode,
 * gallery item taps go to the OnImageClickListener with the URL run through fixUrl. Either
 * listener is skipped while null, and the editable flag is read at each tap to pick the mode.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemeeting.R;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.ItemAction;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;

public class NineGridImageAdapter extends NineGridImageViewAdapter<String> {
    private OnImagesChangedListener changeListener;

    private OnImageClickListener clickListener;

    /**
     * Read when an image is tapped, so changing it affects the next tap without rebinding.
     */
    boolean editable;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 数据集发生改变时的回调接口
     */
    public interface OnImagesChangedListener {
        /**
         * Receives the list the gallery returned, which is meant to replace the images shown.
         */
        void onImagesChanged(Context context, ArrayList<String> imagePathList);
    }

    /**
     * 图片点击的回调接口
     */
    public interface OnImageClickListener {
        void onImageClick(Context context, String url);
    }

    public void setChangeListener(OnImagesChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, String url) {
        // A null or empty URL shows the error drawable directly instead of going through the
        // loader.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.meeting_img_load_error);
        } else {
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(url));
            builder.setImageView(imageView);
            builder.setImageHeight(R.drawable.meeting_img_load_error);
            builder.setImageWidth(R.drawable.meeting_img_load_error);
            imageLoader.loadImage(context, builder.build());
        }
    }


    @Override
    protected void onItemImageClick(final Context context, ImageView imageView, int position, List<String> list) {

        // The gallery is given a copy of the grid's list, and its size before the gallery opened
        // is the baseline for the check in onResult.
        final ArrayList<String> imageList = new ArrayList<>();
        imageList.addAll(list);

        if (editable) {//有修改和删除的功能
            Album.gallery(context)
                    .checkedList(imageList)
                    .checkable(true)
                    .currentPosition(position)
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(ArrayList<String> images) {
                            // Equal sizes mean nothing was unchecked, so no callback is sent; for
                            // example, 4 shown and 3 returned fires onImagesChanged with those 3.
                            if (imageList.size() == images.size()) {//没有进行删除
                                return;
                            }
                            if (changeListener != null) {
                                changeListener.onImagesChanged(context, images);
                            }
                        }
                    })
                    .widget(Widget.newLightBuilder(context).title("删除图片(取消选择)").build())
                    .start();
        } else {//只有查看的功能
            // checkable(false) shows the images without selection boxes, and only item taps are
            // reported.
            Album.gallery(context)
                    .checkedList(imageList)
                    .checkable(false)
                    .currentPosition(position)
                    .itemClick(new ItemAction<String>() {
                        @Override
                        public void onAction(Context context, String s) {
                            // Reports the tapped image with fixUrl applied, using the context the
                            // gallery passes in.
                            if (clickListener != null) {
                                clickListener.onImageClick(context, ZwtUtils.fixUrl(s));
                            }
                        }
                    }).widget(Widget.newLightBuilder(context).build()).start();
        }
    }
}
