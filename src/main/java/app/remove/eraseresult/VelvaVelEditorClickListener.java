/*
 * Click listener for VelvaVelEditorFragment whose constructor id picks the action: id 0 navigates
 * up through the fragment's NavController, and any other id hands work to the fragment's view
 * model.
 */
package app.remove.eraseresult;

import android.view.View;

import androidx.lifecycle.g1_2;

import gq.i0_2;

import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment;

public final class VelvaVelEditorClickListener implements View.OnClickListener {
    public final int id;
    public final VelvaVelEditorFragment fragment;

    public VelvaVelEditorClickListener(VelvaVelEditorFragment velvaVelEditorFragment, int id) {
        this.id = id;
        this.fragment = velvaVelEditorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id other than 0, negatives included, takes the default branch.
        switch (this.id) {
            case 0:
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            default:
                // Reads the view model through getViewModel().getValue() at click time, so the
                // latest instance is used.
                VelvaVelEditorViewModel viewModel = (VelvaVelEditorViewModel) this.fragment.getViewModel().getValue();
                // Passes a new VelvaVelEditorAction bound to that view model, together with the
                // value g1_2.i returns for it, to i0_2.x.
                i0_2.x(g1_2.i(viewModel), null, null, new VelvaVelEditorAction(viewModel, null), 3);
                break;
        }
    }
}
