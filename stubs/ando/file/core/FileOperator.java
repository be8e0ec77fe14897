/* Stand-in for the ando file operator (ando.file.core), which no registry serves: the members this app calls. */
package ando.file.core;

import android.app.Application;

/** Holds the application that the file selector works in. */
public final class FileOperator {
    private static Application application;
    private static boolean debug;

    private FileOperator() {
    }

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }
}
