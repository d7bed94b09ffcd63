package app.bridge;

/**
 * A Runnable that also reports whether it is ready to be run.
 */
public interface ReadyTask extends Runnable {

    /**
     * @return True if the task is ready for execution.
     */
    boolean isReady();
}
