// Stand-in for the VPN SDK (the SDK and its servers can't be had): it keeps a connection state that
// connect and disconnect change, and opens no tunnel. A connect completes on the main looper, so it
// is "connecting" until then; a disconnect before that makes the connect fail.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

import java.util.List;

public final class UnifiedSDK {
    private static List<TransportConfig> transports;
    private static NotificationConfig notificationConfig;

    public final ClientInfo clientInfo;
    /** The location asked for by the last connect: its country ("" for the optimal one) and server. */
    public String country;
    public int server;
    private boolean connecting;
    private boolean connected;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UnifiedSDK(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public static void update(List<TransportConfig> transportConfigs, CompletableCallback callback) {
        transports = transportConfigs;
        callback.complete();
    }

    public static void update(NotificationConfig config) {
        notificationConfig = config;
    }

    public static UnifiedSDK getInstance(ClientInfo clientInfo) {
        return new UnifiedSDK(clientInfo);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void connect(String country, int server, final CompletableCallback callback) {
        this.country = country;
        this.server = server;
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connecting) {
                    connecting = false;
                    connected = true;
                    callback.complete();
                } else {
                    callback.error(new Exception("Connection was stopped"));
                }
            }
        });
    }

    public void disconnect(final CompletableCallback callback) {
        connecting = false;
        connected = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.complete();
            }
        });
    }
}
