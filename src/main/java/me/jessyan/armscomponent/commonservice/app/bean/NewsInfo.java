package me.jessyan.armscomponent.commonservice.app.bean;

/** One article of a newspaper: title, summary, when and where it appeared, its picture and its page. */
public class NewsInfo {
    private String title;
    private String content;
    private String timeStr;
    private String sourceStr;
    private String imgUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
