package me.jessyan.armscomponent.commonservice.mine.bean;

/** The answer of the visitor service's unread count: how many visit requests of the user are not handled yet. */
public class VisitManagerServiceBean {
    private int visitListNotCount;

    public int getVisitListNotCount() {
        return visitListNotCount;
    }

    public void setVisitListNotCount(int visitListNotCount) {
        this.visitListNotCount = visitListNotCount;
    }
}
