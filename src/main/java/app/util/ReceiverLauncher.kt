package app.util

import android.content.BroadcastReceiver
import app.files.AsyncReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 실제 로직 실행(코루틴 활용) 및 기타 도우미
 * @param receiver 시스템 리시버
 * @param appScope 글로벌 스코프
 * @param block 로직 블럭
 */
object ReceiverLauncher {
    /**
     * 코루틴 활용 시스템 콜백
     */
    fun launchInScope(
        receiver: AsyncReceiver,
        appScope: GlobalScope,
        ctx: CoroutineDispatcher,
        block: suspend () -> Unit
    ) {
        // The broadcast stays alive until finish is called on this result.
        val result = receiver.goAsync()
        val job: Job = appScope.launch(ctx) {
            block()
        }
        // This runs once on success, failure or cancellation, so finish is always reached.
        job.invokeOnCompletion { finishResult(result, it) }
    }

    /**
     * 리시버 종료
     */
    fun finishResult(result: BroadcastReceiver.PendingResult, e: Throwable?) {
        // The throwable is ignored, and the result is finished either way.
        result.finish()
    }
}
