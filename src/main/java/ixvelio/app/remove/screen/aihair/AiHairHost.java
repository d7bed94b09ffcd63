/*
 * Declares an empty interface; implementers gain no methods from it.
 */
package ixvelio.app.remove.screen.aihair;

public interface AiHairHost {
}
