/*
 * Groups independent static helpers: an app-signature check, installed-app checks, dark-mode
 * detection, date and file-size formatting, URL query extraction, file-name lookup for a Uri, file
 * copying and password rules. The methods share no state and can be called in any order.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtils {

    private static final TypedValue TYPED_VALUE = new TypedValue();

    public static boolean isSignatureValid(Context context) {
        try {
            // Any exception, including the package not being found, is caught below and gives
            // false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;

            if (signs != null) {
                if (signs.length == 0) {
                    return false;
                }

                for (Signature sign : signs) {
                    // Each signature's character form is hashed with String.hashCode and written
                    // as lowercase hex by Integer.toHexString. The check passes as soon as any
                    // signature's hash matches the fixed value, compared ignoring case.
                    if ("f1153071".equalsIgnoreCase(Integer.toHexString(sign.toCharsString().hashCode()))) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Tests whether some activity can handle a VIEW intent for that scheme URI; it does not
        // look up a package name.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public static boolean isDarkMode(Context paramContext) {
        boolean bool = false;
        // Masking uiMode with 0x30 keeps only the night-mode bits of the configuration, and 32
        // (0x20) is the value meaning night mode is on.
        boolean isNightModeEnable = (paramContext.getResources().getConfiguration().uiMode & 0x30) == 32;
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        // The AppCompat default mode wins over the system setting. Only MODE_NIGHT_FOLLOW_SYSTEM
        // consults the configuration, and among the other modes only MODE_NIGHT_YES gives true;
        // MODE_NIGHT_UNSPECIFIED, for example, gives false.
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            if (isNightModeEnable) {
                bool = true;
            }
        } else {
            if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                bool = true;
            }
        }
        return bool;
    }

    public static boolean isWeChatInstalled(Context context) {
        // Lists every installed package and scans the whole list for the exact package name; the
        // loop keeps running after a match.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        boolean hasInstalled = false;
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    hasInstalled = true;
                }
            }
        }
        return hasInstalled;
    }

    public static String formatDate(String srcDate, String oldPattern, String newPattern) {
        // A blank old pattern falls back to the default. A blank srcDate returns "", and a srcDate
        // that cannot be parsed is returned unchanged. The new pattern's default is applied only
        // after parsing succeeds.
        oldPattern = TextUtils.isEmpty(oldPattern) ? "yyyy-MM-dd HH:mm:ss" : oldPattern;
        String dstDate;

        if (TextUtils.isEmpty(srcDate)) {
            dstDate = "";
        } else {
            Date date = TimeUtils.string2Date(srcDate, new SimpleDateFormat(oldPattern, Locale.getDefault()));
            if (date != null) {
                newPattern = TextUtils.isEmpty(newPattern) ? "yyyy/MM/dd" : newPattern;
                dstDate = TimeUtils.date2String(date, new SimpleDateFormat(newPattern, Locale.getDefault()));
            } else {
                dstDate = srcDate;
            }
        }


        return dstDate;
    }

    public static String formatFileSize(long fileLength) {
        // A negative length returns a fixed message string instead of a size.
        if (fileLength < 0) return "shouldn't be less than zero!";
        String result;
        // Units step by 1024. For example, 1536 gives 1536 / 1024 = 1.5, shown as "1.500KB", and
        // 500 gives "500.000B". The decimal separator follows the default locale.
        if (fileLength < 1024) {
            result = String.format(Locale.getDefault(), "%.3fB", (double) fileLength);
        } else if (fileLength < 1048576) {
            result = String.format(Locale.getDefault(), "%.3fKB", fileLength * 1.0 / 1024);
        } else if (fileLength < 1073741824) {
            result = String.format(Locale.getDefault(), "%.3fMB", fileLength * 1.0 / (1024 * 1024));
        } else {
            // 1024*1024*1024 equals 1073741824 and still fits in an int. The division is done in
            // double because fileLength * 1.0 is a double.
            result = String.format(Locale.getDefault(), "%.3fGB", fileLength * 1.0 / (1024 * 1024 * 1024));
        }
        return result;
    }

    public static String getUrlParam(String url, String name) {
        // The appended "&" lets the last parameter match the same trailing-& pattern as the
        // others.
        url = url + "&";
        // The name is inserted into the pattern unescaped, so regex metacharacters in it act as
        // pattern syntax; a "#" right after ? or & is allowed. Example: "p?a=1&b=x%20y" with name
        // "b" becomes "p?a=1&b=x%20y&" and matches "&b=x%20y&". Splitting on the first "=" and
        // dropping the "&" leaves "x%20y", which decodes to "x y".
        String pattern = "(\\?|&){1}#{0,1}" + name + "=[^#&]*(&{1})";
        Matcher matcher = Pattern.compile(pattern).matcher(url);
        String param = "";
        if (matcher.find()) {
            String match = matcher.group(0);
            String result[] = match.split("=", 2);
            try {
                param = URLDecoder.decode(result[1].replace("&", ""), StandardCharsets.UTF_8.toString());
                return param;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return "";
        }
        // The results differ by case: null means the parameter was not found, while "" comes from
        // the decoding catch path.
        return null;
    }

    public static String getFileName(@NonNull Context context, Uri uri) {
        String result = "";
        String scheme = uri.getScheme();
        // A file URI uses its last path segment, and a content URI uses the DISPLAY_NAME column of
        // the first row. Any other scheme, or a failed lookup, leaves the result "".
        if ("file".equals(scheme)) {
            result = uri.getLastPathSegment();
        } else if ("content".equals(scheme)) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the column is absent, and moveToFirst is
                    // false for an empty cursor; either case leaves the result "".
                    if (index >= 0 && cursor.moveToFirst()) {
                        result = cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return result;
    }

    public static void copyFile(File src, File dst) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            fileInputStream = new FileInputStream(src);
            // Opening the destination stream truncates an existing dst file before any copying
            // starts.
            fileOutputStream = new FileOutputStream(dst);
            inputChannel = fileInputStream.getChannel();
            outputChannel = fileOutputStream.getChannel();
            // Copies the whole source in one call from position 0. An IOException here is printed
            // and swallowed, so the caller gets no failure signal.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing happens only when the source stream opened. An IOException while closing is
            // rethrown unchecked, unlike errors during the copy.
            if (fileInputStream != null) {
                try {
                    try {
                        fileInputStream.close();
                        if (inputChannel != null) inputChannel.close();
                    } finally {
                        if (fileOutputStream != null) fileOutputStream.close();
                        if (outputChannel != null) outputChannel.close();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static boolean isValidPassword(String password) {
        //Check if password contains [ or ]
        if (password.contains("[") || password.contains("]")) {
            return false;
        }
        //Regex to check valid password
        String regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*()_\\-+={}\\\\|;:'\",.<>/?]).{12,}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }
}
