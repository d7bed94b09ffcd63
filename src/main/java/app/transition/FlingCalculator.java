/*
 * Fills a 101-entry spline table once at class load, then answers fling queries by piecewise
 * lookup in it. computeFling clamps a time fraction to [0, 1] and finds its segment, which is one
 * hundredth wide. It returns that segment's slope as velocity and an interpolated distance.
 */
package app.transition;

import helpers.StringResources;

import support.FloatHashCombiner;

public abstract class FlingCalculator {
    public static final float[] SPLINE_TABLE = new float[101];

    // Precomputes the spline positions by bisection over the curve parameter.
    static {
        float[] timeTable = new float[101];
        float positionStart = 0f;
        float timeStart = 0f;
        // positionStart carries over from one step to the next instead of resetting. This works
        // because alpha rises each step and the searched curve only increases, so each answer lies
        // at or past the previous one.
        for(int step = 0; step < 100; ++step) {
            float alpha = ((float) step) / 100;
            float positionEnd = 1f;
            float x;
            float complement;
            float coefficient;
            float cube;
            while(true) {
                // Halves the interval between positionStart and positionEnd until the first cubic
                // is within 1e-05 of alpha. The second cubic is then stored at that same x.
                x = (positionEnd - positionStart) / 2f + positionStart;
                complement = 1f - x;
                coefficient = x * 3f * complement;
                cube = x * x * x;
                float value = (x * 0.35000002f + complement * 0.175f) * coefficient + cube;
                if(Math.abs(value - alpha) < 1e-05) {
                    break;
                }

                if(value > alpha) {
                    positionEnd = x;
                    continue;
                }

                positionStart = x;
            }

            SPLINE_TABLE[step] = (complement * 0.5f + x) * coefficient + cube;
            float timeEnd = 1f;
            float y;
            float yComplement;
            float yCoefficient;
            float yCube;
            while(true) {
                y = (timeEnd - timeStart) / 2f + timeStart;
                yComplement = 1f - y;
                yCoefficient = y * 3f * yComplement;
                yCube = y * y * y;
                float value = (yComplement * 0.5f + y) * yCoefficient + yCube;
                if(Math.abs(value - alpha) < 1e-05) {
                    break;
                }

                if(value > alpha) {
                    timeEnd = y;
                    continue;
                }

                timeStart = y;
            }

            timeTable[step] = (y * 0.35000002f + yComplement * 0.175f) * yCoefficient + yCube;
        }

        timeTable[100] = 1f;
        // The loop fills only indices 0 to 99, so the endpoint is set to 1 here.
        SPLINE_TABLE[100] = 1f;
    }

    public static FlingResult computeFling(float time) {
        float velocity = 0f;
        float distance = 1f;
        float clamped = StringResources.coerceIn(time, 0f, 1f);
        float steps = 100;
        // For time 0.253: index is 25 and start is 0.25. Velocity is (table[26] - table[25]) /
        // 0.01, and distance comes from interpolate at 0.253 with that start, slope and start
        // value.
        int index = (int) (steps * clamped);
        // Only a clamped time of 1 gives index 100. That case skips the lookup, which would read
        // table[101], and returns distance 1 with velocity 0.
        if(index < 100) {
            float start = index / steps;
            int next = index + 1;
            float[] table = FlingCalculator.SPLINE_TABLE;
            float startValue = table[index];
            velocity = (table[next] - startValue) / (next / steps - start);
            distance = FloatHashCombiner.interpolate(clamped, start, velocity, startValue);
        }

        return new FlingResult(distance, velocity);
    }
}
