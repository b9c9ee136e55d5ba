// Stand-in for the OneSignal push SDK (a push service can't be had): startInit(context) starts the
// set-up, inFocusDisplaying and unsubscribeWhenNotificationsAreDisabled set it, init() finishes it.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Builder current;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribeWhenNotificationsDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
            unsubscribeWhenNotificationsDisabled = value;
            return this;
        }

        public void init() {
            current = this;
        }
    }
}
