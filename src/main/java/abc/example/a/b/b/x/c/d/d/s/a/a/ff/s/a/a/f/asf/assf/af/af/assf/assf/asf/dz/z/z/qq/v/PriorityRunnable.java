/*
 * Wraps a Runnable so that it runs at a chosen Android thread priority.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class PriorityRunnable implements Runnable {
    public final int priority;
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // The priority applies to whichever thread calls run, and it stays set on that thread
        // after the task ends.
        android.os.Process.setThreadPriority(priority);
        runnable.run();
    }
}
