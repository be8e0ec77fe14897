/*
 * News entry that a MarqueeView can display through IMarqueeItem and that carries a selection flag
 * through ISelect. Apart from TemplateId and isSelect, every field is a plain string kept by
 * simple accessors. The marquee text is the news title field, so an unset title yields a null
 * marquee message.
 */
package me.jessyan.armscomponent.commonservice.news.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

import me.jessyan.armscomponent.commonservice.commoninterface.ISelect;

public class NewsInfo implements IMarqueeItem, ISelect {

    private String ContentImage;
    private String CreateTime;
    private String Id;
    private String MediaType;
    private String NewsTitle;
    private String Source;
    /**
     * The only numeric field. It stays 0 when never set.
     */
    private int TemplateId;
    private String Url;
    /**
     * None of the data setters touch this flag. Only setSelect changes it, and it starts as false.
     */
    private boolean isSelect;

    public String getContentImage() {
        return ContentImage;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getId() {
        return Id;
    }

    public String getMediaType() {
        return MediaType;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public String getSource() {
        return Source;
    }

    public int getTemplateId() {
        return TemplateId;
    }

    public String getUrl() {
        return Url;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * IMarqueeItem hook that returns the NewsTitle field directly, the same value getNewsTitle
     * gives.
     */
    @Override
    public CharSequence marqueeMessage() {
        return NewsTitle;
    }

    public void setContentImage(String ContentImage) {
        this.ContentImage = ContentImage;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setMediaType(String MediaType) {
        this.MediaType = MediaType;
    }

    public void setNewsTitle(String NewsTitle) {
        this.NewsTitle = NewsTitle;
    }

    @Override
    public void setSelect(boolean b) {
        this.isSelect = b;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public void setTemplateId(int TemplateId) {
        this.TemplateId = TemplateId;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
