/*
 * Compresses the picked images with Luban and reports each result to the picture selector's
 * key/value listener, keyed by the source path. On success the value is the compressed file's
 * absolute path; on failure it is null.
 */
package me.jessyan.armscomponent.commonres.view.image;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class LubanCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener listener) {
        Luban.Builder builder = Luban.with(context);
        builder.load(list);
        // Luban leaves files under 800 KB uncompressed.
        builder.ignoreBy(800);
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Because && binds tighter than ||, this is true for a local image path or for any
                // path that is not a GIF. Only paths for which it returns true are compressed.
                return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path);
            }
        });
        builder.setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (listener != null) {
                    listener.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (listener != null) {
                    // A failed item still reports its source, with a null path, so the caller can
                    // tell which entry was not compressed.
                    listener.onCallback(source, null);
                }
            }
        });
        builder.launch();
    }
}
