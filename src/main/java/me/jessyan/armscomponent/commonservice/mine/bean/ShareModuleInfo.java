/*
 * Describes one share target by image resource id, title and type, and the nested TYPE and TITLE
 * classes hold matching constants under the same names. Nothing enforces that type holds a TYPE
 * value or that the title agrees with it.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

public class ShareModuleInfo {
    /**
     * 图片
     */
    private int imageResId;
    /**
     * 标题
     */
    private String title;
    /**
     * 类型
     */
    private String type;

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * TYPE values are Latin identifiers while TITLE holds display text; only QQ is identical in
     * both.
     */
    public static class TYPE {
        public static final String QQ = "QQ";
        public static final String SMS = "SMS";
        public static final String WECHAT = "Wechat";
        public static final String WECHATMOMENTS = "WechatMoments";
    }

    public static class TITLE {
        public static final String QQ = "QQ";
        public static final String SMS = "短信";
        public static final String WECHAT = "微信好友";
        public static final String WECHATMOMENTS = "微信朋友圈";
    }
}
