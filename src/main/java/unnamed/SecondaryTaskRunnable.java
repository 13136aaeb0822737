package unnamed;

/**
 * Runs Engine.runSecondaryTask for its engine, but only while Engine.isActive, holding this
 * runnable's own lock.
 */
final class SecondaryTaskRunnable implements Runnable {

    private Engine engine;

    SecondaryTaskRunnable(Engine engine) {
        this.engine = engine;
    }

    public final void run() {
        synchronized (this) {
            if (Engine.isActive) {
                Engine.runSecondaryTask(this.engine);
            }
        }

    }

}
