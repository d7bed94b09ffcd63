/*
 * Comparator used to sort EnhanceVideoTask lists by upload time; both arguments are cast to
 * EnhanceVideoTask.
 */
package app.remove.callbacks;

import java.util.Comparator;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

// Orders tasks by upload time, newest first; a missing time counts as 0
public final class UploadTimeComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Long secondUploadedAt = ((EnhanceVideoTask) b).getUploadedVideoAt();
        Long secondTime = secondUploadedAt != null ? secondUploadedAt.longValue() : 0L;
        Long firstUploadedAt = ((EnhanceVideoTask) a).getUploadedVideoAt();
        // The arguments are passed as b then a, which yields descending order: with a at 200 and b
        // at 100, compareValues(100, 200) is negative, so a sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(secondTime, firstUploadedAt != null ? firstUploadedAt.longValue() : 0L);
    }
}
