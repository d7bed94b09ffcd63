/*
 * Forwards a click on a home-screen template view to one of six static callbacks on
 * BaseHomeEpoxyController, passing the controller, the template and the clicked view. One listener
 * class serves every kind of template view. The variant number set at construction picks the
 * callback.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class HomeTemplateClickListener implements View.OnClickListener {
    // Selects which controller callback this listener forwards to
    public final int variant;
    public final BaseHomeEpoxyController controller;
    public final Template template;

    public HomeTemplateClickListener(BaseHomeEpoxyController baseHomeEpoxyController, Template template, int variant) {
        this.variant = variant;
        this.controller = baseHomeEpoxyController;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 through 4 each map to a fixed callback. Any other value, such as 5 or -1,
        // falls through to onTemplateItemClick instead of being rejected.
        switch (this.variant) {
            case 0:
                BaseHomeEpoxyController.onNormalTemplateClick(this.controller, this.template, view);
                return;
            case 1:
                BaseHomeEpoxyController.onWhiteTemplateClick(this.controller, this.template, view);
                return;
            case 2:
                BaseHomeEpoxyController.onTemplatePreviewClick(this.controller, this.template, view);
                return;
            case 3:
                BaseHomeEpoxyController.onTemplateCardClick(this.controller, this.template, view);
                return;
            case 4:
                BaseHomeEpoxyController.onTemplateBannerClick(this.controller, this.template, view);
                return;
            default:
                BaseHomeEpoxyController.onTemplateItemClick(this.controller, this.template, view);
                return;
        }
    }
}
