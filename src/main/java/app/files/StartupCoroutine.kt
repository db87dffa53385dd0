package app.files

import rs.device.configurator.App

class StartupCoroutine(private val app: App){
    suspend fun run(){
        app.checkFileConfiguration()
    }
}
