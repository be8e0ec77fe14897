/* Stand-in for Tencent XG push (com.tencent.android.tpush), a vendor push service that is not rebuilt: the members this app calls. */
package com.tencent.android.tpush;

/** A vendor notification that the user opened or cleared; activity names the screen it asks for, if any. */
public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;
    private final String title;
    private final String content;
    private final String customContent;
    private final int actionType;
    private final String activityName;

    XGPushClickedResult(String title, String content, String customContent, int actionType, String activityName) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
        this.activityName = activityName;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + "]";
    }
}
