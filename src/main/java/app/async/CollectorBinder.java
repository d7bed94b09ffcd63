/*
 * Binder subclass that adds nothing, so it behaves exactly like Binder.
 */
package app.async;

import android.os.Binder;

public final class CollectorBinder extends Binder {}
