/* Stand-in for ShareSDK (cn.sharesdk), a vendor share service no registry serves: a plain stand-in that calls no vendor. */
package cn.sharesdk.framework;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;

/**
 * One share target. Sharing hands the text and link to the target's own app with a send intent when
 * that app is on the device, and reports an error when it is not.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The package of the app that a platform shares through. */
    String clientPackage() {
        return name.startsWith("Wechat") ? "com.tencent.mm" : "QQ".equals(name) ? "com.tencent.mobileqq" : name;
    }

    public void share(ShareParams params) {
        String pkg = clientPackage();
        try {
            Utils.getApp().getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(pkg).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.text + "\n" + params.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(send);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    /** What is shared: title, text, link and picture. */
    public static class ShareParams {
        int shareType;
        String title;
        String titleUrl;
        String text;
        String url;
        String site;
        String siteUrl;
        String imageUrl;
        String imagePath;
        Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
