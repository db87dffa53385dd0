package rs.device.configurator.ui

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * The camera scan of the main screen (started through ScanOptions.setCaptureActivity); the volume
 * keys switch the flash light. The code read is returned to MainActivity, which applies it.
 */
class CaptureBarcodeActivity : CaptureActivity()
