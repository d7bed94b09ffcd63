/*
 * Holds the title, optional image URL, selected flag and click listener for one CategoryItemView,
 * and moves them into and out of that view. The view is built in code by h. e copies all four
 * values into the view. f does the same, but when the previous model is also of this class it sets
 * only the values that differ. a reads the values back from the view, not from this model, so it
 * shows whatever e or f last stored there. It then loads the image, sets the text and selection,
 * and attaches the listener. equals and hashCode use the same four properties, but for the
 * listener they check only whether it is null.
 */
package app.ui.collection;

import app.imageloader.q_2;

import ixvelio.app.remove.databinding.EditorSubMenuItemCollectionCategoryBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.e1_2;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class CollectionCategoryItemModel extends f0_2 implements n0_2 {
    /**
     * Required: c throws unless bit 0 of assignedFlags is set, and the exception message links
     * that bit to setTitle.
     */
    public String title;
    /**
     * Sized for four bits, but c checks only bit 0.
     */
    public final BitSet assignedFlags = new BitSet(4);
    /**
     * May stay null. equals, hashCode and f treat null as equal only to another null URL.
     */
    public String url = null;
    public boolean itemSelected = false;
    /**
     * Only whether this is null matters to equals, hashCode and f. Replacing one non-null listener
     * with another leaves the models equal, and f does not push the new one.
     */
    public e1_2 clickListener = null;

    @Override // com.airbnb.epoxy.n0_2
    public final void a(int position, Object obj) {
        // The object must be a CategoryItemView, or the cast throws ClassCastException.
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        u(position, "The model was changed during the bind call.");
        EditorSubMenuItemCollectionCategoryBinding collectionBinding = EditorSubMenuItemCollectionCategoryBinding.bind(categoryItemView);
        // The loader and the request builder both take the context of the bound image view.
        q_2 imageLoader = a9.a_2.a(((ShapeableImageView) collectionBinding.image).getContext());
        l9.i_2 imageRequestBuilder = new l9.i_2(((ShapeableImageView) collectionBinding.image).getContext());
        // The URL comes from the view, so it is the value e or f stored there, and it may be null.
        imageRequestBuilder.c = categoryItemView.getUrl();
        imageRequestBuilder.g((ShapeableImageView) collectionBinding.image);
        // Two different placeholder drawables are passed, one through e and one through d.
        imageRequestBuilder.e(R.drawable.ic_image_place_holder);
        imageRequestBuilder.d(R.drawable.ic_ixvelio_place_holder);
        imageLoader.b(imageRequestBuilder.a());
        ((TextView) collectionBinding.title).setText(categoryItemView.getTitle());
        ((CategoryItemView) collectionBinding.getRoot()).setSelected(categoryItemView.getItemSelected());
        categoryItemView.setOnClickListener(categoryItemView.getClickListener());
    }

    @Override // com.airbnb.epoxy.n0_2
    public final void b(int position, Object obj) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.f0_2
    public final void c(x_2 controller) {
        // The model is added to the controller before the title check, so it is already added when
        // the exception is thrown.
        controller.addInternal(this);
        d(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override // com.airbnb.epoxy.f0_2
    public final void e(Object obj) {
        // Every property is set here, whatever the view held before.
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        categoryItemView.setClickListener(this.clickListener);
        categoryItemView.setItemSelected(this.itemSelected);
        categoryItemView.setTitle(this.title);
        categoryItemView.setUrl(this.url);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CollectionCategoryItemModel)) {
            return false;
        }
        // The base class is compared first, and the fields below are compared only if it reports
        // equal.
        if (!super.equals(obj)) {
            return false;
        }
        CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel) obj;
        collectionCategoryItemModel.getClass();
        String titleValue = this.title;
        if (titleValue == null ? collectionCategoryItemModel.title != null : !titleValue.equals(collectionCategoryItemModel.title)) {
            return false;
        }
        String urlValue = this.url;
        if (urlValue == null ? collectionCategoryItemModel.url != null : !urlValue.equals(collectionCategoryItemModel.url)) {
            return false;
        }
        if (this.itemSelected != collectionCategoryItemModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (collectionCategoryItemModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.f0_2
    public final void f(Object obj, f0_2 previousModel) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        // If there is no usable previous model, everything is set, as in e.
        if (!(previousModel instanceof CollectionCategoryItemModel)) {
            categoryItemView.setClickListener(this.clickListener);
            categoryItemView.setItemSelected(this.itemSelected);
            categoryItemView.setTitle(this.title);
            categoryItemView.setUrl(this.url);
            return;
        }
        CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel) previousModel;
        // The listener is reset only when its nullness changes, matching how equals treats it.
        if ((this.clickListener == null) != (collectionCategoryItemModel.clickListener == null)) {
            categoryItemView.setClickListener(this.clickListener);
        }
        boolean selected = this.itemSelected;
        if (selected != collectionCategoryItemModel.itemSelected) {
            categoryItemView.setItemSelected(selected);
        }
        String titleValue = this.title;
        if (titleValue == null ? collectionCategoryItemModel.title != null : !titleValue.equals(collectionCategoryItemModel.title)) {
            categoryItemView.setTitle(this.title);
        }
        // The URL is set only when it differs. If both are null, or both are equal strings, the
        // method returns early. For example, a previous "x" and a new null fall through and set
        // null.
        String urlValue = this.url;
        String previousUrl = collectionCategoryItemModel.url;
        if (urlValue != null) {
            if (urlValue.equals(previousUrl)) {
                return;
            }
        } else if (previousUrl == null) {
            return;
        }
        categoryItemView.setUrl(this.url);
    }

    @Override // com.airbnb.epoxy.f0_2
    public final View h(ViewGroup viewGroup) {
        CategoryItemView categoryItemView = new CategoryItemView(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the view wraps its content in both
        // directions.
        categoryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return categoryItemView;
    }

    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31. The selection flag and the
        // listener's nullness each add 1 or 0, which keeps the hash consistent with equals.
        int hashCode = super.hashCode() * 28629151;
        String titleValue = this.title;
        int hashCode2 = (hashCode + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String urlValue = this.url;
        return ((((hashCode2 + (urlValue != null ? urlValue.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.f0_2
    public final int i() {
        // No layout resource exists, because h builds the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.f0_2
    public final int j(int spanCount) {
        // Returns the span count it is given, so the item fills the whole row.
        return spanCount;
    }

    @Override // com.airbnb.epoxy.f0_2
    public final int k() {
        return 0;
    }

    @Override // com.airbnb.epoxy.f0_2
    public final f0_2 l(long id) {
        // Returns this and not the base result, so the caller keeps this class's type.
        super.l(id);
        return this;
    }

    /**
     * Detaches the listener from the view.
     */
    @Override // com.airbnb.epoxy.f0_2
    public final void t(Object obj) {
        ((CategoryItemView) obj).setClickListener(null);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionCategoryItemViewModel_{title_String=");
        sb.append(this.title);
        sb.append(", url_String=");
        sb.append(this.url);
        sb.append(", itemSelected_Boolean=");
        sb.append(this.itemSelected);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        // The base class's text is appended after the closing brace.
        sb.append(super.toString());
        return sb.toString();
    }
}
