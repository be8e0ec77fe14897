/* Stand-in for the ZXing scanner library (com.uuzuche.lib_zxing), which no registry serves: the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The scanner screen: the layout set by {@link CodeUtils#setFragmentArgs} around the camera. The camera
 * is a device: this stand-in's camera sees the picture whose path the setting standin.camera.picture
 * names, and decodes it when the fragment shows; without one it sees nothing.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        this.analyzeCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layout == 0 ? new FrameLayout(inflater.getContext()) : inflater.inflate(layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        String picture = System.getProperty("standin.camera.picture");
        if (picture == null || analyzeCallback == null) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(picture);
        String text = frame == null ? null : CodeUtils.decode(frame);
        if (text == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
    }
}
