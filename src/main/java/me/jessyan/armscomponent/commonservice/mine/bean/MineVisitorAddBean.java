package me.jessyan.armscomponent.commonservice.mine.bean;

/** One editable phone row of a visitor form: the text typed into it. */
public class MineVisitorAddBean {
    private String edit;

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }
}
