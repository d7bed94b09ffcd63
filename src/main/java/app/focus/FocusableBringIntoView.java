/*
 * Modifier node that handles bring-into-view requests once it has been positioned. bringIntoView
 * runs a BringIntoViewTask inside a coroutine scope. calculateBoundsInRoot converts a child's
 * bounds into this node's coordinates. It returns null whenever the node or the source is
 * detached, the node is not yet positioned, or no bounds are supplied.
 */
package app.focus;

import bounds.BoundsProvider;

import layout.Coordinates;

import coroutines.CoroutineBuilders;

import node.Coordinator;
import node.NodeUtils;
import node.PositionAwareNode;
import node.KeyedNode;

import modifier.ModifierNode;

import relocation.RelocationSpec;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function0;

import continuation.Continuation2;

import geometry.Bounds;

import keys.TraverseKey;

public final class FocusableBringIntoView extends ModifierNode implements BringIntoViewHandler, KeyedNode, PositionAwareNode {

    public static final TraverseKey key = new TraverseKey(24);
    public RelocationSpec spec;
    /**
     * Set on the first onPositioned call and never cleared in this class. Until then
     * calculateBoundsInRoot returns null.
     */
    public boolean focused;

    @Override
    public final Object traverseKey() {
        return key;
    }

    @Override
    public final void onPositioned(Coordinates coordinates) {
        this.focused = true;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the scope suspends, so the caller resumes later. Otherwise
     * the scope has finished and Unit is returned.
     */
    @Override
    public final Object bringIntoView(Coordinator coordinator, Function0 boundsProvider, Continuation2 continuation) {
        BoundsProvider provider = new BoundsProvider(this, coordinator, boundsProvider);
        Object result = CoroutineBuilders.coroutineScope(new BringIntoViewTask(this, coordinator, boundsProvider, provider, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The coordinator counts only if its tail is attached. Child bounds are shifted by the
     * source's top-left corner within this node's coordinator: a source at (10, 20) turns bounds
     * (0, 0, 5, 5) into (10, 20, 15, 25).
     */
    public static final Bounds calculateBoundsInRoot(FocusableBringIntoView node, Coordinator coordinator, Function0 boundsProvider) {
        Bounds bounds;
        bounds = null;
        if (node.isAttached && node.focused) {
            Coordinator ownCoordinator = NodeUtils.requireCoordinator(node);
            Coordinator source = coordinator.getTail().isAttached ? coordinator : null;
            if (source != null) {
                Bounds childBounds = (Bounds) boundsProvider.invoke();
                if (childBounds != null) {
                    Bounds sourceBounds = ownCoordinator.localBoundsOf(source, false);
                    bounds = childBounds.translate(com.bumptech.glide.d_2.c(sourceBounds.left, sourceBounds.top));
                }
            }
        }
        return bounds;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
