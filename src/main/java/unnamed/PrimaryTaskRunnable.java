package unnamed;

/**
 * Runs Engine.runPrimaryTask for its engine, only while Engine.isActive, holding this runnable's
 * own lock.
 */
final class PrimaryTaskRunnable implements Runnable {
    private Engine engine;

    PrimaryTaskRunnable(Engine engine) {
        this.engine = engine;
    }

    public final void run() {
        synchronized (this) {
            if (Engine.isActive) {
                Engine.runPrimaryTask(this.engine);
            }
        }

    }

}
