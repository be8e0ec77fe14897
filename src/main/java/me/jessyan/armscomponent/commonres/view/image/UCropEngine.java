/*
 * Starts a uCrop session for one source image, writing to destination, with dataSource passed
 * through to UCrop.of. It gives uCrop a Glide-backed UCropImageEngine, so the crop screen loads
 * pictures either into an ImageView or as a sized Bitmap handed to a callback. The crop result
 * comes back to the calling fragment under requestCode.
 */
package me.jessyan.armscomponent.commonres.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonsdk.utils.ContextUtils;

public class UCropEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment currentFragment, Uri source, Uri destination, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(source, destination, dataSource);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Contexts that ContextUtils judges invalid are skipped before Glide.with is
                // called on them.
                if (ContextUtils.isContextInvalid(context)) {
                    return;
                }
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // The Uri is decoded straight to a Bitmap at maxWidth x maxHeight and handed to
                // call rather than to an ImageView.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // requireActivity() throws IllegalStateException if the fragment is not attached. The crop
        // result is delivered to currentFragment under requestCode.
        uCrop.start(currentFragment.requireActivity(), currentFragment, requestCode);
    }
}
