/*
 * Holds app-wide constants and static helpers: server addresses taken from stored preferences,
 * checks on which server is in use, local folders, two preference-backed settings, request signing
 * with a per-device id, AES decryption and URL completion. The fields are implicitly public static
 * final and are computed once, when the interface is first initialized. Later changes to AppPrefs
 * therefore do not reach baseUrl, helpUrl or crmUrl. Several helpers read AppPrefs or
 * BaseUrlHolder.baseUrl on every call, so their answers do follow the current settings.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseApplication;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import me.jessyan.armscomponent.commonsdk.http.BaseUrlHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public interface ZwtUtils {

    String baseUrl = AppPrefs.getServiceUrlAndPort();
    Boolean debugEnabled = true;
    String helpUrl = baseUrl+"/Home/help";
    /**
     * Runs once, while crmUrl is initialized; isProduction, as it stands at that moment, picks one
     * of two fixed addresses.
     */
    private static String buildCrmUrl()
    {
        String url = baseUrl +"/Home/Case";
        if (isProduction())
        {
            url = "http://newbee.devhost.example/crmview/mobile?";
        } else
        {
            url = "http://admin.govportal.example/crmview/mobile?";
        }


        return url;
    }
    String crmUrl = buildCrmUrl();
    private static String[] buildPreviewExtensions()
    {
        String mDirectoryRegPath = AppPrefs.getAreaUrl()+"/Html/guide/register.html";
        String mDirectoryIntroPath = AppPrefs.getAreaUrl()+"/Html/guide/intro.html";

        return new String[] {
                "xls",
                "xlsx",
                "pdf","PDF",
                "ppt",
                "pptx",
                "jar",
                "zip",
        };
    }
    /**
     * pdf is listed in both lower and upper case; the other extensions appear only in lower case.
     */
    String [] previewExtensions = buildPreviewExtensions();

    /**
     * get image dir
     */
    static String getImageDir() {
        return getOrCreateDir("zwt/image");
    }

    /**
     * get log dir
     */
    static String getLogDir() {
        return getOrCreateDir("zwt/log");
    }

    /**
     * get or create local dir
     */
    static String getOrCreateDir(String subDirName) {
        // Builds the folder under the public Downloads directory. An existing folder is returned
        // as is, and if mkdirs fails the app's external cache root is returned instead, without
        // the subfolder name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"+subDirName);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return BaseApplication.getAppContext().getExternalCacheDir().getAbsolutePath();
            }
        }
        return file.getAbsolutePath();
    }

    static boolean isLargeScreen(Context context)
    {
        boolean isBigScreenDevice = false;

        // Masks the screen-size bits, so LARGE and XLARGE count as large and SMALL and NORMAL do
        // not.
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            isBigScreenDevice = true;
        }
        return isBigScreenDevice;
    }

    static void setFileSaveOption(Context context, boolean useExternal)
    {
        // Shares its preference file and key with getFileSaveOption; until a value is set, the
        // option reads false.
        SharedPreferences sharedPreferences = context.getSharedPreferences("zwt_file_save_option_prefs",
                Context.MODE_PRIVATE);

        sharedPreferences.edit().putBoolean("zwt_file_save_option", useExternal).apply();
    }

    static boolean getFileSaveOption(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zwt_file_save_option_prefs",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("zwt_file_save_option", false);
    }

    static boolean isProxyEnabled()
    {
        // Returns false on production or when not on Wi-Fi before the JVM proxy properties are
        // read; otherwise the result is true only when a proxy host is set and a port was found, a
        // missing port being read as -1.
        if (isProduction())
        {
            return false;
        }
        if (!NetworkUtils.isConnected() || !NetworkUtils.isWifiConnected())
        {
            return false;
        }
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        return (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1);
    }

    static boolean isExemptCode(String bookId)
    {
        // An empty bookId falls back to the current book id in AppPrefs; the result is true only
        // for two fixed codes.
        String accountCode = AppPrefs.getCurBookId();
        if (TextUtils.isEmpty(bookId))
        {
            bookId = accountCode;
        }
        return "7073".equals(bookId) ||
                "108208".equals(bookId);
    }

    static String fixUrl(String url)
    {
        // Null or empty input comes back unchanged. Drawable and /storage paths are left alone,
        // and anything starting with http gets #url_ignore appended. Any other value not already
        // starting with the base URL gets it prefixed, so img/a.png becomes baseUrl + img/a.png.
        if (!TextUtils.isEmpty(url))
        {
            if (url.startsWith("drawable://"))
            {
                return url;
            }
            if (url.startsWith("/storage"))
            {
                return url;
            }
            if (url.startsWith("http"))
            {
                return url + "#url_ignore";
            }else if(!url.startsWith(BaseUrlHolder.baseUrl))
            {
                url = BaseUrlHolder.baseUrl + url;
            }
        }
        return url;
    }

    public static void signParams(Map<String, String> params)
    {
        String week[] = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",};
        // The signature combines the current time in milliseconds, the stored device id and the
        // English name of tomorrow's weekday.
        Calendar cal = Calendar.getInstance();
        String timestamp = "" + cal.getTimeInMillis();
        String uuid = getDeviceId();

        // On a Saturday this yields DAY_OF_WEEK 1, Sunday, so week[0] is used; the clamps keep the
        // index within 0..6.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        int addedDay = cal.get(Calendar.DAY_OF_WEEK);
        if (addedDay < 1)
        {
            addedDay = 1;
        }

        if (addedDay > 7)
        {
            addedDay = 7;
        }

        String fixedDay = week[addedDay - 1];

        // The three parts are concatenated, reversed character by character, MD5-hashed and
        // upper-cased, so the same three values always give the same sign.
        String sign = EncryptUtils.encryptMD5ToString(
                new StringBuffer(timestamp).append(uuid).append(fixedDay).reverse().toString()
        ).toUpperCase();

        // Any entries already under these three keys in params are overwritten.
        params.put("timespan", timestamp);
        params.put("uuid", uuid);
        params.put("sign", sign);
    }

    static boolean isProduction()
    {
        {

            // True unless the area URL contains one fixed host name; AppPrefs is read on every
            // call.
            if (AppPrefs.getAreaUrl().contains("api.govportal.example"))
            {
                return false;
            }
        }
        return true;
    }
    static boolean isDevServer()
    {
        return BaseUrlHolder.baseUrl.contains("http://project.devhost.example")||
                BaseUrlHolder.baseUrl.contains("http://203.0.113.10")||
                BaseUrlHolder.baseUrl.contains("http://192.168.2.36:9201");
    }
    static boolean isTestServer()
    {
        // Both of its hosts are also checked by isDevServer, so any base URL that passes here
        // passes there too.
        return BaseUrlHolder.baseUrl.contains("http://project.devhost.example")||
                BaseUrlHolder.baseUrl.contains("http://192.168.2.36:9201");
    }
    static List<Map<String, Object>> getCachedRecords()
    {
        String areaList = AppPrefs.getAreaList();
        // An empty stored list, or JSON that parses to null, gives a new empty list; each call
        // parses the stored JSON again.
        if (!TextUtils.isEmpty(areaList))
        {
            final Type hashmapType = new TypeToken<List<Map<String, String>>>()
            {
            }.getType();
            List<Map<String, Object>> list = GsonUtils.fromJson(areaList, hashmapType);
            return (list != null ? list : new ArrayList<>());
        } else
        {
            return new ArrayList<>();
        }
    }

    // 使用固定密钥解密
    static String decrypt(String entry)
    {
        return decryptAes(entry, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_");
    }

    /**
     * 解密
     */
    static String decryptAes(String entry, String publicKey, String initVec)
    {
        try
        {
            // AES needs the key's ASCII bytes to be 16, 24 or 32 long and the IV to be 16 bytes,
            // otherwise init throws; the IV bytes use the platform's default charset.
            byte[] raw = publicKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            IvParameterSpec iv = new IvParameterSpec(initVec.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // The input is Base64 text: it is decoded, then decrypted, and the plain bytes are
            // read as UTF-8.
            byte[] original = cipher.doFinal(android.util.Base64.decode(entry, android.util.Base64.DEFAULT));

            return new String(original, "utf-8");
        } catch (Exception ex)
        {
            // Any failure, from a bad key to malformed Base64, is only printed, and the caller
            // gets entry back as it was.
            ex.printStackTrace();
        }
        return entry;
    }
    static void updateCacheFileName(Context context)
    {
        // Twelve digits, two each for year, month, day, hour, minute and second; getCacheFileName
        // returns an empty string until this has run once.
        String cacheFile = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date());
        SharedPreferences sharedPreferences = context.getSharedPreferences("zwt_cache_prefs",Context.MODE_PRIVATE );
        sharedPreferences.edit().putString("zwt_cache_file",cacheFile).apply();
    }
    static String getCacheFileName(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zwt_cache_prefs",Context.MODE_PRIVATE );
        return sharedPreferences.getString("zwt_cache_file","");
    }

    /**
     * 签名使用的设备 ID
     */
    static String getDeviceId() {
        // Computed once and then kept in AppPrefs, so later calls return the stored value even if
        // the device properties change.
        String uuid = AppPrefs.getZwtDeviceUniqueCode();
        if (!TextUtils.isEmpty(uuid))
        {
            return uuid;
        }
        // The radio version is followed by one digit per Build field, its length mod 10, because
        // string concatenation turns each int into decimal text; that string is MD5-hashed, and
        // the Android id is appended after the hash, unhashed.
        uuid = EncryptUtils.encryptMD5ToString(Build.getRadioVersion()
                    + Build.BOARD.length() % 10 + Build.BOOTLOADER.length() % 10
                    + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10 + Build.FINGERPRINT.length() % 10 + Build.HARDWARE.length() % 10
                    + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                    + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                    + Build.USER.length() % 10) + AppPrefs.getZwtAndroidId();
        AppPrefs.setZwtDeviceUniqueCode(uuid);

        return uuid;
    }

    /**
     * The value of the query parameter name in url, decoded, or "" when url has none.
     */
    static String getParameter(String url, String name)
    {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name))
        {
            return "";
        }
        String value = android.net.Uri.parse(url).getQueryParameter(name);
        return value == null ? "" : value;
    }

}
