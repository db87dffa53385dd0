package rs.master.ui.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import rs.master.ui.ui.theme.PrimaryThemeColor as primaryThemeColor
import rs.master.ui.R

/**
 * Composable Lambda  for placing text of the login form title.
 * */
internal val loginFormDialogTitle = composableLambdaInstance(
    589875986,
    false,
    @Composable {
        Text(text = stringResource(id = R.string.login_form_dialog_title))
    }
)

/**
 * Composable Lambda for placing text of the back button on the login form.
 * */
internal val comeBackButtonLabel = composableLambdaInstance(
    -1324898995,
    false,
    @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.close),
            color = Color.Gray
        )
    }
)

/**
 * Composable Lambda for placing text of the button that opens the login form.
 * */
internal val enterLoginFormButtonLabel = composableLambdaInstance(
    -1992280885,
    false,
    @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.enter_login_form_button_label),
            color = primaryThemeColor
        )
    }
)
