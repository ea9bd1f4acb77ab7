/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which Maven Central does
 * not serve and whose Play Store side is not rebuilt here: a manager whose request gives a
 * ReviewInfo and whose flow completes at once, as when the store shows no dialog.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Task.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.forResult(null);
            }
        };
    }
}
