/*
 * Binds a TextInputViewModel to the shared DefaultRequestKeys content, and returns a fixed
 * properties object from getProperties.
 */
package app.request;

import androidx.compose.runtime.internal.ComposableLambda;
import j7.d0_2;

public final class RequestTracker extends d0_2 implements j7.d_2 {

    public final ComposableLambda content;

    public final h3.u_2 properties;

    public RequestTracker(TextInputViewModel viewModel) {
        super(viewModel);
        this.content = DefaultRequestKeys.content;
        this.properties = new h3.u_2(true, true, true, 1);
    }

    public final h3.u_2 getProperties() {
        return this.properties;
    }
}
