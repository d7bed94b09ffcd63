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
        // Each case only read a class-init field of its screen (a decompiler leftover, dropped); the click has no other effect.
        switch (this.viewIndex)
        {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }
}
