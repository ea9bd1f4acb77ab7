/*
 * Inflates the about screen's layout without a parent and looks up its toolbar, header include and
 * careNo text once, so callers use these fields instead of calling findViewById again.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/activity_about_app.xml, written in the form Android's build generates.
 */
public final class ActivityAboutAppBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final HeaderBinding header;
    public final TextView careNo;

    private ActivityAboutAppBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The header include must be present with a LinearLayout root, because HeaderBinding casts
        // it and then looks up views inside it.
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.header));
        this.careNo = rootView.findViewById(R.id.careNo);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutAppBinding inflate(LayoutInflater inflater) {
        return new ActivityAboutAppBinding((LinearLayout) inflater.inflate(R.layout.activity_about_app, null, false));
    }
}
