/*
 * Measure policy for an animated-size container. Every child is measured with the same
 * constraints, and the reported size depends on the pass. A lookahead pass takes the size of the
 * last child whose BooleanState parent data is true. The main pass takes the largest width and the
 * largest height over all children and stores them packed in sizeState.targetSize. Placement is
 * handed to PlaceChildrenLambda, and each intrinsic query returns the largest child value, or 0
 * when there are no children.
 */
package app.transition;

import collections.CollectionUtils;
import collections.EmptyMap;

import com.bumptech.glide.SizePacking;

import java.util.List;

import layout.IntrinsicMeasureScope;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import ranges.IntStepIterator;
import ranges.IntStepRange;

import units.SizeVectorConverter;

public final class AnimatedSizeMeasurePolicy implements MeasurePolicy {
    /**
     * Receives the measured size through targetSize on every main, non-lookahead pass.
     */
    public final SizeStateHolder sizeState;

    public AnimatedSizeMeasurePolicy(SizeStateHolder sizeState) {
        super();
        this.sizeState = sizeState;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        Integer max;
        if(measurables.isEmpty()) {
            max = null;
        }
        else {
            // The first child seeds the maximum, and the loop then checks indices 1 to lastIndex
            // inclusive. Only a strictly greater candidate replaces it, so ties keep the earlier
            // value. Children with widths 10, 30 and 20 give 30.
            max = ((Measurable) measurables.get(0)).maxIntrinsicWidth(height);
            int lastIndex = CollectionUtils.lastIndex(measurables);
            int index = 1;
            if(1 <= lastIndex) {
                while(true) {
                    Integer candidate = ((Measurable) measurables.get(index)).maxIntrinsicWidth(height);
                    if(candidate.compareTo(max) > 0) {
                        max = candidate;
                    }

                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }
        }

        return max != null ? max.intValue() : 0;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int size = measurables.size();
        // placeables is indexed like measurables, so each child's Placeable keeps its original
        // order for placement.
        Placeable[] placeables = new Placeable[size];
        int count = measurables.size();
        long visibleSize = 0L;
        int height = 0;
        // Measure the visible children first and remember the size of the last one.
        for(int index = 0; index < count; ++index) {
            BooleanState visibility = null;
            Measurable measurable = (Measurable) measurables.get(index);
            Object parentData = measurable.getParentData();
            // Only children whose parent data is a BooleanState can count as visible; any other
            // parent data is treated as not visible.
            if(parentData instanceof BooleanState) {
                visibility = (BooleanState) parentData;
            }

            if(visibility != null && (Boolean) visibility.state.getValue()) {
                Placeable placeable = measurable.measure(constraints);
                // When no child is visible, visibleSize stays 0, which makes the lookahead size 0
                // by 0.
                visibleSize = SizePacking.packSize(placeable.width, placeable.height);
                placeables[index] = placeable;
            }
        }

        int remaining = measurables.size();
        for(int index = 0; index < remaining; ++index) {
            Measurable measurable = (Measurable) measurables.get(index);
            // Children already measured above are skipped, so each child is measured exactly once
            // per pass and hidden ones get the same constraints.
            if(placeables[index] == null) {
                placeables[index] = measurable.measure(constraints);
            }
        }

        int width;
        if(scope.isLookingAhead()) {
            // Width sits in the upper 32 bits, as packSize(placeable.width, placeable.height)
            // stored it above. For 120 by 48, the shift gives 120 and the mask below gives 48.
            width = (int) (visibleSize >> 32);
        }
        else {
            Placeable widest;
            if(size == 0) {
                widest = null;
            }
            else {
                widest = placeables[0];
                int last = size - 1;
                // IntStepRange(1, last, 1) covers 1 through last inclusive, and with one child the
                // search is skipped. Only a strictly wider candidate replaces the current one, so
                // ties keep the earlier child.
                if(last != 0) {
                    int maxWidth = widest != null ? widest.width : 0;
                    IntStepIterator iterator = new IntStepRange(1, last, 1).iterator();
                    while(iterator.hasNext) {
                        Placeable candidate = placeables[iterator.nextInt()];
                        int candidateWidth = candidate != null ? candidate.width : 0;
                        if(maxWidth < candidateWidth) {
                            widest = candidate;
                            maxWidth = candidateWidth;
                        }
                    }
                }
            }

            // Width and height are chosen separately, so they may come from different children:
            // 100 by 20 and 60 by 80 give 100 by 80.
            width = widest != null ? widest.width : 0;
        }

        if(scope.isLookingAhead()) {
            height = (int) (0xFFFFFFFFL & visibleSize);
        }
        else {
            // Same search as for width, applied to height. With no children, height keeps its
            // initial 0.
            Placeable tallest = null;
            if(size != 0) {
                tallest = placeables[0];
                int last = size - 1;
                if(last != 0) {
                    int maxHeight = tallest != null ? tallest.height : 0;
                    IntStepIterator iterator = new IntStepRange(1, last, 1).iterator();
                    while(iterator.hasNext) {
                        Placeable candidate = placeables[iterator.nextInt()];
                        int candidateHeight = candidate != null ? candidate.height : 0;
                        if(maxHeight < candidateHeight) {
                            tallest = candidate;
                            maxHeight = candidateHeight;
                        }
                    }
                }
            }

            if(tallest != null) {
                height = tallest.height;
            }
        }

        // Only the main pass publishes the size, and lookahead passes leave targetSize unchanged.
        // Each main pass sets a new SizeVectorConverter built from the packed width and height.
        if(!scope.isLookingAhead()) {
            long packed = SizePacking.packSize(width, height);
            SizeStateHolder state = this.sizeState;
            SizeVectorConverter target = new SizeVectorConverter(packed);
            state.targetSize.setValue(target);
        }

        PlaceChildrenLambda placement = new PlaceChildrenLambda(placeables, this, width, height);
        // No alignment lines are reported. PlaceChildrenLambda receives the placeables and the
        // chosen width and height.
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        // Same maximum search as maxIntrinsicWidth, applied to each child's minIntrinsicWidth. The
        // result is the largest minimum, or 0 with no children.
        Integer max;
        if(measurables.isEmpty()) {
            max = null;
        }
        else {
            max = ((Measurable) measurables.get(0)).minIntrinsicWidth(height);
            int lastIndex = CollectionUtils.lastIndex(measurables);
            int index = 1;
            if(1 <= lastIndex) {
                while(true) {
                    Integer candidate = ((Measurable) measurables.get(index)).minIntrinsicWidth(height);
                    if(candidate.compareTo(max) > 0) {
                        max = candidate;
                    }

                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }
        }

        return max != null ? max.intValue() : 0;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        // Same scan as maxIntrinsicWidth, over each child's maxIntrinsicHeight at the given width.
        Integer max;
        if(measurables.isEmpty()) {
            max = null;
        }
        else {
            max = ((Measurable) measurables.get(0)).maxIntrinsicHeight(width);
            int lastIndex = CollectionUtils.lastIndex(measurables);
            int index = 1;
            if(1 <= lastIndex) {
                while(true) {
                    Integer candidate = ((Measurable) measurables.get(index)).maxIntrinsicHeight(width);
                    if(candidate.compareTo(max) > 0) {
                        max = candidate;
                    }

                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }
        }

        return max != null ? max.intValue() : 0;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        // Takes the largest of the children's minIntrinsicHeight values, or 0 when there are no
        // children.
        Integer max;
        if(measurables.isEmpty()) {
            max = null;
        }
        else {
            max = ((Measurable) measurables.get(0)).minIntrinsicHeight(width);
            int lastIndex = CollectionUtils.lastIndex(measurables);
            int index = 1;
            if(1 <= lastIndex) {
                while(true) {
                    Integer candidate = ((Measurable) measurables.get(index)).minIntrinsicHeight(width);
                    if(candidate.compareTo(max) > 0) {
                        max = candidate;
                    }

                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }
        }

        return max != null ? max.intValue() : 0;
    }
}
