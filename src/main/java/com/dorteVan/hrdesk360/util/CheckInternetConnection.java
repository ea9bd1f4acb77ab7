/*
 * Reports whether the device has a connected active network and, through an instance bound to a
 * screen's context, warns the user with an error toast when it does not. The static check reads
 * the connectivity service from AppConfig's context, not from the instance's own context.
 */
package com.dorteVan.hrdesk360.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorteVan.hrdesk360.config.AppConfig;

public class CheckInternetConnection {

    private final Context context;

    public CheckInternetConnection(Context context) {
        this.context = context;
    }

    public static boolean isInternetConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so it counts as offline before
        // isConnected is asked.
        return info != null && info.isConnected();
    }

    /**
     * Tells the user when the device is offline.
     */
    public void checkConnection() {
        if (!isInternetConnected())
            UITool.showErrorToast(context, "No Internet Connection");
    }
}
