package rs.device.configurator.hardware.device;

final public class VolatileFlag {

    /**
     * Volatile so that a raised flag is seen by every thread.
     */
    public volatile boolean flag;

    public final boolean getFlag() {
        return flag;
    }

    /**
     * One-way: this method only raises the flag, never clears it.
     */
    public final void setFlag() {
        flag = true;
    }

}
