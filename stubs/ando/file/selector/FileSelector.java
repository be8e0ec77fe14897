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
 * Lets the user pick files with the system's document picker and hands back the ones that fit: at
 * most the allowed count, and only of the accepted kinds when options name any.
 */
public final class FileSelector {
    private final Builder builder;

    private FileSelector(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Activity activity, Fragment fragment) {
        return new Builder(activity, fragment);
    }

    /** Takes the picker's answer for this selection's request code; other answers are left alone. */
    public void obtainResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != builder.requestCode || resultCode != Activity.RESULT_OK || data == null) {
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
        if (builder.callback == null) {
            return;
        }
        if (uris.size() > builder.maxCount) {
            builder.callback.onError(new Throwable(builder.maxCountTip));
            return;
        }
        List<FileSelectResult> results = new ArrayList<>();
        Context context = builder.activity;
        for (Uri uri : uris) {
            String name = uri.getLastPathSegment();
            long size = 0;
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int s = c.getColumnIndex(OpenableColumns.SIZE);
                    name = n >= 0 ? c.getString(n) : name;
                    size = s >= 0 ? c.getLong(s) : 0;
                }
            }
            if (!accepted(name)) {
                builder.callback.onError(new Throwable("不支持的文件类型: " + name));
                return;
            }
            results.add(new FileSelectResult(uri, context.getContentResolver().getType(uri), size));
        }
        builder.callback.onSuccess(results);
    }

    private boolean accepted(String name) {
        if (builder.options == null || builder.options.length == 0) {
            return true;
        }
        for (FileSelectOptions o : builder.options) {
            if (o.getFileType() == null || o.getFileType().matches(name)) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private int maxCount = Integer.MAX_VALUE;
        private String maxCountTip;
        private String[] mimeTypes;
        private int requestCode;
        private FileSelectOptions[] options;
        private FileSelectCallBack callback;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity != null ? activity : fragment.requireActivity();
            this.fragment = fragment;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMaxCount(int maxCount, String tip) {
            this.maxCountTip = tip;
            return setMaxCount(maxCount);
        }

        public Builder setMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder applyOptions(FileSelectOptions[] options) {
            this.options = options;
            return this;
        }

        public Builder callback(FileSelectCallBack callback) {
            this.callback = callback;
            return this;
        }

        /** Opens the picker; its answer comes back through onActivityResult to {@link #obtainResult}. */
        public FileSelector choose() {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeTypes != null && mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes != null && mimeTypes.length > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            return new FileSelector(this);
        }
    }
}
