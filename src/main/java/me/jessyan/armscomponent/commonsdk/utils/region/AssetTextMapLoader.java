/*
 * Reads a text asset, named by a subclass, into a map and hands that map to the PinyinMapDict base
 * through mapping(). Each line's second whitespace-separated token becomes a key, and its first
 * token, split at apostrophes, becomes the value. Loading runs once, inside the constructor.
 */
package me.jessyan.armscomponent.commonsdk.utils.region;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 文本遍历加载
 *
 */
public abstract class AssetTextMapLoader extends PinyinMapDict {

    final Context appContext;
    final Map<String, String[]> codeMap;

    public AssetTextMapLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.codeMap = new HashMap<>();
        // getAssetFileName runs here, before any subclass field initializer or constructor body,
        // so overrides must not rely on subclass instance state.
        this.loadData();
    }

    protected abstract String getAssetFileName();

    private void loadData() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(getAssetFileName())));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String[] strs = line.split("\\s+");
                // Only lines with exactly two tokens count; leading spaces add an empty first
                // token, so such a line is skipped. For "a'b x", key x maps to [a, b], and a
                // repeated key keeps the later line.
                if (strs != null && strs.length == 2) {
                    String[] ss = strs[0].split("'");
                    codeMap.put(strs[1], ss);
                }
            }
        } catch (IOException e) {
            // A read failure leaves the map holding whatever lines were parsed before it.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Map<String, String[]> mapping() {
        return this.codeMap;
    }
}
