/*
 * Holder built on androidx.recyclerview's g2_2 base. It keeps a CollectionItemBinding and uses its
 * root as the item view.
 */
package app.premium;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.g2_2;

import app.databinding.CollectionItemBinding;

public final class PlanViewHolder extends g2_2 {
    public final CollectionItemBinding binding;

    public PlanViewHolder(CollectionItemBinding collectionItemBinding) {
        // The root is cast to FrameLayout, so a binding with another root type throws here.
        super((FrameLayout) collectionItemBinding.root);
        this.binding = collectionItemBinding;
    }
}
