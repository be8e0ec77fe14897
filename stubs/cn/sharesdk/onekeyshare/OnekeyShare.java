/* Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare), a vendor service that is not rebuilt: the members this app calls. It calls no vendor. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/** The content of one share; showing it shares nothing, as no vendor platform is reachable. */
public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String site;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    private Bitmap imageData;

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
    }

    public void disableSSOWhenAuthorize() {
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

    public void show(Context context) {
    }
}
