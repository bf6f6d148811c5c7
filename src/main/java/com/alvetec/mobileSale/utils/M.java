/*
 * Reports whether a connected network exists, reaching the connectivity service through
 * App.getInstance, which must already be set.
 */
package com.alvetec.mobileSale.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alvetec.mobileSale.App;

public class M {
    /**
     * 当前是否有可用网络
     */
    public static boolean isNetWorkAvilable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network, and that counts as unavailable.
        return info != null && info.isConnected();
    }
}
