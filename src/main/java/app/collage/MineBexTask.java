package app.collage;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.screen.minebex.MineBexActivity;
import ixvelio.app.remove.screen.picker.ImagePickupRouter;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.melvovan.data.template.Template;

import java.util.Iterator;

/**
 * Zero-argument action bound to a MineBexActivity, with its behavior chosen by kind. Kind 0 builds
 * an ImagePickupRouter for the activity's view model. Kind 1 opens the premium plan screen tagged
 * "select_template". Kind 2 selects the first template that does not require Pro from the current
 * templates state, and any other kind saves the collage. Only kind 0 returns something other than
 * Unit.
 */
public final class MineBexTask implements Function0
{
    public final int kind;
    public final MineBexActivity activity;

    public MineBexTask(MineBexActivity mineBexActivity, int kind)
    {
        this.kind = kind;
        this.activity = mineBexActivity;
    }

    @Override
    public final Object invoke()
    {
        Object found = null;
        Object result = Unit.INSTANCE;
        MineBexActivity mineBexActivity = this.activity;
        switch (this.kind)
        {
            case 0:
                PickerViewModel viewModel = mineBexActivity.getViewModel();
                return new ImagePickupRouter(mineBexActivity, viewModel, false, null);
            case 1:
                // The intent is started with startActivity, so no result comes back, unlike the
                // tier popup that ActivityAction launches.
                Intent intent = PremiumPlanIntents.createIntent(
                        mineBexActivity,
                        "select_template",
                        app.premium.ScreenMode.NORMAL
                );
                mineBexActivity.startActivity(intent);
                break;
            case 2:
                PickerViewModel viewModel1 = mineBexActivity.getViewModel();
                TemplatesSuccess templatesSuccess;
                Object value = viewModel1.getTemplatesState().getValue();
                // Any other state value, including null, leaves the current selection unchanged.
                if (value instanceof TemplatesSuccess)
                {
                    templatesSuccess = (TemplatesSuccess) value;
                } else
                {
                    templatesSuccess = null;
                }
                if (templatesSuccess != null)
                {
                    // Pick the first template that does not require Pro
                    Iterator iterator = templatesSuccess.templates.iterator();
                    while (true)
                    {
                        if (iterator.hasNext())
                        {
                            Object next = iterator.next();
                            // Boolean.TRUE.equals treats a null getRequiredPro as not requiring
                            // Pro. For example, with flags [true, null, false] the second template
                            // is chosen.
                            if (!Boolean.TRUE.equals(((Template) next).getRequiredPro()))
                            {
                                found = next;
                                break;
                            }
                        } else
                        {
                            found = null;
                            break;
                        }
                    }
                    Template template = (Template) found;
                    // If the list is empty or every template requires Pro, no selection is made.
                    if (template == null)
                    {
                        break;
                    }
                    viewModel1.selectTemplate(template);
                }
                break;
            default:
                // Kind 3, the value ActivityAction.observeState passes, reaches this branch.
                mineBexActivity.saveCollage();
        }
        return result;
    }
}
