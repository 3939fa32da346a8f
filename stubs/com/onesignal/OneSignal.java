// Stand-in for OneSignal (com.onesignal 3.x), the push-notification service, which is not served:
// the device never registers with it, so no ids ever become available and an IdsAvailableHandler
// is never called.
package com.onesignal;

public class OneSignal {

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
    }
}
