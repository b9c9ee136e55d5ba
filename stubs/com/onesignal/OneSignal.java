// Stand-in for the OneSignal push SDK (a push service can't be had), called as the app calls it:
// f(context) starts the set-up, a(option) and a(boolean) set it, a() finishes it.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Builder current;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder f(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribeWhenNotificationsDisabled;

        public Builder a(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder a(boolean value) {
            unsubscribeWhenNotificationsDisabled = value;
            return this;
        }

        public void a() {
            current = this;
        }
    }
}
