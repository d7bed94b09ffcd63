/*
 * Handles bring-into-view without suspending, by asking the hosting Android View to show a
 * rectangle.
 */
package app.focus;

import android.graphics.Rect;
import android.view.View;

import node.Coordinator;
import node.DelegateNode;

import kotlin.jvm.functions.Function0;

import continuation.Continuation2;

import kotlin.Unit;

import geometry.Bounds;

import views.ViewLookup;

public final class NodeBringIntoView implements BringIntoViewHandler {
    public final DelegateNode node;

    public NodeBringIntoView(DelegateNode node) {
        this.node = node;
    }
    @Override
    public final Object bringIntoView(Coordinator coordinator, Function0 boundsProvider, Continuation2 continuation) {
        View view = ViewLookup.requireView(this.node);
        // The coordinator's origin in root coordinates; the provided bounds are shifted by it.
        // Float edges are cast to int, so 10.7 becomes 10, and null bounds request nothing.
        // Passing false lets the view scroll smoothly rather than jump.
        long rootOffset = coordinator.localToRoot(0L);
        Bounds bounds = (Bounds) boundsProvider.invoke();
        Bounds rootBounds;
        if (bounds != null) {
            rootBounds = bounds.translate(rootOffset);
        } else {
            rootBounds = null;
        }
        if (rootBounds != null) {
            view.requestRectangleOnScreen(new Rect((int) rootBounds.left, (int) rootBounds.top, (int) rootBounds.right, (int) rootBounds.bottom), false);
        }
        return Unit.INSTANCE;
    }
}
