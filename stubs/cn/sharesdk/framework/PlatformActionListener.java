/* Stand-in for ShareSDK (cn.sharesdk), a vendor share service no registry serves: a plain stand-in that calls no vendor. */
package cn.sharesdk.framework;

import java.util.HashMap;

/** How a share ended. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
