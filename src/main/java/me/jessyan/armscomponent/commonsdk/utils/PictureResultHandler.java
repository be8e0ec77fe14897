package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.luck.picture.lib.l.l;
import com.luck.picture.lib.r.o;

public class PictureResultHandler implements com.luck.picture.lib.j.j {
    @Override
    public void a(Context ctx, String append, String compressPath, l call) {
        // Does nothing when no callback is supplied.
        if (call != null) {
            call.a(append, o.a(ctx, append, compressPath));
        }
    }
}
