/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the members this app calls; there is no speech engine. */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

/**
 * The listening dialog. Without a speech engine on this host it opens, tells the user that speech input
 * is not available, and reports that to its listener as an error.
 */
public class RecognizerDialog extends Dialog {
    /** Code of "no engine available". */
    public static final int ERROR_ENGINE = 20999;
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setPadding(48, 48, 48, 48);
        text.setText("语音输入不可用");
        setContentView(text);
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onError(new SpeechError(ERROR_ENGINE, "本机没有语音识别引擎"));
        }
    }
}
