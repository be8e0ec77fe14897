/*
 * Plugs a Gson-backed response converter into Retrofit. create() wraps one Gson instance, and
 * every response type gets a GsonResponseBodyConverter built from that shared Gson. Request bodies
 * are not overridden, so the base factory returns null for them and Retrofit asks the other
 * registered factories.
 */
package me.jessyan.armscomponent.commonsdk.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // A new converter is made for each call and keeps only the target type, so all parsing
        // configuration comes from the shared Gson.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
