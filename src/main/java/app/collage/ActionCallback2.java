package app.collage;

/**
 * The service tier dialog's listener (app.dialog.ActionCallback2) under the names that its
 * implementer in this package (ActivityAction) overrides: showTierPopup is the premium choice,
 * observeState the rewarded-ad choice. The dialog calls the other names, which lead here.
 */
public interface ActionCallback2 extends app.dialog.ActionCallback2 {
    void showTierPopup();

    void observeState();

    @Override
    default void onPremiumSelected() {
        showTierPopup();
    }

    @Override
    default void onWatchAdSelected() {
        observeState();
    }
}
