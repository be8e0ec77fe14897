/* Stand-in for Tencent XG push (com.tencent.android.tpush), a vendor push service that is not rebuilt: the members this app calls. */
package com.tencent.android.tpush;

/** A message the app handles itself (no notification is shown by the vendor). */
public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;

    XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
