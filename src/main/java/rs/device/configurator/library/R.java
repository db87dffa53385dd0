package rs.device.configurator.library;

public final class R {
    private R() { }
}
