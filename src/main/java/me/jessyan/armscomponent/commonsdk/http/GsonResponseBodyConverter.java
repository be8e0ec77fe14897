/*
 * Turns a JSON response body into the requested type, with extra handling when that type is
 * BaseResponse or BaseResponseFileCirculated. For those types the body is first read as an
 * ErrorResponse to check success. Failures with code "-1" become a ResultException, and other
 * failures come back as an untyped BaseResponse. Every other type is parsed straight into the
 * target type.
 */
package me.jessyan.armscomponent.commonsdk.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonsdk.http.entity.ErrorResponse;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Gson解析转换器，对 BaseResponse / BaseResponseFileCirculated 类型的返回结果做统一处理<br/>
 * 1：请求失败且 code = "-1" 时抛出 ResultException，交给 onError 统一处理<br/>
 * 2：请求失败且 code 为其他值时按 BaseResponse 解析<br/>
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be consumed only once, so its text is kept and reused for every parse
        // below.
        String str = value.string();
        String typeName = type.toString();
        int genericStart = typeName.indexOf("<");
        String simpleName;
        if (genericStart > 0) {
            typeName = typeName.substring(0, genericStart);
        }
        // Reduces the type to its simple name. For example,
        // "a.b.BaseResponse<java.util.List<c.Foo>>" is cut at "<" to "a.b.BaseResponse", then
        // after the last dot to "BaseResponse". Matching ignores the package.
        simpleName = typeName.substring(1 + typeName.lastIndexOf("."));
        if (simpleName.equals(BaseResponse.class.getSimpleName()) || simpleName.equals(BaseResponseFileCirculated.class.getSimpleName())) {
            ErrorResponse errorResponse = gson.fromJson(str, ErrorResponse.class);
            if (errorResponse.isSuccess()) {
                return gson.fromJson(str, type);
            } else {
                if (errorResponse.getCode().equals("-1")) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String requestUrl = jsonObject.getString("requestUrl");
                        throw new ResultException(errorResponse.getCode(), errorResponse.getMsg(), requestUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    throw new ResultException(errorResponse.getCode(), errorResponse.getMsg());
                } else {
                    Type rawType = rawBaseResponseType();
                    // Other failure codes are parsed against raw BaseResponse, so Gson has no
                    // element type for the generic payload and fills it with its default maps and
                    // lists.
                    return gson.fromJson(str, rawType);
                }
            }
        }
        return gson.fromJson(str, type);
    }

    private Type rawBaseResponseType() {
        return new TypeToken<BaseResponse>() {
        }.getType();
    }
}
