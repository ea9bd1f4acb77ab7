/*
 * Shows the about-app screen. It inflates the layout through view binding, sets the toolbar as the
 * action bar with a white back arrow, fills the shared header with the app icon and title, and
 * dials the customer-care number when that text is tapped.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.databinding.ActivityAboutAppBinding;

public class AboutApp extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAboutAppBinding aboutAppBinding = ActivityAboutAppBinding.inflate(getLayoutInflater());
        setContentView(aboutAppBinding.getRoot());
        // The context passed to callPhoneNumber comes from AppConfig rather than from this
        // activity.
        final Context context = AppConfig.getContext();

        Toolbar toolbar = aboutAppBinding.toolbar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon is read only after home-as-up is enabled above. SRC_ATOP tints only
        // the icon's opaque pixels, so the arrow keeps its shape and turns white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        aboutAppBinding.header.hIcon.setImageResource(R.drawable.ic_app);
        aboutAppBinding.header.hText.setText(R.string.about_app);

        aboutAppBinding.careNo.setSelected(true);
        aboutAppBinding.careNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number dialled is whatever text the view shows at the moment of the tap.
                callPhoneNumber(context, aboutAppBinding.careNo.getText().toString());
            }
        });

    }

    /**
     * Up navigation is handled as a back press, and returning true marks the event as consumed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }
}
