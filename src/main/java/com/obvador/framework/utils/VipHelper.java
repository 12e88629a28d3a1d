/*
 * Reports VIP status by comparing the current time with an expiry in seconds: a fixed constant
 * when AppState reports VIP, and the device version time otherwise.
 */
package com.obvador.framework.utils;

import unnamed.AppState;

public final class VipHelper {
    public static final VipHelper INSTANCE = new VipHelper();

    private VipHelper() {
    }

    public final long getVipExTime() {
        if (AppState.instance.isVip(null)) {
            return 7258089599L;
        }
        return AppState.instance.getDeviceVersionTime();
    }

    public static boolean isVip() {
        // Converts seconds to milliseconds in long arithmetic, so the product cannot overflow an
        // int.
        long t = (1000L * INSTANCE.getVipExTime());
        return System.currentTimeMillis() <= t;
    }
}
