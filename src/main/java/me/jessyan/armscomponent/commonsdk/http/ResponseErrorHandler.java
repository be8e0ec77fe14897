/*
 * Maps a failed request's throwable to a short user message, or to navigation instead of a toast
 * for business errors with code "-1". Network, HTTP and parse failures are matched by type, and
 * for RuntimeException wrappers the cause is inspected. A ResultException, whether wrapped, direct
 * or inside a CompositeException, supplies the server message. Code "-1" sends control to
 * navigateToLogin, going through handleRegionError first when the exception carries a request URL;
 * both read AppPrefs, and handleRegionError also reads cached region records. A toast, if any, is
 * shown once at the end.
 */
package me.jessyan.armscomponent.commonsdk.http;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

public class ResponseErrorHandler implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {

        // Cleared only by a code "-1" business error, which replaces the toast with navigation.
        boolean needToast = true;
        // Kept when no branch matches, e.g. a RuntimeException whose cause is none of the types
        // checked below.
        String message = "未知错误";
        if (t instanceof ConnectException) {
            message = "网络不可用";
        } else if (t instanceof UnknownHostException) {
            message = "访问网络失败";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            message = getHttpErrorMessage(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            message = "数据解析错误";
        } else if (t instanceof RuntimeException) {
            if (t.getCause() instanceof SocketTimeoutException) {
                message = "请求网络超时";
            } else if (t.getCause() instanceof ResultException) {
                //服务端返回的业务错误
                ResultException exception = (ResultException) t.getCause();
                message = exception.msg;
                String code = exception.code;
                String requestUrl = exception.requestUrl;
                if (code.equals("-1")) {
                    needToast = false;
                    if(TextUtils.isEmpty(requestUrl)){
                        navigateToLogin();
                    }else {
                        handleRegionError(requestUrl);
                    }
                }
            } else if (t.getCause() instanceof ConnectException) {
                message = "网络不可用";
            } else if (t.getCause() instanceof UnknownHostException) {
                message = "访问网络失败";
            } else if (t instanceof CompositeException) {
                CompositeException throwApi = (CompositeException) t;
                boolean hasResultException = false;
                // Every ResultException in the list is processed, so the last one's message wins,
                // and each code "-1" cause runs its own navigation step.
                for (Throwable cause : throwApi.getExceptions()) {
                    if (cause instanceof ResultException) {
                        hasResultException = true;
                        ResultException exception = (ResultException) cause;
                        message = exception.msg;
                        String code = exception.code;
                        String requestUrl = exception.requestUrl;
                        if (code.equals("-1")) {
                            needToast = false;
                            if(TextUtils.isEmpty(requestUrl)){
                                navigateToLogin();
                            }else {
                                handleRegionError(requestUrl);
                            }
                        }
                    }
                }
                if (!hasResultException) {
                    // With no business error, the first collected exception's message is shown,
                    // falling back to a generic text when it is null or empty.
                    Throwable throwable = throwApi.getExceptions().get(0);
                    String msg = throwable.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        message = "未知异常";
                    } else {
                        message = msg;
                    }
                }
            }
        } else if (t instanceof ResultException) {
            //服务端返回的业务错误
            ResultException exception = (ResultException) t;
            message = exception.msg;
            String code = exception.code;
            String requestUrl = exception.requestUrl;
            if (code.equals("-1")) {
                needToast = false;
                if(TextUtils.isEmpty(requestUrl)){
                    navigateToLogin();
                }else {
                    handleRegionError(requestUrl);
                }
            }
        }
        if (needToast) {
            ToastUtils.showShort(message);
        }

    }

    /**
     * Posts a ValueHolder carrying 30004 under the tag "mine/page" only when AppPrefs reports all
     * servers invalid. Otherwise nothing happens, and since the caller has already suppressed the
     * toast, the user sees nothing.
     */
    private void navigateToLogin() {
        if (AppPrefs.isZwtAllServerInvalid()) {
            ValueHolder vals = new ValueHolder(30004);
            EventBus.getDefault().post(vals, "mine/page");
        }
    }

    /**
     * Decides whether a code "-1" from requestUrl should lead to login. With no cached region
     * records it does nothing. Without a record whose AreaKey is "LY" (case-insensitive) it always
     * calls navigateToLogin. With such a record it does so only when requestUrl starts with the
     * stored area URL: a stored prefix P matches a request to P + "/user", while a failure on any
     * other base is ignored.
     */
    private void handleRegionError(String requestUrl) {
        List<Map<String, Object>> regionRecord = ZwtUtils.getCachedRecords();
        if (regionRecord == null || regionRecord.isEmpty()) {
            return;
        }
        boolean isHasLyRegion = false;
        for (Map<String, Object> stringObjectMap : regionRecord) {
            String areaKey = (String) stringObjectMap.get("AreaKey");
            if ("LY".equalsIgnoreCase(areaKey)) {
                isHasLyRegion = true;
                break;
            }
        }
        if (!isHasLyRegion) {
            navigateToLogin();
            return;
        }
        String areaUrl = AppPrefs.getAreaUrl();
        if (requestUrl.startsWith(areaUrl)) {
            navigateToLogin();
        }
    }

    private String getHttpErrorMessage(HttpException errorException) {
        // Starts from the HTTP reason phrase and overrides it only for 500, 404, 403 and 307; e.g.
        // a 502 keeps the server's own phrase.
        String errorMessage = errorException.message();
        if (errorException.code() == 500) {
            errorMessage = "服务器发生错误";
        } else if (errorException.code() == 404) {
            errorMessage = "请求地址不存在";
        } else if (errorException.code() == 403) {
            errorMessage = "请求被服务器拒绝";
        } else if (errorException.code() == 307) {
            errorMessage = "请求被重定向到其他页面";
        }
        return errorMessage;
    }
}
