/*
 * Puts a fragment into R.id.container through the given transaction, optionally on the back stack,
 * then commits.
 */
package com.dorteVan.hrdesk360.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorteVan.hrdesk360.R;

public class Sender {

    public static void sendTo(Fragment fragment, FragmentTransaction transaction,
                              Bundle bundle, boolean backStack) {
        // A null bundle becomes an empty one, so the target fragment always receives arguments.
        if (bundle == null) fragment.setArguments(new Bundle());
        else fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        // With backStack true, Back restores the previous fragment; commit schedules the
        // transaction and does not run it at once.
        if (backStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }
}
