// Stand-in for Play in-app review's ReviewManagerFactory: its manager's tasks complete at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public class ReviewManagerFactory {
	/** How many review flows were launched. */
	public static int launched;

	public static ReviewManager create(Context context) {
		return new ReviewManager() {
			@Override
			public Task<ReviewInfo> requestReviewFlow() {
				return new Task<>(new ReviewInfo());
			}

			@Override
			public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
				launched++;
				return new Task<>(null);
			}
		};
	}
}
