/*
 * Declares EnhanceCallback, an interface with no members.
 */
package app.slider;

public interface EnhanceCallback {}
