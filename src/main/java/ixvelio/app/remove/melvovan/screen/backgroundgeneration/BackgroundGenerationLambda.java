/*
 * A no-argument callback whose action depends on its kind. Kind 0 builds a
 * BackgroundGenerationController, gives it a BackgroundGenerationCallback of kind 4, and sets a
 * kind-1 instance of this class as its generate-more callback. Any other kind runs the
 * generate-more action: when AppUtils.ensureSynced() returns true, it launches
 * LoadMoreTemplatesContinuation in the scope that g1_2.i gives for the activity's view model;
 * otherwise it calls launchBackgroundGeneration on the activity.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import androidx.lifecycle.g1_2;

import coroutines.CoroutineBuilders;

import app.async.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackgroundGenerationLambda implements Function0 {
    public final int kind;
    public final BackgroundGenerationActivity activity;

    public BackgroundGenerationLambda(BackgroundGenerationActivity backgroundGenerationActivity, int kind) {
        this.kind = kind;
        this.activity = backgroundGenerationActivity;
    }

    @Override
    public final Object invoke() {
        BackgroundGenerationActivity backgroundGenerationActivity;
        switch (this.kind) {
            case 0: {
                int marker = BackgroundGenerationActivity.initMarker;
                BackgroundGenerationController backgroundGenerationController = new BackgroundGenerationController();
                backgroundGenerationController.setCallback(new BackgroundGenerationCallback(this.activity, 4));
                // The kind-1 lambda wired in here is the branch below, so tapping generate more on
                // this controller runs that code.
                backgroundGenerationController.setGenMoreCallback(new BackgroundGenerationLambda(this.activity, 1));
                return backgroundGenerationController;
            }
        }
        int marker = BackgroundGenerationActivity.initMarker;
        // If ensureSynced returns false, the activity launches background generation itself
        // instead of loading more templates through the view model.
        if (AppUtils.ensureSynced()) {
            backgroundGenerationActivity = this.activity;
            var backgroundGenerationViewModel = backgroundGenerationActivity.getViewModel();
            CoroutineBuilders.launch(g1_2.i(backgroundGenerationViewModel), null, null, new LoadMoreTemplatesContinuation(backgroundGenerationViewModel, null), 3);
        } else {
            this.activity.launchBackgroundGeneration();
        }
        return Unit.INSTANCE;
    }
}
