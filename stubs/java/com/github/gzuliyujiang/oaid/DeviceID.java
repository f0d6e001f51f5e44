// Stand-in for the Android-OAID library (com.github.gzuliyujiang.oaid), which no package registry
// here serves. It has no OAID provider (the vendors' SDKs are not served either).
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {

    public static void getOAID(Context context, IGetter getter) {
        // Always errors here; the library asks the device's OAID provider.
        getter.onOAIDGetError(new Exception("No OAID provider on this device"));
    }
}
