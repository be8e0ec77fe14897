/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the members this app calls. */
package me.jessyan.autosize.internal;

/** Marks an activity whose sizes are left as the system gives them. */
public interface CancelAdapt {
}
