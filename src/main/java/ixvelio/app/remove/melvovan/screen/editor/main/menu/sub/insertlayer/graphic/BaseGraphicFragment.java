package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import app.ui.callback.BaseFragment;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;

/**
 * A page of the insert-layer sheet with a row of categories above a grid of items (graphics,
 * collections). A category tap scrolls the grid to its items ({@link GraphicClickHandler} kind 0,
 * which turns {@link #syncEnabled} off until that scroll settles); scrolling the grid by hand marks
 * the category of the first item shown. Written from its callers.
 */
public abstract class BaseGraphicFragment<C, I> extends BaseFragment {

    /** Columns of the item grid. */
    public static final int SPAN_COUNT = 4;

    /** While true, the selected category follows the grid's scrolling. */
    public boolean syncEnabled = true;

    @NonNull
    public abstract BaseListEpoxyController<C> getCategoryController();

    @NonNull
    public abstract EpoxyRecyclerView getCategoryRecycler();

    @NonNull
    public abstract BaseListEpoxyController<I> getItemController();

    @NonNull
    public abstract EpoxyRecyclerView getItemRecycler();

    public abstract void onItemClicked(I item);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setupBackPress() {
        registerBackPress();
        getCategoryRecycler().setController(getCategoryController());
        BaseListEpoxyController<I> itemController = getItemController();
        itemController.setSpanCount(SPAN_COUNT);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(itemController.getSpanSizeLookup());
        getItemRecycler().setLayoutManager(layoutManager);
        getItemRecycler().setController(itemController);
        getCategoryController().setCallback(new GraphicClickHandler((BaseGraphicFragment) this, 0));
        itemController.setCallback(new GraphicClickHandler((BaseGraphicFragment) this, 1));
        getItemRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncEnabled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (syncEnabled) {
                    selectCategoryOfFirstVisible();
                }
            }
        });
    }

    /** Marks the category of the first item the grid shows and brings it into view. */
    void selectCategoryOfFirstVisible() {
        GridLayoutManager layoutManager = (GridLayoutManager) getItemRecycler().getLayoutManager();
        int position = layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findFirstVisibleItemPosition();
        List<I> items = getItemController().getItems();
        if (position < 0 || position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        if (!(item instanceof ImageGraphicShape)) {
            return;
        }
        String categoryId = ((ImageGraphicShape) item).getCategory();
        BaseListEpoxyController<C> categoryController = getCategoryController();
        List<C> categories = categoryController.getItems();
        for (int i = 0; i < categories.size(); i++) {
            C category = categories.get(i);
            if (category instanceof ImageGraphicCategory
                    && ((ImageGraphicCategory) category).getId().equals(categoryId)) {
                if (category != categoryController.getSelectedItem()) {
                    categoryController.setSelectedItem(category);
                    getCategoryRecycler().smoothScrollToPosition(i);
                }
                return;
            }
        }
    }
}
