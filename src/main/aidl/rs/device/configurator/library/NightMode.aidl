package rs.device.configurator.library;

parcelable NightMode;
