package rs.device.configurator.library;

parcelable Time;
