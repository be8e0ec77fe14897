package me.jessyan.armscomponent.commonservice.mine.bean;

/** A custom navigation entry of the unit: its label, icon and the web address it opens. */
public class DynamicUrlBean {
    private String label;
    private String ico;
    private String url;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
