/*
 * Holds prebuilt composable lambdas that draw icons: a barcode drawn from a drawable resource at a
 * fixed width, and an outlined close icon.
 */
package rs.master.ui.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rs.master.ui.R

/**
 * Composable Lambda for showing the barcode scan icon.
 * */
internal val barcodeIcon = composableLambdaInstance(1991577760, false,
    @Composable {
        // Only the width is fixed, at 35 dp, so the height follows the drawable. The content
        // description lets accessibility services announce the icon.
        Icon(
            painter = painterResource(R.drawable.barcode),
            contentDescription = "Scan barcode",
            modifier = Modifier
                .width(35.dp),
        )
    }
)
/**
 * Composable Lambda for showing UI icon for close button.
 * */
internal val closeIcon = composableLambdaInstance(-1982363437, false,
    @Composable {
        // A null content description marks the icon as decorative, so the control around it must
        // carry any label.
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = null,
            modifier = Modifier
        )
    }
)
