package me.jessyan.armscomponent.commonres.view.image;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.h.d_2;
import com.luck.picture.lib.l.l;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.e_2;
import top.zibin.luban.h;

public class LubanCompressEngine implements com.luck.picture.lib.j.b_2 {
    @Override
    public void a(Context context, ArrayList<Uri> list, l listener) {
        e_2.b_2 builder = e_2.d(context);
        builder.a(list);
        builder.a(800);
        builder.a(new top.zibin.luban.a_2() {
            @Override
            public boolean a(String path) {
                // && binds tighter than ||, so this reads (n && !h) || !m: any path failing m
                // passes whatever n and h say.
                return d_2.n(path) && !d_2.h(path) || !d_2.m(path);
            }
        });
        builder.a(new h() {
            @Override
            public void onStart() {

            }

            @Override
            public void a(String source, File compressFile) {
                if (listener != null) {
                    listener.a(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void a(String source, Throwable e) {
                // On failure the listener still gets the source, with null as the result path.
                if (listener != null) {
                    listener.a(source, null);
                }
            }
        });
        builder.b();
    }
}
