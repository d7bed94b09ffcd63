package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.customview.VelvaVelSwitchView;

/**
 * View binding of res/layout/view_super_erase_onboarding.xml (the remove-object screen's "turn on
 * super erase" tooltip), written by hand; built by SwitchLambda kind 19 (the arrow is only checked).
 */
public final class SuperEraseOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final FrameLayout layoutSuperEraseOnboarding;
    @NonNull public final VelvaVelSwitchView onboardingSuperEraseSwitchView;

    public SuperEraseOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutSuperEraseOnboarding,
            @NonNull VelvaVelSwitchView onboardingSuperEraseSwitchView) {
        this.rootView = rootView;
        this.layoutSuperEraseOnboarding = layoutSuperEraseOnboarding;
        this.onboardingSuperEraseSwitchView = onboardingSuperEraseSwitchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
