// Stand-in for the device's own id (Settings.Secure.ANDROID_ID), which Robolectric's settings
// leave unset: a shadow that gives one the way a device does on first boot.
package stubs.device;

import android.content.ContentResolver;
import android.provider.Settings;

import java.security.SecureRandom;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@Implements(Settings.Secure.class)
public class ShadowSecureSettings extends ShadowSettings.ShadowSecure {

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        return getStringForUser(resolver, name, 0);
    }

    /**
     * An unset ANDROID_ID is made once, a random 64-bit number in hex as a device's settings
     * provider makes it, and kept in the settings (Robolectric clears them between tests).
     */
    @Implementation
    protected static String getStringForUser(ContentResolver resolver, String name, int userHandle) {
        String value = ShadowSettings.ShadowSecure.getStringForUser(resolver, name, userHandle);
        if (value == null && Settings.Secure.ANDROID_ID.equals(name)) {
            value = String.format(Locale.US, "%016x", new SecureRandom().nextLong());
            ShadowSettings.ShadowSecure.putStringForUser(resolver, name, value, userHandle);
        }
        return value;
    }
}
