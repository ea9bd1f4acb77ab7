/*
 * App-wide values: a record limit, shared-preferences file and key names, and storage folder
 * paths.
 */
package com.dorteVan.hrdesk360.util;

import android.os.Environment;

import java.io.File;

public interface Constants {
    int RECORD_LIMIT = 10;
    String FORGOT_PASSWORD = "FORGOT_PASSWORD";
    String SHARED_PREF = "INTECH_CLOUD_HD";
    String SHARED_PREF_FCM_TOKEN = "FCM_TOKEN";
    String APP_VERSION = "APP_VERSION";
    String SHARED_PREF_USER = "USER";
    /**
     * Computed once from the external storage root and ending in a separator, so a file name can
     * be appended directly; CONFIG_PATH is a dot-named subfolder inside it.
     */
    String ROOT_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "HRDesk360" + File.separator;
    String CONFIG_PATH = ROOT_PATH + ".CONFIG" + File.separator;
}
