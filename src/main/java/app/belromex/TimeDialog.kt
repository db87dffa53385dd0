package app.belromex

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import rs.device.configurator.R

/**
 * 알럿 다이얼로그 핸들러
 * @param onDismissDialog 알럿 다이얼로그 종료 가로채기
 */
object TimeDialog {
    // 다이얼로그를 표시하는 함수
    @Composable
    fun showDialog(amount: Long, unitIndex: Int, onDismissDialog: () -> Unit) {
        // The state starts true and survives recomposition, and DismissButton receives it.
        val showDialog = remember { mutableStateOf(true) }
        // While the state is false, every recomposition calls onDismissDialog and nothing is
        // drawn, so the caller should drop this composable.
        if (!showDialog.value) {
            onDismissDialog()
        }

        // 다이얼로그 표시 여부
        if (showDialog.value) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { },
                dismissButton = {
                    DismissButton(showDialog).render()
                },
                title = {
                    // 다이얼로그 제목
                    Text(text = stringResource(R.string.demo_dialog_title))
                },
                text = {
                    FormattedLabel(unitIndex, amount)
                },
                containerColor = Color.White
            )
        }
    }

    /**
     * Back presses and outside taps do nothing, so the dialog stays open until the state turns
     * false.
     */
    private fun onDismiss() {
        // 다이얼로그 외부 영역 터치 시 호출됨
        // 아무 동작 없음
    }
}
