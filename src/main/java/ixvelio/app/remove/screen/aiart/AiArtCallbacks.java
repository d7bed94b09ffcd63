/*
 * Empty interface with no members; AiArtCallbacksImpl implements it.
 */
package ixvelio.app.remove.screen.aiart;

public interface  AiArtCallbacks {

}
