// Stand-in for the Kiip rewards SDK (the rewards service is not rebuilt): sessions open and close,
// and a saved moment gives a reward for it.
package me.kiip.sdk;

import android.app.Application;

public final class Kiip {
    private static Kiip instance;
    public final String appKey;
    public final String appSecret;
    public boolean inSession;
    public OnContentListener onContentListener;

    public interface OnContentListener {
        void onContent(Kiip kiip, String content, int quantity, String transactionId, String signature);
    }

    public interface Callback<T> {
        void onFinished(Kiip kiip, T result);

        void onFailed(Kiip kiip, Exception exception);
    }

    private Kiip(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static void init(Application application, String appKey, String appSecret) {
        instance = new Kiip(appKey, appSecret);
    }

    public static Kiip getInstance() {
        return instance;
    }

    public void setOnContentListener(OnContentListener listener) {
        onContentListener = listener;
    }

    public void startSession(Callback<Poptart> callback) {
        inSession = true;
        callback.onFinished(this, null);
    }

    public void endSession(Callback<Void> callback) {
        inSession = false;
        callback.onFinished(this, null);
    }

    /**
     * Always finishes at once with a reward and never calls onFailed, unlike the Kiip SDK, which
     * asks its service and may give none.
     */
    public void saveMoment(String momentId, Callback<Poptart> callback) {
        callback.onFinished(this, new Poptart(momentId));
    }
}
