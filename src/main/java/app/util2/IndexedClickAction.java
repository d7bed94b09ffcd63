/*
 * One object serves as a player listener event, an epoxy click callback and a guarded task, with
 * kind choosing the click meaning. On the click path, g casts the epoxy model, view, target and
 * data to the types of one list. It then forwards them, with the stored position, to that
 * controller's static click handler. invoke and execute ignore kind and use position directly.
 */
package app.util2;

import android.view.View;

import app.ui.collection.CollectionCategoryItemModel;
import collectionitems.CollectionCategoryItemView;
import app.ui.collection.CollectionItemView;
import app.ui.collection.CollectionItemViewModel;
import jobs.JobContext;
import ixvivel.IxviVelItemModel;
import ixvivel.IxviVelItemView;
import media.PlayerListener;
import media.PlayerPosition;
import scheduling.JobRunner;
import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuEpoxyController;
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryItemModel;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemViewModel;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryController;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryItemModel;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryItemView;
import sync.GuardedTask;
import util.ListenerEvent;

public final class IndexedClickAction implements ListenerEvent, com.airbnb.epoxy.x0_2, GuardedTask {
   // Selects which of the merged callbacks this instance performs.
   public final int kind;
   /**
    * Passed unchanged to the click handlers and as the int argument of onPositionDiscontinuity;
    * execute uses it as the base for the next scheduling slot.
    */
   public final int position;
   /**
    * Holds a controller for most click kinds, a LUTItem for kind 4, the old PlayerPosition for
    * invoke and a JobRunner for execute.
    */
   public final Object target;
   /**
    * Holds the clicked category, shape or template category, the IxviVelMenuEpoxyController for
    * kind 4, the new PlayerPosition for invoke and the JobContext for execute.
    */
   public final Object data;

   /**
    * Builds a kind 0 instance for invoke, storing the old and new player positions.
    */
   public IndexedClickAction(int position, PlayerPosition target, PlayerPosition data) {
      this.kind = 0;
      this.position = position;
      this.target = target;
      this.data = data;
   }

   /**
    * Schedules the stored job context one step past position, with false as the last argument; for
    * example, position 3 schedules at 4. Always returns null.
    */
   @Override
   public Object execute() {
      int nextPosition = this.position + 1;
      ((JobRunner)this.target).scheduler.schedule((JobContext)this.data, nextPosition, false);
      return null;
   }

   @Override
   public void g(com.airbnb.epoxy.f0_2 epoxyModel, Object v, View view, int pos) {
      // Each case casts the model and view to one list's item types, so a kind paired with another
      // list's items fails with ClassCastException.
      switch (this.kind) {
         case 1:
            GraphicCategoryItemModel graphicCategoryItemModel = (GraphicCategoryItemModel)epoxyModel;
            GraphicCategoryItemView graphicCategoryItemView = (GraphicCategoryItemView)v;
            ImageGraphicCategory imageGraphicCategory = (ImageGraphicCategory)this.data;
            GraphicCategoryEpoxyController.onCategoryClicked((GraphicCategoryEpoxyController)this.target, imageGraphicCategory, this.position, graphicCategoryItemModel, graphicCategoryItemView, view, pos);
            return;
         case 2:
            GraphicItemViewModel itemModel = (GraphicItemViewModel)epoxyModel;
            GraphicItemView graphicItemView = (GraphicItemView)v;
            ImageGraphicShape imageGraphicShape = (ImageGraphicShape)this.data;
            GraphicEpoxyController.onShapeClicked((GraphicEpoxyController)this.target, imageGraphicShape, this.position, itemModel, graphicItemView, view, pos);
            return;
         case 3:
            TemplateCategoryItemModel templateItemModel = (TemplateCategoryItemModel)epoxyModel;
            TemplateCategoryItemView templateCategoryItemView = (TemplateCategoryItemView)v;
            MelvoVanHomeTemplateCategory templateCategory = (MelvoVanHomeTemplateCategory)this.data;
            TemplateCategoryController.onCategoryClick((TemplateCategoryController)this.target, templateCategory, this.position, templateItemModel, templateCategoryItemView, view, pos);
            return;
         case 4:
            IxviVelItemModel model = (IxviVelItemModel)epoxyModel;
            IxviVelItemView view2 = (IxviVelItemView)v;
            // Kind 4 keeps the controller in data and the LUTItem in target, the reverse of the
            // other cases, matching the handler's argument order.
            IxviVelMenuEpoxyController controller = (IxviVelMenuEpoxyController)this.data;
            IxviVelMenuEpoxyController.onFilterItemClick((LUTItem)this.target, controller, this.position, model, view2, view, pos);
            return;
         case 6:
            CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel)epoxyModel;
            CollectionCategoryItemView categoryItemView = (CollectionCategoryItemView)v;
            ImageGraphicCategory collectionCategory = (ImageGraphicCategory)this.data;
            CollectionCategoryEpoxyController.onCategoryClicked((CollectionCategoryEpoxyController)this.target, collectionCategory, this.position, collectionCategoryItemModel, categoryItemView, view, pos);
            return;
         // Any kind other than 1, 2, 3, 4 and 6 lands here and is handled as a click on a
         // collection shape.
         default:
            CollectionItemViewModel shapeItemModel = (CollectionItemViewModel)epoxyModel;
            CollectionItemView collectionItemView = (CollectionItemView)v;
            ImageGraphicShape shape = (ImageGraphicShape)this.data;
            CollectionEpoxyController.onShapeClicked((CollectionEpoxyController)this.target, shape, this.position, shapeItemModel, collectionItemView, view, pos);
            return;
      }
   }

   @Override
   public void invoke(Object obj) {
      PlayerListener listener = (PlayerListener)obj;
      PlayerPosition oldPosition = (PlayerPosition)this.target;
      final PlayerPosition newPosition = (PlayerPosition)this.data;
      // Position goes first, followed by the old and new positions held in target and data.
      listener.onPositionDiscontinuity(this.position, oldPosition, newPosition);
   }

   /**
    * General constructor for the click kinds; it accepts any target and data and takes the kind
    * explicitly.
    */
   public IndexedClickAction(Object target, Object data, int position, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.position = position;
   }
}
