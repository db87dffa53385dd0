package rs.device.configurator.ui.entity

data class FtpUser(val user: String, val password: String, val isAuth: Boolean)
