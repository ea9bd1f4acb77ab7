/*
 * Wraps the view of a header include, a LinearLayout that holds an icon, a title text and an
 * action row. The screen bindings create it through bind with the include's view.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of the header include, written in the form Android's build generates.
 */
public final class HeaderBinding {

    private final LinearLayout rootView;
    public final ImageView hIcon;
    public final TextView hText;
    public final LinearLayout actionLL;

    private HeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.hIcon = rootView.findViewById(R.id.hIcon);
        this.hText = rootView.findViewById(R.id.hText);
        this.actionLL = rootView.findViewById(R.id.actionLL);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings it inflates nothing. The view passed in must be the header's
     * LinearLayout root and must not be null.
     */
    public static HeaderBinding bind(View rootView) {
        return new HeaderBinding((LinearLayout) rootView);
    }
}
