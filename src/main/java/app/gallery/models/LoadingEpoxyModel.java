package app.gallery.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class LoadingEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    @Override
    public final EpoxyHolder w() {
        return new LoadingHolder();
    }

    @Override
    public final void a(int position, Object object) {
        LoadingHolder loadingHolder = (LoadingHolder) object;
        u(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        LoadingHolder loadingHolder = (LoadingHolder) object;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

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

    @Override
    public final void unbind(Object object) {
        LoadingHolder loadingHolder = (LoadingHolder) object;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }
}
