/*
 * Routes Epoxy model clicks in the faces list to one of two FacesController handlers, chosen by
 * the action code fixed at construction.
 */
package enhance;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.ui.face.AdditionalFaceEpoxyModel;
import app.ui.face.AdditionalFaceHolder;

import ixvelio.app.remove.screen.enhance.FacesController;

public final class FacesClickHandler implements OnModelClickListener {
    public final int action;
    public final FacesController controller;

    public FacesClickHandler(FacesController facesController, int i) {
        this.action = i;
        this.controller = facesController;
    }

    @Override
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        int i2 = this.action;
        // Action 0 selects the reset handler, and any other value, such as 1, selects the face
        // handler. Both casts require the model and holder to be the additional-face types.
        if (i2 != 0) {
            FacesController.onFaceClick(this.controller, (AdditionalFaceEpoxyModel) model, (AdditionalFaceHolder) obj, view, i);
        } else {
            FacesController.onResetClick(this.controller, (AdditionalFaceEpoxyModel) model, (AdditionalFaceHolder) obj, view, i);
        }
    }
}
