/*
 * Routes each incoming message onto an action queue. The type fixed at construction picks one
 * deferred action, which is enqueued on the held ActionQueue together with this dispatcher and the
 * message. Types 0 to 3 build DelayedAction objects with codes 26 to 29, and types 4 to 7 build
 * IndexedAction objects with indices 0 to 3.
 */
package app.bridge;

import queue.ActionQueue;
import tasks.DelayedAction;

public final class ActionDispatcher implements MessageHandler {
    public final int type;
    public final ActionQueue handler;

    public ActionDispatcher(ActionQueue handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void handle(AdMessage message) {
        switch(this.type) {
            case 0:
                ActionQueue.enqueue(this.handler, new DelayedAction(26, this, message));
                break;
            case 1:
                ActionQueue.enqueue(this.handler, new DelayedAction(27, this, message));
                break;
            case 2:
                ActionQueue.enqueue(this.handler, new DelayedAction(28, this, message));
                break;
            case 3:
                ActionQueue.enqueue(this.handler, new DelayedAction(29, this, message));
                break;
            case 4:
                ActionQueue.enqueue(this.handler, new IndexedAction(0, this, message));
                break;
            case 5:
                ActionQueue.enqueue(this.handler, new IndexedAction(1, this, message));
                break;
            case 6:
                ActionQueue.enqueue(this.handler, new IndexedAction(2, this, message));
                break;
            case 7:
                ActionQueue.enqueue(this.handler, new IndexedAction(3, this, message));
                break;
            // Any other type, negative or above 7, lands here and gets IndexedAction index 4, so
            // every type enqueues exactly one action.
            default:
                ActionQueue.enqueue(this.handler, new IndexedAction(4, this, message));

        }

    }
}
