/*
 * Inflates the rating screen's layout and keeps its toolbar and the bound header include.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/app_rating.xml, written in the form Android's build generates.
 */
public final class AppRatingBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final HeaderBinding header;

    private AppRatingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // A null view here makes HeaderBinding's constructor throw, so the layout must contain the
        // header id.
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.header));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppRatingBinding inflate(LayoutInflater inflater) {
        return new AppRatingBinding((LinearLayout) inflater.inflate(R.layout.app_rating, null, false));
    }
}
