/*
 * Inflates the home layout without a parent and keeps its toolbar and its container frame.
 * HomeActivity sets the root as its content and the toolbar as its action bar.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/activity_home.xml, written in the form Android's build generates.
 */
public final class ActivityHomeBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout container;

    private ActivityHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.container = rootView.findViewById(R.id.container);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout.
        return new ActivityHomeBinding((LinearLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
