/* Stand-in for Tencent XG push (com.tencent.android.tpush), a vendor push service that is not rebuilt: the members this app calls. */
package com.tencent.android.tpush;

/** A notification the vendor has shown. */
public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final String customContent;

    XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
