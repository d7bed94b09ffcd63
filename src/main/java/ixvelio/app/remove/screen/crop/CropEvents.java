/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package ixvelio.app.remove.screen.crop;

public interface CropEvents {}
