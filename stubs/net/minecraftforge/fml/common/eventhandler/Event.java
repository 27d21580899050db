// Stand-in for Forge's Event: the base of posted events; cancelable ones override isCancelable().
package net.minecraftforge.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        // No check here; Forge throws for an event that cannot be cancelled.
        this.canceled = cancel;
    }
}
