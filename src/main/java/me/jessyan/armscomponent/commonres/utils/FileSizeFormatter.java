/*
 * Formats a byte count in 1024 steps with one decimal, for example 1023 as 1023B and 1536 as
 * 1.5KB; String.format uses the default locale's decimal separator.
 */
package me.jessyan.armscomponent.commonres.utils;

public class FileSizeFormatter {

    public static  String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size >= 1024 && size < 1024 * 1024) {
            return String.format("%.1fKB", size / 1024f);
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            return String.format("%.1fMB", size / (1024f * 1024f));
        } else {
            return String.format("%.1fGB", size / (1024f * 1024f * 1024f));
        }
    }

}
