/*
 * One click listener class for six image choices plus an exit, chosen by the id given at
 * construction. Ids 0 to 5 ask the fragment to select image id + 1, and any other id, negative
 * ones included, finishes the hosting activity.
 */
package app.remove.eraseresult;

import android.view.View;

import ixvelio.app.remove.screen.removeobj.onboarding.ImageSelectionFragment;

public final class ImageSelectionClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's life; each view gets its own instance.
     */
    public final int id;
    public final ImageSelectionFragment fragment;

    public ImageSelectionClickListener(ImageSelectionFragment imageSelectionFragment, int id) {
        this.id = id;
        this.fragment = imageSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: id 3 leads to selectImage(4).
        switch (this.id) {
            case 0:
                this.fragment.selectImage(1);
                break;
            case 1:
                this.fragment.selectImage(2);
                break;
            case 2:
                this.fragment.selectImage(3);
                break;
            case 3:
                this.fragment.selectImage(4);
                break;
            case 4:
                this.fragment.selectImage(5);
                break;
            case 5:
                this.fragment.selectImage(6);
                break;
            default:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when clicked.
                this.fragment.requireActivity().finish();
                break;
        }
    }
}
