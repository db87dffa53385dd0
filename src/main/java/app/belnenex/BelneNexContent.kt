package app.belnenex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import rs.device.configurator.entity.CertSetting

/** Text of the certificate dialog: the certificate being assembled and how many of its parts arrived. */
@Composable
fun BelneNexTextContent(local: CertSetting, certPartTemp: Set<CertSetting>) {
    Column {
        Text(text = local.name ?: "")
        Text(text = "${certPartTemp.size} / ${local.stageCount ?: 0}")
    }
}

internal val SaveButtonText: @Composable RowScope.() -> Unit = {
    Text("SAVE")
}

internal val CancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "CANCEL")
}

internal val CertificateTitle: @Composable () -> Unit = {
    Text(text = "CERTIFICATE")
}
