/*
 * Image request settings handed to GlideImageLoader, created only through the nested Builder
 * because the constructor is private. The constructor copies the builder's values; url, imageView,
 * placeholder and errorPic live in the parent ImageConfig. Anything left unset keeps the Java
 * default, which the loader reads as off: 0 for resource ids, radii, sizes and cache strategy,
 * false for flags and null for drawables and transformations. Blur and rounded corners have no
 * stored flags; both are derived from their radii.
 */
package me.jessyan.armscomponent.commonsdk.imageconfig;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

/**
 * ================================================
 * 图片加载配置, 使用建造者模式构建
 * 用于向图片加载器传入不同的参数以控制图片的各属性
 * <p>
 * ================================================
 */
public class ImageConfigImpl extends ImageConfig {
  /**
   * 0 means no resource, in which case GlideImageLoader requires a non-empty url.
   */
  private int               imageResId;
  private Drawable          placeholderDrawable;
  private Drawable          errorDrawable;
  private int               fallbackResId;
  /**
   * Index into GlideImageLoader's disk cache switch; the default 0 selects ALL.
   */
  private int               cacheStrategy;
  /**
   * Custom transformation, added by the loader after the corner and blur transformations.
   */
  private BitmapTransformation transformation;
  private ImageView[]          imageViews;
  private boolean              gif;
  /**
   * The loader applies override width and height only when both are non-zero.
   */
  private int                  overrideWidth;
  private int                  overrideHeight;
  private boolean              centerCrop;
  private boolean              circleCrop;
  private DecodeFormat         format;
  private boolean              fitCenter;
  private boolean              crossFade;
  /**
   * The radii double as switches: a value above 0 turns rounded corners or blur on, while 0 or a
   * negative value turns them off.
   */
  private int                  cornerRadius;
  private int                  blurRadius;

  /**
   * Each call returns a fresh Builder with default values, so settings from one config do not
   * carry over to the next.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public DecodeFormat getFormat() {
    return format;
  }

  public int getBlurRadius() {
    return blurRadius;
  }

  public int getCacheStrategy() {
    return cacheStrategy;
  }

  public Drawable getErrorDrawable() {
    return errorDrawable;
  }

  public int getFallbackResId() {
    return fallbackResId;
  }

  public int getCornerRadius() {
    return cornerRadius;
  }

  public Drawable getPlaceholderDrawable() {
    return placeholderDrawable;
  }

  public int getOverrideWidth() {
    return overrideWidth;
  }

  public int getOverrideHeight() {
    return overrideHeight;
  }

  public int getImageResId() {
    return imageResId;
  }

  public BitmapTransformation getTransformation() {
    return transformation;
  }

  /**
   * The loader then adds a BlurTransformation built with this same radius.
   */
  public boolean isBlur() {
    return blurRadius > 0;
  }

  public boolean isCenterCrop() {
    return centerCrop;
  }

  public boolean isCircleCrop() {
    return circleCrop;
  }

  public boolean isCrossFade() {
    return crossFade;
  }

  public boolean isFitCenter() {
    return fitCenter;
  }

  public boolean isGif() {
    return gif;
  }

  /**
   * Likewise, a cornerRadius of 12 makes the loader add RoundedCorners(12).
   */
  public boolean isRoundedCorners() {
    return cornerRadius > 0;
  }

  /**
   * Copies the builder field by field; the builder is not referenced afterwards, so calling a
   * setter after build does not change an already built config.
   */
  private ImageConfigImpl(Builder builder) {
    this.imageResId = builder.imageResId;
    this.url = builder.url;
    this.imageView = builder.imageView;
    this.placeholder = builder.imageHeight;

    this.placeholderDrawable = builder.placeholderDrawable;
    this.errorPic = builder.imageWidth;
    this.errorDrawable = builder.errorDrawable;
    this.fallbackResId = builder.fallbackResId;

    this.cacheStrategy = builder.cacheStrategy;
    this.transformation = builder.transformation;
    this.imageViews = builder.imageViews;
    boolean reservedOption = builder.reservedOption;
    boolean spareOption = builder.spareOption;
    this.overrideWidth = builder.overrideWidth;
    this.overrideHeight = builder.overrideHeight;
    this.centerCrop = builder.centerCrop;
    this.circleCrop = builder.circleCrop;
    this.format = builder.format;
    this.fitCenter = builder.fitCenter;

    this.crossFade = builder.crossFade;
    this.cornerRadius = builder.cornerRadius;
    this.blurRadius = builder.blurRadius;
    this.gif = builder.gif;
  }

  /**
   * ================================================
   * 使用 {@link Builder} 可以构建出 {@link ImageConfigImpl} 所需的参数
   * 并且此 {@code Builder} 支持连缀表达式, 这样的代码看起来将会更加的优雅
   * <p>
   * ================================================
   */
  public static final class Builder {
    /**
     * Builder state starts at Java defaults; each setter stores one value and returns this so
     * calls can be chained, and build can be called repeatedly to make separate configs from the
     * same settings.
     */
    private int               imageResId;
    private String            url;
    private ImageView         imageView;
    private int               imageWidth;
    private int               imageHeight;
    private Drawable          placeholderDrawable;
    private Drawable          errorDrawable;
    private int               fallbackResId;
    private int               cacheStrategy;
    private BitmapTransformation transformation;
    private ImageView[]          imageViews;
    private boolean              reservedOption;
    private boolean              spareOption;
    private int                  overrideWidth;
    private int                  overrideHeight;
    private boolean              centerCrop;
    private boolean              circleCrop;
    /**
     * format and fitCenter are public, so they can be assigned directly on a builder before build.
     */
    public  DecodeFormat         format;
    public  boolean              fitCenter;
    private boolean              crossFade;
    private int                  cornerRadius;
    private int                  blurRadius;
    private boolean              gif;

    private Builder() {
    }

    /**
     * A non-empty URL takes precedence over the resource id in the loader.
     */
    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder setImageWidth(int imageWidth)
        {
            this.imageWidth = imageWidth;
            return this;
        }

        /**
         * Any value above 0 enables rounded corners.
         */
        public Builder setCornerRadius(int cornerRadius)
        {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setImageHeight(int imageHeight)
        {
            this.imageHeight = imageHeight;
            return this;
        }

    public Builder setImageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }


    public Builder setErrorDrawable(Drawable errorDrawable)
        {
            this.errorDrawable = errorDrawable;
            return this;
        }

    /**
     * A placeholder resource id, when also set on the config, is applied after this drawable by
     * the loader and replaces it.
     */
    public Builder setPlaceholder(Drawable imageOnLoading) {
      this.placeholderDrawable = imageOnLoading;
      return this;
    }

    /**
     * Required: the loader throws when no ImageView is set.
     */
    public Builder setImageView(ImageView imageView) {
      this.imageView = imageView;
      return this;
    }

    /**
     * Expected 0 to 4; any other value falls back to ALL disk caching.
     */
    public Builder setCacheStrategy(int cacheStrategy) {
      this.cacheStrategy = cacheStrategy;
      return this;
    }


    /**
     * When center crop is also on, the circle crop runs second, after CenterCrop.
     */
    public Builder setCircleCrop(boolean circleCrop) {
      this.circleCrop = circleCrop;
      return this;
    }

    /**
     * Nothing is validated here; a missing url and resource id, or a missing view, is reported
     * only when GlideImageLoader.loadImage runs.
     */
    public ImageConfigImpl build() {
      return new ImageConfigImpl(this);
    }
  }
}
