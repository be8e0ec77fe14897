/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

import java.util.List;

/** The outcome of a selection: the accepted files, or why none were. */
public interface FileSelectCallBack {
    void onSuccess(List<FileSelectResult> results);

    void onError(Throwable e);
}
