/*
 * Runs each submitted task at once on the calling thread, so any exception reaches the caller of
 * execute.
 */
package executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
