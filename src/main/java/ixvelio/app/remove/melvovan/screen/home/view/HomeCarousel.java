/*
 * An Epoxy Carousel whose getSnapHelperFactory returns null. Epoxy's Carousel then attaches no
 * snap helper, so scrolling stops wherever the fling ends.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;

@com.airbnb.epoxy.ModelView(saveViewState = true, autoLayout = com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class HomeCarousel extends com.airbnb.epoxy.Carousel {
    public HomeCarousel(Context context) {
        super(context);
    }

    public HomeCarousel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public com.airbnb.epoxy.Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }
}
