package ixvelio.app.remove.screen.minebex.bottommenu.layout;

public final class LayoutMenuPresenter implements LayoutMenuListener, MineBexRatioEpoxyController.Callback {
   public final LayoutMenuView view;

   public LayoutMenuPresenter(LayoutMenuView view) {
      this.view = view;
   }

   /** A ratio picked in the ratio row: shown as selected, then reported to the screen. */
   @Override
   public void onItemClick(MineBexRatioItem item) {
      view.setSelectedRatioItem(item);
      LayoutItemCallbacks callbacks = view.getCallbacks();
      if (callbacks != null) {
         callbacks.onRatioSelected(item);
      }
   }
}
