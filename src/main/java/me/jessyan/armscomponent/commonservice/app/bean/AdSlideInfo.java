package me.jessyan.armscomponent.commonservice.app.bean;

/** One slide of the "more" page's banner: a picture, its title and the page a tap opens (may be empty). */
public class AdSlideInfo {
    private String title;
    private String imgUrl;
    private String targetUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
