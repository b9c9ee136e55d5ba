/*
 * Posts a form with request_code and params to the tracking address and reports the outcome to an
 * AdCallback. OkHttp runs the callbacks on its own background thread, so listeners must switch
 * threads before touching views. A network failure reaches onFailed with the IOException. For any
 * HTTP answer, the body goes to onLoaded on a 2xx code and to onFailed otherwise.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.app.vpnapplication.objects.ApiCaller;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends tracking params to the tracking address (the setting vpn.track_url, else
 * ApiCaller.TRACK_URL) and reports the answer's body to the listener, a failure to onFailed.
 */
public final class TrackingRequester {

    public void send(Context context, final AdCallback listener, int requestCode, String params, boolean retry) {
        Request request = new Request.Builder()
                .url(System.getProperty("vpn.track_url", ApiCaller.TRACK_URL))
                .post(new FormBody.Builder().add("request_code", String.valueOf(requestCode)).add("params", params).build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check because a response body can be consumed
                // only once, and both branches need it.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    listener.onLoaded(body);
                } else {
                    listener.onFailed(body);
                }
            }
        });
    }
}
