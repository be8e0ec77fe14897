/*
 * Implements the picture selector's Uri-to-file engine. It copies the given path into the app
 * sandbox and reports the sandbox path through the callback, keyed by append. With a null callback
 * nothing is copied.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public class PictureResultHandler implements UriToFileTransformEngine {
    @Override
    public void onUriToFileAsyncTransform(Context ctx, String append, String compressPath, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            call.onCallback(append, SandboxTransformUtils.copyPathToSandbox(ctx, append, compressPath));
        }
    }
}
