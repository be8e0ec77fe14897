/*
 * Supplies the picture selector library's ImageEngine with Glide. Each loader builds a Glide
 * request from the given context, sets a size and crop suited to its use (caller-given size, grid
 * thumbnail, album cover, or unsized), and loads into the ImageView. Failed loads fall back to the
 * public_img_load_error drawable. Pause and resume go to the Glide request manager of the context
 * they are given.
 */
package me.jessyan.armscomponent.commonres.view.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import me.jessyan.armscomponent.commonres.R;

/**
 * Single shared instance through getInstance(); every method returns early, doing nothing,
 * whenever ActivityCompatHelper.assertValidRequest(context) is false.
 */
public class GlideImageEngine implements ImageEngine {

    // 按指定宽高加载图片
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The same drawable is both the placeholder and the error image, so a failed load leaves
        // the placeholder in view.
        int placeholderRes = R.drawable.public_img_load_error;
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .override(width, height)
                .into(imageView);
    }

    // 加载 200x200 居中裁剪的图片
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The image is decoded at a fixed 200x200 and center-cropped into it, so grid cells get
        // square images whatever the source's aspect ratio.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.public_img_load_error)
                .error(R.drawable.public_img_load_error)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // There is no placeholder and no size override, so Glide sizes the request from the
        // ImageView itself, and the view keeps its old content until the image arrives.
        Glide.with(context)
                .load(url)
                .error(R.drawable.public_img_load_error)
                .into(imageView);
    }

    /**
     * The constructor is private so that instances come only from getInstance().
     */
    private GlideImageEngine() {
    }

    // 加载缩小的圆角图片
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The requested 180x180 is scaled by sizeMultiplier 0.5, so about 90x90 pixels are
        // decoded. CenterCrop runs before RoundedCorners(8), so the 8-pixel corners are rounded on
        // the already-square crop.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.public_img_load_error)
                .error(R.drawable.public_img_load_error)
                .into(imageView);
    }

    // 恢复加载请求
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    // 暂停加载请求
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Paused requests stay paused until resumeRequests(context) resumes them for the same context.
        Glide.with(context).pauseRequests();
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        /**
         * The JVM creates this on the first access to SingletonHolder, which is the first
         * getInstance() call. Class initialisation guarantees a single instance even when the
         * first calls come in concurrently.
         */
        static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }
}
