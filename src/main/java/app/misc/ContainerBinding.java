/*
 * Exposes a FrameLayout container as one final field. Two constructors let either a bare frame or
 * a layout that also carries a VelvaVelSwitchView produce the same binding.
 */
package app.misc;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.customview.VelvaVelSwitchView;

public final class ContainerBinding {
    public final FrameLayout frameLayout;

    public ContainerBinding(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public ContainerBinding(ConstraintLayout layout, FrameLayout frameLayout, VelvaVelSwitchView switchView) {
        this.frameLayout = frameLayout;
    }
}
