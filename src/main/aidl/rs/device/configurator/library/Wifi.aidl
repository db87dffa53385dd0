package rs.device.configurator.library;

parcelable Wifi;
