package app.settings

import java.util.LinkedList
import kotlin.jvm.internal.Ref
import rs.device.configurator.App
import rs.device.configurator.hardware.Device
import rs.device.configurator.settings.parser.SettingModel

internal class SettingsQueue(private val device: Device) : Thread() {
    private val running = true

    val queue = LinkedList<SettingModel>()

    fun enqueue(model: SettingModel) {
        queue.add(model)
    }

    private fun clearWaitIfConnected(executing: Ref.BooleanRef) {
        if (device.checkConnection()) executing.element = false
    }

    private fun clearExecuting(executing: Ref.BooleanRef) {
        executing.element = false
    }

    private fun waitUntilReady(isContinue: Ref.BooleanRef, task: SettingModel, executing: Ref.BooleanRef) {
        if (!isContinue.element) {
            if (task.timeAfterCondition > 0) Thread.sleep(task.timeAfterCondition)
            else {
                while (System.currentTimeMillis() < task.timeCondition) {
                    Thread.sleep(5_000)
                }
            }
            isContinue.element = true
        }
        if (device.checkConnection()) executing.element = false
    }

    private fun executeInBackground(task: SettingModel, onExecute: (Ref.BooleanRef) -> Unit) {
        Thread { runAndApply(onExecute, task) }.start()
    }

    // Repeats the wait step until it clears the task's own flag, then applies the settings without conditions.
    private fun runAndApply(onExecute: (Ref.BooleanRef) -> Unit, setting: SettingModel) {
        val executing = Ref.BooleanRef().apply { element = true }
        while (executing.element) {
            onExecute(executing)
            Thread.sleep(1000)
        }
        val model = SettingModel(isSilent = setting.isSilent, settings = setting.settings, originally = setting.originally)
        App.applySettings(device.context, model, null, true)
    }

    override fun run() {
        while (running) {
            val task = queue.poll()
            task?.run {
                val ms = System.currentTimeMillis()
                if (networkCondition && (timeCondition > ms || timeAfterCondition > 0)) {
                    val isContinue = Ref.BooleanRef()
                    executeInBackground(task) { waitUntilReady(isContinue, task, it) }
                } else if (timeCondition <= ms && timeAfterCondition <= 0) {
                    if (networkCondition) {
                        executeInBackground(task) { clearWaitIfConnected(it) }
                    } else {
                        executeInBackground(task) { clearExecuting(it) }
                    }
                } else {
                    val delay = if (timeAfterCondition > 0) timeAfterCondition
                    else timeCondition - ms
                    Thread.sleep(delay)
                    executeInBackground(task) { clearExecuting(it) }
                }
            }
            Thread.sleep(5_000L)
        }
    }
}
