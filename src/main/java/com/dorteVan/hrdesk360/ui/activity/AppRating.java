/*
 * Opens the feedback screen and at once asks the Play in-app review API for the rating dialog.
 * rateApp first requests a ReviewInfo. Only when that task succeeds does it launch the review flow
 * over this activity, which reports a failure or a finish with a toast. A failed request shows a
 * toast of its own. Apart from that, the screen carries only the toolbar and the header.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.databinding.AppRatingBinding;

public class AppRating extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppRatingBinding binding = AppRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Context context = AppConfig.getContext();

        Toolbar toolbar = binding.toolbar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        binding.header.hIcon.setImageResource(R.drawable.ic_app);
        binding.header.hText.setText(R.string.feedback);

        // The activity itself is passed, not the AppConfig context, because rateApp casts its
        // argument to Activity to launch the flow.
        rateApp(this);
    }

    /**
     * mContext must be an Activity. The cast happens later inside the completion callback, so any
     * other Context would fail there rather than at this call.
     */
    public void rateApp(Context mContext) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                // An unsuccessful request does nothing in this branch. The failure listener
                // chained on the same request task shows the toast instead.
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(mContext, "Rating Failed", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // The review flow has finished.
                            Toast.makeText(mContext, "Review Completed, Thank You!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(mContext, "In-App Request Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Up navigation acts as back and is reported as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }
}
