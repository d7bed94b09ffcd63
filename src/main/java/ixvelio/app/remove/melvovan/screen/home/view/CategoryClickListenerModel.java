/*
 * Forwards a click on a home category element to BaseHomeEpoxyController, passing the controller,
 * the MelvoVanHomeTemplateCategory and the clicked view. Variant 0 calls onHomeCategoryTitleClick
 * and every other value calls onSeeAllTemplateClick.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;

public final class CategoryClickListenerModel implements View.OnClickListener {
    // Selects which controller callback this listener forwards to
    public final int variant;
    public final MelvoVanHomeTemplateCategory category;
    public final BaseHomeEpoxyController controller;

    public CategoryClickListenerModel(BaseHomeEpoxyController baseHomeEpoxyController, MelvoVanHomeTemplateCategory melvoVanHomeTemplateCategory, int variant) {
        this.variant = variant;
        this.controller = baseHomeEpoxyController;
        this.category = melvoVanHomeTemplateCategory;
    }

    @Override
    public final void onClick(View view) {
        // No variant is rejected: any value other than 0, for example 1 or 9, counts as a see-all
        // click.
        switch (this.variant) {
            case 0:
                BaseHomeEpoxyController.onHomeCategoryTitleClick(this.controller, this.category, view);
                return;
            default:
                BaseHomeEpoxyController.onSeeAllTemplateClick(this.controller, this.category, view);
                return;
        }
    }
}
