/*
 * Sequence that can skip n elements or keep the first eight.
 */
package app.survey.util;

public interface SequenceSlicer extends Sequence {

    Sequence drop(int n);

    Sequence take();
}
