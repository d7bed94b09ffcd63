/*
 * No-argument callback that passes its stored PassportTemplate to onTemplateSelected and returns
 * Unit.
 */
package app.norvitra.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import kotlin.Unit;

public final class PassportTemplateCallback implements Function0 {
    /**
     * Every kind value, 0 or otherwise, leads to the same call with the same template.
     */
    public final int kind;
    public final Function1 onTemplateSelected;
    public final PassportTemplate template;

    /**
     * Arguments are stored as given, so a null template reaches the callback unchanged.
     */
    public PassportTemplateCallback(Function1 function1, PassportTemplate passportTemplate, int i) {
        kind = i;
        onTemplateSelected = function1;
        template = passportTemplate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onTemplateSelected.invoke(template);
                break;
            default:
                onTemplateSelected.invoke(template);
                break;
        }
        return Unit.INSTANCE;
    }
}
