package com.app.vpnapplication.objects;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapts the tracking listener to the handler. Failure passes null, and success passes
 * String.valueOf of the result, so a null result arrives as "null".
 */
public final class ApiCaller$callTrackApi$1 implements AdCallback {
    public final Function1<? super String, Unit> handler;

    public ApiCaller$callTrackApi$1(Function1<? super String, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public void onFailed(Object o) {
        handler.invoke(null);
    }

    @Override
    public void onLoaded(Object o) {
        handler.invoke(String.valueOf(o));
    }
}
