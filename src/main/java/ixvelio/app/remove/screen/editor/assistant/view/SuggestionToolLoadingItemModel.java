/*
 * List item model for a suggestion loading placeholder. It creates an
 * AssistantSuggestionLoadingView in code and carries no data of its own. Its view-update methods
 * only cast the view, so a wrong view type fails with ClassCastException. Equality and hashing
 * depend solely on the base class.
 */
package ixvelio.app.remove.screen.editor.assistant.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;

public final class SuggestionToolLoadingItemModel extends f0_2 implements n0_2 {
    @Override
    public final void a(int position, Object object) {
        AssistantSuggestionLoadingView assistantSuggestionLoadingView = (AssistantSuggestionLoadingView)object;
        // Passes the position and this message to u; the model adds no view work of its own.
        this.u(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        AssistantSuggestionLoadingView assistantSuggestionLoadingView = (AssistantSuggestionLoadingView)object;
        this.u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(x_2 controller) {
        controller.addInternal(this);
        // Adds itself to the controller, then calls d. There is no required field to check
        // afterwards.
        this.d(controller);
    }

    @Override
    public final void e(Object object) {
        // Only casts the view; there is no field to copy onto it.
        object = (AssistantSuggestionLoadingView)object;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SuggestionToolLoadingItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        // With no fields, any two instances that pass the base check are equal.
        return true;
    }

    @Override
    public final void f(Object object, f0_2 previous) {
        object = (AssistantSuggestionLoadingView)object;
        if (!(previous instanceof SuggestionToolLoadingItemModel)) {
            return;
        }
    }

    @Override
    public final View h(ViewGroup group) {
        View view = new AssistantSuggestionLoadingView(group.getContext());
        // -2 is WRAP_CONTENT for width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        view.setLayoutParams(marginLayoutParams);
        return view;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4; with no fields, the hash is just the base hash scaled.
        return super.hashCode() * 923521;
    }

    @Override
    public final int i() {
        // The view is built in h, so there is no layout resource and this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        // Returns its argument unchanged, for example 3 for 3.
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final f0_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void t(Object object) {
        // Nothing to detach; the cast is the only work done.
        object = (AssistantSuggestionLoadingView)object;
    }

    @Override
    public final String toString() {
        return "SuggestionToolLoadingItemViewModel_{}" + super.toString();
    }
}
