package app.device.command

import rs.device.configurator.hardware.Device
import settings.parser.ConfigValueReader

/**
 * Base class for all command handlers. Provides the [device] and [settingObject]
 * references needed by every concrete command subclass.
 */
abstract class BaseCommand(
    val device: Device,
    val settingObject: ConfigValueReader
)
