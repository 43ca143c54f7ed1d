// Stand-in for OneSignal 3.x's OneSignal: plain; the init builder accepts its settings and init()
// registers nothing, so no push notification service is contacted.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * Only Notification exists in this stub; OneSignal 3.x also has None and InAppAlert.
     */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            // no push service here: nothing is registered or sent
        }
    }
}
