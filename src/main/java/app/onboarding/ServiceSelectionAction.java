package app.onboarding;

public final class ServiceSelectionAction implements functions.Function0 {
    public final int kind;
    public final functions.Function1 onSelect;

    public ServiceSelectionAction(int kind, functions.Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                onSelect.invoke("enhance_image");
                return core.Unit.INSTANCE;
            }
            case 1: {
                onSelect.invoke("remove_background");
                return core.Unit.INSTANCE;
            }
            case 2: {
                onSelect.invoke("anime");
                return core.Unit.INSTANCE;
            }
            default: {
                onSelect.invoke("remove_object");
                return core.Unit.INSTANCE;
            }
        }
    }
}
