package rs.master.ui.navigations

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.ui.activity.BackupStageScreen
import rs.master.ui.ui.screen.AllSettingScreen
import rs.master.ui.ui.screen.AppSettings
import rs.master.ui.ui.screen.BackupScreen
import rs.master.ui.ui.screen.BackupServerComponent
import rs.master.ui.ui.screen.ServerSettingScreen

/** Routes of the main screen's bottom navigation. */
object Screens {
    const val ALL_SETTINGS = "all_settings"
    const val APP_SETTINGS = "app_settings"
    const val SERVER_SETTINGS = "server_settings"
    const val BACKUP = "backup"
}

@Composable
fun Navigations(viewModel: UIViewModel, navController: NavHostController, innerPadding: PaddingValues) {
    NavHost(navController = navController, startDestination = Screens.ALL_SETTINGS) {
        composable(Screens.ALL_SETTINGS) {
            AllSettingScreen(viewModel, innerPadding)
        }
        composable(Screens.APP_SETTINGS) {
            AppSettings(viewModel, innerPadding)
        }
        composable(Screens.SERVER_SETTINGS) {
            ServerSettingScreen(viewModel, innerPadding)
        }
        composable(Screens.BACKUP) {
            val backupStage = remember { mutableStateOf(BackupStageScreen.BACKUP_MAIN) }
            when (backupStage.value) {
                BackupStageScreen.BACKUP_MAIN -> BackupScreen(Modifier.padding(innerPadding), backupStage)
                BackupStageScreen.BACKUP_SERVER -> BackupServerComponent(Modifier.padding(innerPadding), viewModel)
            }
        }
    }
}
