/*
 * Interface with no methods; implementing it imposes no obligations.
 */
package app.editor.bitmap;

public interface CollageMarker {}
