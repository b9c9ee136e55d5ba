package com.app.vpnapplication.objects;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the handler as (content, null) on success or (null, message) on failure. The message from
 * onFailure can itself be null, because getMessage is passed as is.
 */
public final class ApiCaller$getAds$1 implements Callback<ResponseBody> {
    public final Function2<? super String, ? super String, Unit> handler;

    public ApiCaller$getAds$1(Function2<? super String, ? super String, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        handler.invoke(null, e.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            // string() reads the whole body into memory. A null body, which Retrofit gives for
            // non-2xx responses, and an empty body both count as failure.
            String content = body != null ? body.string() : null;
            if (content != null && content.length() > 0) {
                handler.invoke(content, null);
            } else {
                handler.invoke(null, "Could not load data.");
            }
        } catch (IOException e) {
            // An IOException from reading the body escapes the callback unchecked and never
            // reaches the handler.
            throw rethrowUnchecked(e);
        }
    }

    // Propagates a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
