package app.collage;

import android.view.View;

import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.minebex.MineBexActivity;
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView;
import ixvelio.app.remove.screen.minebex.bottommenu.adjust.CollageAdjustSubMenuView;
import ixvelio.app.remove.screen.minebex.bottommenu.filter.CollageFilterSubMenuView;

public final class SubMenuClickListener implements View.OnClickListener
{
    public final int viewIndex;

    public SubMenuClickListener(int viewIndex)
    {
        this.viewIndex = viewIndex;
    }

    @Override
    public final void onClick(View view)
    {
        // Each case only reads a static field of its screen; the click has no other effect.
        switch (this.viewIndex)
        {
            case 0:
                int i = MineBexActivity.DEFAULT_ID;
                break;
            case 1:
                int i2 = MineBexSubMenuView.DEFAULT_ID;
                break;
            case 2:
                int i3 = CollageAdjustSubMenuView.DEFAULT_ID;
                break;
            case 3:
                int i4 = CollageFilterSubMenuView.DEFAULT_ID;
                break;
            default:
                int i5 = DeveloperActivity.DEFAULT_ID;
                break;
        }
    }
}
