/* Stand-in for ShareSDK (cn.sharesdk), a vendor share service no registry serves: a plain stand-in that calls no vendor. */
package cn.sharesdk.framework;

/** Hands out the share platforms by name ("Wechat", "WechatMoments", "QQ"...). */
public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
