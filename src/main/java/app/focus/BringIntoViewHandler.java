/*
 * Brings the region given by boundsProvider, relative to coordinator, into view, possibly
 * suspending.
 */
package app.focus;

import node.Coordinator;

import kotlin.jvm.functions.Function0;

import continuation.Continuation2;

public interface BringIntoViewHandler {
    Object bringIntoView(Coordinator coordinator, Function0 boundsProvider, Continuation2 continuation);
}
