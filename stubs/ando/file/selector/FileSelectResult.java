/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

import android.net.Uri;

/** One file that the user picked: where it is, its type and its size in bytes. */
public class FileSelectResult {
    private final Uri uri;
    private final String mimeType;
    private final long fileSize;

    public FileSelectResult(Uri uri, String mimeType, long fileSize) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.fileSize = fileSize;
    }

    public Uri getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }
}
