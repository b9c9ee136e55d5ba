package com.app.vpnapplication.objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the network calls as one shared instance. Every request builds its own Retrofit service
 * and OkHttpClient, so nothing is shared between calls.
 */
public final class ApiCaller {
    public static final String AD_URL = "https://backend.example/home_ads/";
    public static final String IP_URL = "https://ipapi.co/";
    public static final String TRACK_URL = "https://backend.example/track_app/other_app/";
    public static final String kaiKhbr = "3mc2";
    public static final ApiCaller INSTANCE = new ApiCaller();

    private ApiCaller() {
    }

    /**
     * Creates a new OkHttpClient and Retrofit service on each call. The callbacks read raw
     * response bodies.
     */
    private final IpInfoInterface interFaceBuilder(String baseUrl) {
        return (IpInfoInterface) new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new Gson())).client(getHttpClient()).build().create(IpInfoInterface.class);
    }

    // Device info sent (encrypted) with data requests: app version and Android ID.
    private final String getDInfo() {
        // Produces "version=3.7::udid=<Android ID>". If the ID lookup returns null, StringBuilder
        // appends the text "null".
        String stringBuilder;
        // The application instance must be available here, or getContentResolver throws
        // NullPointerException.
        Context mInstance = VPNApplication.Companion.getMInstance();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("version=3.7");
        stringBuilder2.append("::");
        stringBuilder2.append("udid");
        stringBuilder = "=";
        stringBuilder2.append(stringBuilder);
        stringBuilder2.append(Settings.Secure.getString(mInstance.getContentResolver(), "android_id"));
        return stringBuilder2.toString();
    }

    private final OkHttpClient getHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient build = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        return build;
    }

    /**
     * A fresh tran_id is drawn from the 62-character alphabet on every call. Any exception while
     * building or sending is printed and swallowed, so the handler may never be invoked.
     */
    public final void callTrackApi(Context context, String type, String track, String trackingId, Function1<? super String, Unit> handler) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("code", trackingId);
        hashMap.put("package", "com.vpn.proxy.secure.server.ipchanger.appz");
        hashMap.put("track", track);
        hashMap.put("tran_id", AppExtensionKt.random20("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
        TrackingRequester trackingRequester = new TrackingRequester();
        ApiCaller$callTrackApi$1 listener = new ApiCaller$callTrackApi$1(handler);
        try {
            // Parameters are sent as "key=value" pairs joined by "::".
            StringBuilder builder = new StringBuilder();
            if (hashMap.size() > 0) {
                // HashMap iteration order is unspecified, so pair order in the string can vary.
                // Values are appended verbatim, and a null argument becomes "null".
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
        // The request is asynchronous. The handler runs later from Retrofit's callback, not before
        // this method returns.
        interFaceBuilder(System.getProperty("vpn.ad_url", AD_URL)).getAds(url).enqueue(new ApiCaller$getAds$1(handler));
    }

    public final void getData(String url, String params, Map<String, String> headers, Function2<? super String, ? super String, Unit> handler) {
        Encrypter encrypter = Encrypter.INSTANCE;
        String dInfo = getDInfo();
        // A missing session header falls back to "", so the encryption call always gets a non-null
        // second argument.
        String str = headers.get("session");
        if (str == null) {
            str = "";
        }
        // The base URL is read from ApiManager on every call, so a changed value applies to the
        // next request.
        interFaceBuilder(ApiManager.INSTANCE.getBaseUrl()).getData(url, params, headers, encrypter.stringToEncryption(dInfo, str)).enqueue(new ApiCaller$getData$1(handler));
    }

    public final void getIpInfo(String url, Function2<? super String, ? super String, Unit> handler) {
        interFaceBuilder(System.getProperty("vpn.ip_url", IP_URL)).getIpInfo().enqueue(new ApiCaller$getIpInfo$1(handler));
    }
}
