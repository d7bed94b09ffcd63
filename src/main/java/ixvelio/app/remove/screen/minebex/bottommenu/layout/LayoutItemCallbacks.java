package ixvelio.app.remove.screen.minebex.bottommenu.layout;

import ixvelio.app.remove.melvovan.data.template.Template;

/**
 * What the collage layout menu (LayoutMenuView) reports to the screen; written from its callers:
 * a ratio or a layout picked in its two rows, and the retry button of its error row.
 */
public interface LayoutItemCallbacks {
    void onRatioSelected(MineBexRatioItem item);

    void onTemplateSelected(Template template);

    void onRetryTemplates();
}
