package app.files

import android.content.Intent
import app.util.AppLog
import kotlinx.coroutines.delay
import rs.device.configurator.App

class MeProvisionCoroutine(private val payload: String){
    private var intent: Intent? = null
    private var state = 0

    suspend fun run(){
        if(state == 0){
            AppLog.log(1, "[MeProvision]: start", null)
            try {
                val activateIntent = Intent()
                activateIntent.setClassName("com.quariza.shadowalk", "com.quariza.shadowalk.ui.register.RegisterDevActivity")
                App.currentDevice.startActivity(activateIntent)

                val meIntent = Intent("android.intent.action.MEF_ACTION")
                meIntent.putExtra("package_name", "com.quariza.shadowalk")
                meIntent.putExtra("data", payload)

                intent = meIntent
                state = 1
                delay(1500)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        try {
            App.currentDevice.sendBroadcast(intent!!)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
