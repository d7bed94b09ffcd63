/*
 * Orders DetectObjectModel items by whether their required mask id is in requiredIds. For each
 * pair it passes b's membership, then a's, to jg.f1_2.n. Both values of mode take the same path.
 */
package app.image;

import java.util.Comparator;
import java.util.Set;

import ixvelio.app.remove.network.model.DetectObjectModel;

public final class RequiredMaskComparator implements Comparator {

    public final int mode;
    /**
     * The set is stored by reference, so later changes to it change the ordering of later
     * comparisons.
     */
    public final Set requiredIds;

    public RequiredMaskComparator(Set requiredIds, int mode) {
        this.mode = mode;
        this.requiredIds = requiredIds;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                String maskIdA = ((DetectObjectModel) b).getRequiredMaskId();
                Set requiredIds = this.requiredIds;
                return jg.f1_2.n(requiredIds.contains(maskIdA), requiredIds.contains(((DetectObjectModel) a).getRequiredMaskId()));
            default:
                String maskId = ((DetectObjectModel) b).getRequiredMaskId();
                Set requiredIds2 = this.requiredIds;
                return jg.f1_2.n(requiredIds2.contains(maskId), requiredIds2.contains(((DetectObjectModel) a).getRequiredMaskId()));
        }
    }
}
