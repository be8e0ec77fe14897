package me.jessyan.armscomponent.commonsdk.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;

/**
 * Parameters that requests carry besides their own.
 */
public class RequestUtils {

    /** The signed common parameters (timespan, uuid, sign) as a URL query, e.g. "timespan=...&uuid=...&sign=...". */
    public static String getCommonParam() {
        Map<String, String> params = new LinkedHashMap<>();
        ZwtUtils.signParams(params);
        Uri.Builder query = new Uri.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.appendQueryParameter(e.getKey(), e.getValue());
        }
        return query.build().getEncodedQuery();
    }
}
