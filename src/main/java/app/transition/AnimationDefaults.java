/*
 * Shared animation defaults built once at class load. They include a Float2Converter-based
 * AnimationConfig and springs for floats, integer offsets and sizes. Two helpers create float and
 * offset animatables that start at 0.
 */
package app.transition;

import animcore.AnimationConfig;
import animcore.AnimationSource;
import animcore.FloatAnimationSpec;
import animcore.SpringFactory;
import animcore.SpringSpec;
import animcore.VectorConverters;
import animcore.VectorPair;

import com.bumptech.glide.OffsetPacking;
import com.bumptech.glide.SizePacking;

import units.OffsetVectorConverter;
import units.SizeVectorConverter;

public abstract class AnimationDefaults {
    public static final AnimationConfig converter;
    public static final SpringSpec floatSpring;
    public static final SpringSpec intOffsetSpring;
    public static final SpringSpec sizeSpring;

    static {
        Float2Converter toVector = Float2Converter.TO_VECTOR;
        Float2Converter fromVector = Float2Converter.FROM_VECTOR;
        AnimationConfig defaultConfig = VectorConverters.DEFAULT;
        converter = new AnimationConfig(toVector, fromVector);
        // All three springs take 400f first. The offset and size springs also wrap a packed 1-by-1
        // value in their converter.
        floatSpring = SpringFactory.spring$default(400f, null, 5);
        Object defaultPair = VectorPair.DEFAULT;
        long offset = OffsetPacking.packOffset(1, 1);
        intOffsetSpring = SpringFactory.spring$default(400f, new OffsetVectorConverter(offset), 1);
        long size = SizePacking.packSize(1, 1);
        sizeSpring = SpringFactory.spring$default(400f, new SizeVectorConverter(size), 1);
    }

    public static FloatAnimatable rememberFloatState$default(AnimationSource source, int mask) {
        // When mask & 1 is set, a new spring replaces source, so source is ignored. Each such call
        // builds a fresh spring rather than reusing floatSpring.
        FloatAnimationSpec spec = (mask & 1) != 0 ? SpringFactory.spring$default(400f, null, 5) : source;
        return new FloatAnimatable(new TransitionData(new AnimationEntry(0f, spec), null, null, null, false, null, 62));
    }

    public static OffsetAnimatable rememberVectorState$default(AnimationSource source, int mask) {
        // Same mask rule as rememberFloatState$default, except that the result is wrapped in an
        // OffsetAnimatable.
        FloatAnimationSpec spec = (mask & 1) != 0 ? SpringFactory.spring$default(400f, null, 5) : source;
        return new OffsetAnimatable(new TransitionData(new AnimationEntry(0f, spec), null, null, null, false, null, 62));
    }
}
