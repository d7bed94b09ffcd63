/*
 * Epoxy model for a loading row that holds no properties. It inflates R.layout.loading_layout into
 * a LoadingHolder. Otherwise it only checks, around binding, that it has not changed since it was
 * added to a controller. Since the model has no fields of its own, equality and hashing come
 * entirely from the Epoxy base class.
 */
package app.gallery.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class LoadingEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    @Override
    public final EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new LoadingHolder();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        LoadingHolder loadingHolder = (LoadingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        LoadingHolder loadingHolder = (LoadingHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Runs the base addTo before the debug validation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    /**
     * Only the base hash, scaled by 31^4, contributes, because the model has no fields.
     */
    @Override
    public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.loading_layout;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Nothing is cleared, since this model sets no properties on the holder.
     */
    @Override
    public final void unbind(Object object) {
        LoadingHolder loadingHolder = (LoadingHolder) object;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }
}
