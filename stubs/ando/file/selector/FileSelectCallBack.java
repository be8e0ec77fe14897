/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

import java.util.List;

/** The files the user picked, or why none were taken. */
public interface FileSelectCallBack {
    void onSuccess(List<FileSelectResult> results);

    void onError(Throwable e);
}
