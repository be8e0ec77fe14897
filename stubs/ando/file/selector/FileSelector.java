/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick documents with the system picker and checks what comes back: the count
 * against the limits and each file's kind against the options; the accepted files go to the
 * callback, a refusal to its onError with the reason.
 */
public class FileSelector {
    private final Builder builder;

    private FileSelector(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context, Fragment fragment) {
        return new Builder(context, fragment);
    }

    /** Hands the picker's answer over; answers to other requests are left alone. */
    public void obtainResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != builder.requestCode || builder.callBack == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.size() < builder.minCount) {
            builder.callBack.onError(new IllegalStateException("至少选择" + builder.minCount + "个文件"));
            return;
        }
        if (uris.size() > builder.maxCount) {
            builder.callBack.onError(new IllegalStateException(builder.maxCountTip));
            return;
        }
        List<FileSelectResult> results = new ArrayList<>();
        for (Uri uri : uris) {
            String name = uri.getLastPathSegment();
            long size = 0;
            try (Cursor c = builder.context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int s = c.getColumnIndex(OpenableColumns.SIZE);
                    name = n >= 0 ? c.getString(n) : name;
                    size = s >= 0 ? c.getLong(s) : 0;
                }
            } catch (RuntimeException e) {
                // no provider answers for this address: keep its last segment as the name
            }
            if (!accepted(name)) {
                builder.callBack.onError(new IllegalStateException("不支持的文件类型：" + name));
                return;
            }
            results.add(new FileSelectResult(uri, builder.context.getContentResolver().getType(uri), size));
        }
        builder.callBack.onSuccess(results);
    }

    private boolean accepted(String name) {
        if (builder.options.isEmpty()) {
            return true;
        }
        for (FileSelectOptions o : builder.options) {
            if (o.getFileType() == null || o.getFileType().matches(name)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final Context context;
        private final Fragment fragment;
        private int maxCount = Integer.MAX_VALUE;
        private String maxCountTip = "";
        private int minCount;
        private String[] mimeTypes = {"*/*"};
        private int requestCode;
        private final List<FileSelectOptions> options = new ArrayList<>();
        private FileSelectCallBack callBack;

        Builder(Context context, Fragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        public Builder setMaxCount(int maxCount, String tip) {
            this.maxCount = maxCount;
            this.maxCountTip = tip;
            return this;
        }

        public Builder setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public Builder setExtraMimeTypes(String... mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder applyOptions(FileSelectOptions... options) {
            for (FileSelectOptions o : options) {
                this.options.add(o);
            }
            return this;
        }

        public Builder callback(FileSelectCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        /** Opens the system document picker and returns the selector that reads its answer. */
        public FileSelector choose() {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
            return new FileSelector(this);
        }
    }
}
