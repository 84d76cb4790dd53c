/*
 * Builds a PhoneInfo from a library-supplied phone id, the device model in Build.MODEL and the
 * Android release string in Build.VERSION.RELEASE.
 */
package com.tencent.wecarnavi.phone;

import android.content.Context;
import android.os.Build;

import com.tencent.libwecarlink.entity.PhoneInfo;

public class PhoneInfoProvider {
    private Context context;
    public PhoneInfoProvider(Context context) {
        this.context = context;
    }
    public PhoneInfo getPhoneInfo() {
        String phoneId = com.tencent.b.a_2.a().b();
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.phoneId = phoneId;
        phoneInfo.phoneName = Build.MODEL;
        phoneInfo.phoneOSInfo = Build.VERSION.RELEASE;
        return phoneInfo;
    }
}
