/*
 * Shows download progress as a percentage bar and an "downloaded/total" size line, in a dialog
 * that can only be closed by its cancel button or by code. The caller feeds progress through
 * updateProgress. The last accepted byte counts are kept in fields, written to the saved state and
 * read back in onCreate, then applied again in onViewCreated, so a recreated dialog shows the same
 * progress. The cancel button tells the CancelListener and then dismisses.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.FileSizeFormatter;

public class FileDownloadDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView percentText;
    private TextView sizeText;

    /**
     * Byte counts from the last accepted update; a total of 0 means no progress has been shown
     * yet.
     */
    private long downloaded;
    private long total;
    private CancelListener cancelListener;

    /**
     * Forwards a dialog cancel to the listener, if one is set.
     */
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (this.cancelListener != null) {
            this.cancelListener.onCancel();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is made non-cancelable here, and onCreateDialog repeats this on the dialog
        // itself and also turns off closing by an outside touch.
        this.setCancelable(false);
        if (savedInstanceState != null) {
            this.downloaded = savedInstanceState.getLong("downloaded", 0L);
            this.total = savedInstanceState.getLong("total", 0L);
        }

    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = 17;
            window.setAttributes(params);
        }

        return dialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_dialog_file_download, container, false);
    }

    /**
     * The listener is not kept in the saved state, so a recreated dialog has none until
     * setCancelListener is called again.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("downloaded", this.downloaded);
        outState.putLong("total", this.total);
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Applied in onStart, once the dialog's window exists. The width is 80% of the
                // screen width, truncated, so 1080 px gives 864.
                int width = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.8);
                window.setLayout(width, -2);
                window.getDecorView();
            }
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        this.percentText = (TextView)view.findViewById(R.id.tv_progress);
        this.sizeText = (TextView)view.findViewById(R.id.tv_file_size);
        // A maximum of 100 lets updateProgress pass the percentage straight to the bar.
        this.progressBar.setMax(100);
        // Restores the progress kept across recreation; with no total yet, the layout's default
        // text stays.
        if (this.total > 0L) {
            this.updateProgress(this.downloaded, this.total);
        }

        View btnCancel = view.findViewById(R.id.btn_cancel);
        // The layout may omit the cancel button, in which case only code can close the dialog.
        if (btnCancel != null) {
            btnCancel.setOnClickListener((v) -> {
                if (this.cancelListener != null) {
                    this.cancelListener.onCancel();
                }

                this.dismiss();
            });
        }
    }

    public void updateProgress(long downloaded, long total) {
        // Updates arrive only while the fragment is added and total is positive; earlier or
        // zero-total calls are dropped and change no field. The multiply is done in long, so large
        // sizes don't overflow int, and the division truncates: 512000 of 2048000 gives 25, shown
        // as "25%".
        if (this.isAdded() && total > 0L) {
            this.downloaded = downloaded;
            this.total = total;
            int currentProgress = (int)(downloaded * 100L / total);
            this.progressBar.setProgress(currentProgress);
            this.percentText.setText(currentProgress + "%");
            String downloadedSize = FileSizeFormatter.formatSize(downloaded);
            String totalSize = FileSizeFormatter.formatSize(total);
            this.sizeText.setText(downloadedSize + "/" + totalSize);
        }

    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel();
    }
}
