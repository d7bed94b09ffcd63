/*
 * Click callback that passes one fixed service key to onSelect, chosen by kind. Kind 0 gives
 * enhance_image, kind 1 gives remove_background and kind 2 gives anime. Any other kind gives
 * remove_object, which is also the fallback SelectedServiceSaver uses when no service is saved.
 */
package app.onboarding;

public final class ServiceSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;

    public ServiceSelectionAction(int kind, kotlin.jvm.functions.Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                onSelect.invoke("enhance_image");
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                onSelect.invoke("remove_background");
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                onSelect.invoke("anime");
                return kotlin.Unit.INSTANCE;
            }
            default: {
                onSelect.invoke("remove_object");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
