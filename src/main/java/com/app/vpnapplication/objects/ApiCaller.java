/*
 * Wraps the app's outgoing HTTP calls and one tracking request behind the singleton INSTANCE. Each
 * Retrofit method builds a fresh client through interFaceBuilder and getHttpClient, enqueues the
 * call asynchronously, and hands the outcome to a callback class that reduces it to a (content,
 * error) pair for a Kotlin handler. getData also sends device info, passed through Encrypter
 * together with the caller's session header. callTrackApi instead packs its parameters into one
 * "key=value::key=value" string for TrackingRequester, whose listener reports a single string or
 * null.
 */
package com.app.vpnapplication.objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdCallback;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.TrackingRequester;
import kotlin.Unit;

import android.content.Context;
import android.provider.Settings;

import com.app.vpnapplication.app.VPNApplication;
import com.app.vpnapplication.data.ApiManager;
import com.app.vpnapplication.data.Encrypter;
import com.app.vpnapplication.helpers.AppExtensionKt;
import com.app.vpnapplication.interfaces.IpInfoInterface;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiCaller {
    public static final String AD_URL = "https://backend.example/home_ads/";
    public static final String IP_URL = "https://ipapi.co/";
    public static final String TRACK_URL = "https://backend.example/track_app/other_app/";
    public static final String kaiKhbr = "3mc2";
    /**
     * Sole instance; the private constructor below keeps other code from creating more.
     */
    public static final ApiCaller INSTANCE = new ApiCaller();

    private ApiCaller() {
    }

    /**
     * Builds a new Retrofit proxy with Gson conversion and a new OkHttpClient on every call, so
     * nothing is reused between requests; Retrofit rejects a baseUrl that is not absolute or does
     * not end in "/".
     */
    private final IpInfoInterface interFaceBuilder(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new Gson())).client(getHttpClient()).build().create(IpInfoInterface.class);
    }

    // Device info sent (encrypted) with data requests: app version and Android ID.
    private final String getDInfo() {
        // Produces "version=3.7::udid=<Android ID>". If the ID lookup returns null, StringBuilder
        // appends the text "null".
        // The application instance must be available here, or getContentResolver throws
        // NullPointerException.
        Context mInstance = VPNApplication.Companion.getMInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("version=3.7");
        builder.append("::");
        builder.append("udid");
        builder.append("=");
        builder.append(Settings.Secure.getString(mInstance.getContentResolver(), "android_id"));
        return builder.toString();
    }

    private final OkHttpClient getHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level sends headers and full bodies of every request and response to the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    public final void callTrackApi(Context context, String type, String track, String trackingId, Function1<? super String, Unit> handler) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("code", trackingId);
        hashMap.put("package", "com.vpn.proxy.secure.server.ipchanger.appz");
        hashMap.put("track", track);
        // tran_id is whatever AppExtensionKt.random20 returns for this letters-and-digits
        // alphabet, computed anew on each call.
        hashMap.put("tran_id", AppExtensionKt.random20("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
        TrackingRequester trackingRequester = new TrackingRequester();
        TrackApiListener listener = new TrackApiListener(handler);
        // If building the string or sending throws, the exception is only printed and this method
        // does not call the handler, so callers should not rely on a reply in that case.
        try {
            // Parameters are sent as "key=value" pairs joined by "::".
            StringBuilder builder = new StringBuilder();
            if (hashMap.size() > 0) {
                // HashMap iteration order is unspecified, so the pair order can differ from the
                // insertion order, and a null argument is written as the text "null". Example:
                // type "a" and track "b" might give
                // "type=a::code=<trackingId>::package=...::track=b::tran_id=...", in any order.
                for (String key : hashMap.keySet()) {
                    if (builder.length() > 0) {
                        builder.append("::");
                    }
                    builder.append(key + "=" + hashMap.get(key));
                }
            }
            trackingRequester.send(context, listener, 10019, builder.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void getAds(String url, Function2<? super String, ? super String, Unit> handler) {
        // The base URL is the system property vpn.ad_url when it is set, otherwise AD_URL; url is
        // passed unchanged to the interface's getAds.
        interFaceBuilder(System.getProperty("vpn.ad_url", AD_URL)).getAds(url).enqueue(new GetAdsCallback(handler));
    }

    public final void getData(String url, String params, Map<String, String> headers, Function2<? super String, ? super String, Unit> handler) {
        Encrypter encrypter = Encrypter.INSTANCE;
        String dInfo = getDInfo();
        // headers must not be null. A missing session header becomes "", and that value goes with
        // dInfo to Encrypter.stringToEncryption, whose result is the fourth argument of the
        // request.
        String session = headers.get("session");
        if (session == null) {
            session = "";
        }
        // Unlike getAds and getIpInfo, the base URL comes from ApiManager rather than a constant
        // or a system property.
        interFaceBuilder(ApiManager.INSTANCE.getBaseUrl()).getData(url, params, headers, encrypter.stringToEncryption(dInfo, session)).enqueue(new GetDataCallback(handler));
    }

    public final void getIpInfo(String url, Function2<? super String, ? super String, Unit> handler) {
        // The base URL is the system property vpn.ip_url when it is set, otherwise IP_URL.
        interFaceBuilder(System.getProperty("vpn.ip_url", IP_URL)).getIpInfo().enqueue(new GetIpInfoCallback(handler));
    }

    /**
     * Adapts TrackingRequester's two outcomes to a one-argument handler: null means failure, and
     * any other value means success.
     */
    public static final class TrackApiListener implements AdCallback {
        public final Function1<? super String, Unit> handler;

        public TrackApiListener(Function1<? super String, Unit> handler) {
            this.handler = handler;
        }

        @Override
        public void onFailed(Object o) {
            handler.invoke(null);
        }

        @Override
        public void onLoaded(Object o) {
            // String.valueOf turns a null result into the text "null", so success never reaches
            // the handler as null.
            handler.invoke(String.valueOf(o));
        }
    }

    /**
     * The handler receives (content, null) on success or (null, message) on failure.
     */
    public static final class GetAdsCallback implements Callback<ResponseBody> {
        public final Function2<? super String, ? super String, Unit> handler;

        public GetAdsCallback(Function2<? super String, ? super String, Unit> handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable e) {
            // getMessage() can be null, so here both handler arguments may be null, whereas the
            // other two callbacks pass the text "null".
            handler.invoke(null, e.getMessage());
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Retrofit gives a null body for non-2xx responses, so those responses, like an empty
            // body, end in the fixed error message. string() reads the whole body into memory and
            // closes it.
            try {
                ResponseBody body = response.body();
                String content = body != null ? body.string() : null;
                if (content != null && content.length() > 0) {
                    handler.invoke(content, null);
                } else {
                    handler.invoke(null, "Could not load data.");
                }
            } catch (IOException e) {
                // A read failure escapes unchecked on the callback thread instead of reaching the
                // handler.
                throw rethrowUnchecked(e);
            }
        }

        // Propagates a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the compiler accepts the
            // call; at run time the cast is erased and the original checked exception is thrown
            // unchanged. The return type lets callers write "throw", which tells the compiler the
            // path ends here.
            throw (T) thrown;
        }
    }

    /**
     * Same flow as GetAdsCallback, except that a failure with no message reaches the handler as
     * the text "null".
     */
    public static final class GetDataCallback implements Callback<ResponseBody> {
        public final Function2<? super String, ? super String, Unit> handler;

        public GetDataCallback(Function2<? super String, ? super String, Unit> handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable e) {
            handler.invoke(null, String.valueOf(e.getMessage()));
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                ResponseBody body = response.body();
                String content = body != null ? body.string() : null;
                if (content != null && content.length() > 0) {
                    handler.invoke(content, null);
                } else {
                    handler.invoke(null, "Could not load data.");
                }
            } catch (IOException e) {
                throw rethrowUnchecked(e);
            }
        }

        // Propagates a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same flow as GetDataCallback; content is the raw response text, and no parsing happens here.
     */
    public static final class GetIpInfoCallback implements Callback<ResponseBody> {
        public final Function2<? super String, ? super String, Unit> handler;

        public GetIpInfoCallback(Function2<? super String, ? super String, Unit> handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable e) {
            handler.invoke(null, String.valueOf(e.getMessage()));
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                ResponseBody body = response.body();
                // An empty string is treated as a failure, the same as a missing body.
                String content = body != null ? body.string() : null;
                if (content != null && content.length() > 0) {
                    handler.invoke(content, null);
                } else {
                    handler.invoke(null, "Could not load data.");
                }
            } catch (IOException e) {
                throw rethrowUnchecked(e);
            }
        }

        // Propagates a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // Same erasure technique as in GetAdsCallback.
            throw (T) thrown;
        }
    }
}
