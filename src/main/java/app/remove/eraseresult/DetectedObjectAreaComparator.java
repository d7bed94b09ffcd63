/*
 * Compares two DetectObjectModel values by the area of their box arrays, for sorting lists of
 * detected objects.
 */
package app.remove.eraseresult;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ixvelio.app.remove.network.model.DetectObjectModel;

/* Orders detected objects by bounding-box area, smallest first. */
public final class DetectedObjectAreaComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        DetectObjectModel detectObjectModel = (DetectObjectModel) o;
        // Width is box[2] minus box[0] and height box[3] minus box[1]; a box of 10, 20, 40, 60
        // gives 30 by 40, area 1200.
        float width = detectObjectModel.getBox()[2] - detectObjectModel.getBox()[0];
        Float area = (detectObjectModel.getBox()[3] - detectObjectModel.getBox()[1]) * width;
        DetectObjectModel detectObjectModel2 = (DetectObjectModel) o1;
        float width2 = detectObjectModel2.getBox()[2] - detectObjectModel2.getBox()[0];
        // Against a box of 0, 0, 10, 10 (area 100) the result is positive, so the larger box sorts
        // later.
        return ComparisonsKt.compareValues(area, (detectObjectModel2.getBox()[3] - detectObjectModel2.getBox()[1]) * width2);
    }
}
