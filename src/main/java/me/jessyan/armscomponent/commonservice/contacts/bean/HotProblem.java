package me.jessyan.armscomponent.commonservice.contacts.bean;

/** A help entry on the contacts tab: its title, the page it opens, and its tag ("热点问题" or an opened service). */
public class HotProblem {
    private String title;
    private String url;
    private String tagName;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTagName() {
        return tagName;
    }
}
