/*
 * Runs the Play in-app review sequence: request a ReviewInfo, launch the review flow with it, then
 * call onDone. The companion's methods chain through Task completion listeners, and onDone is
 * reached on both paths, whether the request fails or the launched flow completes.
 */
package com.valdavel.motor.utils

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task

class InAppReviewHelper {
    companion object {
        fun showInAppReview(activity: Activity, onDone: () -> Unit) {
            val manager = ReviewManagerFactory.create(activity)
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onReviewInfoReady(manager, activity, onDone, task)
                } else {
                    Log.d("in app review", "showInAppReviewDialog: in app review = manager.requestReviewFlow failed")
                    onDone()
                }
            }
        }

        private fun onReviewInfoReady(
            manager: ReviewManager,
            activity: Activity,
            onDone: () -> Unit,
            task: Task<ReviewInfo>
        ) {
            // Reached only for a successful task, so reading result here does not hit a failed
            // request.
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener {
                onReviewFlowFinished(onDone, it)
            }
        }

        /**
         * Runs for any completion of the launch flow; the task is not inspected, so the same log
         * line and onDone follow whatever its outcome.
         */
        private fun onReviewFlowFinished(onDone: () -> Unit, it: Task<Void>) {
            Log.d("in app review", "showInAppReviewDialog: in app review = completed successfully")
            onDone()
        }

    }
}
