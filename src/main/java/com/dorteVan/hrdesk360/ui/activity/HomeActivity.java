/*
 * Main screen after sign-in. It checks for a stored employee and sends the user to LoginActivity
 * when there is none. Otherwise it shows the toolbar and, on first creation, places
 * ProfileFragment. Its menu items open the about, rating, feedback and change-password screens.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.databinding.ActivityHomeBinding;
import com.dorteVan.hrdesk360.ui.fragments.ProfileFragment;
import com.dorteVan.hrdesk360.util.Sender;

/**
 * Hosts the profile and opens the other screens from its menu.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish skips setContentView, so a signed-out user gets no binding
        // or fragment.
        if (sessionUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        ActivityHomeBinding binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second profile.
        if (savedInstanceState == null)
            Sender.sendTo(new ProfileFragment(), getSupportFragmentManager().beginTransaction(), null, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each known item starts its screen and then reaches return true. Any other item goes to
        // the superclass.
        if (id == R.id.action_about)
            startActivity(new Intent(this, AboutApp.class));
        else if (id == R.id.action_rate)
            startActivity(new Intent(this, AppRating.class));
        else if (id == R.id.action_feedback)
            startActivity(new Intent(this, Feedback.class));
        else if (id == R.id.action_change_password)
            startActivity(new Intent(this, ChangePassword.class).putExtra("CHANGE_PASSWORD", true));
        else
            return super.onOptionsItemSelected(item);
        return true;
    }
}
