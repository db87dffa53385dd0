package app.files

import rs.device.configurator.App

class ScopeAction(private val app: App){
    suspend fun run() {
        app.checkVerifyDevice()
    }
}
