/*
 * Supplies a controller on demand. Each invoke builds a fresh one, chosen by kind, and attaches a
 * StockEventHandler bound to the owning fragment.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import kotlin.jvm.functions.Function0;

public final class StockControllerFactory implements Function0 {

  public final int kind;
  public final StockFragment owner;

  public StockControllerFactory(StockFragment stockFragment, int i) {
    this.kind = i;
    owner = stockFragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      // Kind 0 gives the collection controller with handler code 6; any other kind falls through
      // to the photo controller with code 7.
      case 0:
        {
          StockCollectionController controller = new StockCollectionController();
          controller.setCallback(
            new StockEventHandler(owner, 6)
          );
          return controller;
        }
      default:
        {
          StockPhotoController controller = new StockPhotoController();
          controller.setCallback(
            new StockEventHandler(owner, 7)
          );
          return controller;
        }
    }
  }
}
