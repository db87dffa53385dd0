package rs.master.ui.navigations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.R

private class NavigationItem(val route: String, val label: Int, val icon: ImageVector)

private val navigationItems = listOf(
    NavigationItem(Screens.ALL_SETTINGS, R.string.general_setting_label, Icons.Filled.Tune),
    NavigationItem(Screens.APP_SETTINGS, R.string.app_setting_label, Icons.Filled.Settings),
    NavigationItem(Screens.SERVER_SETTINGS, R.string.file_server_setting_label, Icons.Filled.Cloud),
    NavigationItem(Screens.BACKUP, R.string.setting_transfer_label, Icons.Filled.Backup)
)

@Composable
fun MainNavigationBar(navController: NavHostController, viewModel: UIViewModel) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    NavigationBar {
        navigationItems.forEach { item ->
            val label = stringResource(item.label)
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = {
                    navController.navigate(item.route) {
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { Icon(item.icon, contentDescription = label) },
                label = { Text(label) }
            )
        }
    }
}
