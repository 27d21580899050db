// Stand-in for Minecraft's IThreadListener: something that runs queued tasks on its own thread tick.
package net.minecraft.util;

public interface IThreadListener {

    /** Queues the task; it runs on the listener's next tick. */
    void func_152344_a(Runnable task);
}
