/*
 * Image loading strategy that turns one ImageConfigImpl into one Glide request and starts it into
 * the config's ImageView. loadImage validates the config, picks the source, then applies disk
 * cache, transition, placeholders, error and fallback images and size. It builds an ordered list
 * of bitmap transformations and applies it in a single transform call before starting the load.
 * The two Glide option hooks only log.
 */
package me.jessyan.armscomponent.commonsdk.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;

/**
 * ================================================
 * 实现 {@link com.jess.arms.http.imageloader.BaseImageLoaderStrategy}, 使用 Glide 加载图片
 * <p>
 * ================================================
 */
public class GlideImageLoader implements com.jess.arms.http.imageloader.BaseImageLoaderStrategy<ImageConfigImpl>, GlideAppliesOptions
{

    @Override
    public void loadImage(final Context ctx, final ImageConfigImpl config)
    {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");

        // Either a non-empty URL or a non-zero resource id is required; when both are given, the
        // URL is the one loaded below.
        if (TextUtils.isEmpty(config.getUrl()) && config.getImageResId() == 0)
        {
            throw new NullPointerException("Url or ResourceId is required");
        }

        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");


        final com.bumptech.glide.RequestManager requestManager = Glide.with(ctx);
        if (config.isGif())
        {
            requestManager.asGif();
        } else
        {
            requestManager.asDrawable();
        }

        final RequestBuilder<Drawable> request;

        if (TextUtils.isEmpty(config.getUrl()))
        {
            request = requestManager.load(config.getImageResId());
        } else
        {
            request = requestManager.load(config.getUrl());
        }

        // Strategy codes 0 to 4 select ALL, NONE, RESOURCE, DATA and AUTOMATIC; an unset strategy
        // is 0 and so means ALL, and any value outside 0 to 4 also gets ALL.
        switch (config.getCacheStrategy())
        {
            case 0:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;

            case 1:
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;

            case 2:
                request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;

            case 3:
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;

            case 4:
                request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;

            default:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        if (config.isCrossFade())
        {
            request.transition(DrawableTransitionOptions.withCrossFade());
        }

        // Transformations are gathered into one list and applied together at the end, so they run
        // as one chain in list order.
        final List<Transformation<Bitmap>> transformations = new ArrayList<>();

        if (config.isRoundedCorners())
        {
            transformations.add(new RoundedCorners(config.getCornerRadius()));
        }

        if (config.isBlur())
        {
            transformations.add(new BlurTransformation(config.getBlurRadius()));
        }

        if (config.getTransformation() != null)
        {
            transformations.add(config.getTransformation());
        }

        // When both a placeholder drawable and a placeholder resource are set, the resource id is
        // applied second and is the one Glide keeps.
        if (config.getPlaceholderDrawable() != null)
        {
            request.placeholder(config.getPlaceholderDrawable());
        }

        if (config.getPlaceholder() != 0)
        {
            request.placeholder(config.getPlaceholder());
        }

        // For the error image a resource id takes precedence; the error drawable is used only when
        // the id is 0.
        if (config.getErrorPic() != 0)
        {
            request.error(config.getErrorPic());
        } else if (config.getErrorDrawable() != null)
        {
            request.error(config.getErrorDrawable());
        }

        if (config.getFallbackResId() != 0)
        {
            request.fallback(config.getFallbackResId());
        }

        // Override needs both sizes non-zero; for example 200 by 0 skips it and Glide sizes the
        // load from the target view.
        if (config.getOverrideWidth() != 0 && config.getOverrideHeight() != 0)
        {
            request.override(config.getOverrideWidth(), config.getOverrideHeight());
        }

        // Center crop is inserted at the front and circle crop right after it; with corner radius
        // 8 and both crops, the list becomes CenterCrop, CircleCrop, RoundedCorners(8), then blur
        // and the custom transformation.
        if (config.isCenterCrop())
        {
            transformations.add(0, new CenterCrop());
        }

        if (config.isCircleCrop())
        {
            transformations.add(config.isCenterCrop() ? 1 : 0, new CircleCrop());
        }

        // One transformation is applied directly, two or more are wrapped in a
        // MultiTransformation, and an empty list leaves the request untransformed.
        if (transformations.size() == 1)
        {
            request.transform(transformations.get(0));
        } else if (transformations.size() > 1)
        {
            request.transform(new MultiTransformation<>(transformations));
        }

        if (config.getFormat() != null)
        {
            request.format(config.getFormat());
        }

        if (config.isFitCenter())
        {
            request.fitCenter();
        }

        // Starts the load; binding to the ImageView makes Glide clear any earlier request on that
        // same view.
        request.into(config.getImageView());
    }

    /**
     * Only logs; the Glide builder is left as it is.
     */
    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder)
    {
        timber.log.Timber.i("applyGlideOptions");

    }

    /**
     * Only logs; no components are registered.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry)
    {
        timber.log.Timber.d("registerComponents");


    }
}
