/*
 * Streams a file picked by the user into an OkHttp request body. It reads the bytes through the
 * content resolver at the time of writing, and takes the length and media type from the selection
 * result.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import ando.file.selector.FileSelectResult;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body whose bytes are read through the ContentResolver from fileSelectResult.getUri().
 */
public class FileRequestBody extends RequestBody {
    private FileSelectResult fileSelectResult;
    private Context context;

    public FileRequestBody(Context context, FileSelectResult fileSelectResult) {
        this.fileSelectResult = fileSelectResult;
        this.context = context;
    }

    @Override
    public long contentLength() throws IOException {
        // OkHttp uses this length to frame the request, so the size reported by the selection must
        // equal the number of bytes that writeTo streams.
        return fileSelectResult.getFileSize();
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a MIME string it cannot parse, and then the body is sent
        // without a content type.
        return MediaType.parse(fileSelectResult.getMimeType());
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream inputStream = null;
        Source source = null;
        try {
            // A new stream is opened on every writeTo call, so the body can be written again if
            // the request is retried. openInputStream throws if the Uri can no longer be opened.
            inputStream = context.getContentResolver().openInputStream(fileSelectResult.getUri());
            source = Okio.source(inputStream);
            sink.writeAll(source);
        } finally {
            // The finally block closes both the stream and its Okio wrapper even when writeAll
            // fails. closeQuietly ignores null, which covers a failed open.
            Util.closeQuietly(inputStream);
            Util.closeQuietly(source);
        }
    }
}
