/*
 * Maps an UpdateSaveCounterCoroutine to a TypeParameterDescriptor through its single method.
 */
package transform;

import descriptors.TypeParameterDescriptor;

import saving.UpdateSaveCounterCoroutine;

public interface Transformer {
    TypeParameterDescriptor transform(UpdateSaveCounterCoroutine saved);
}
