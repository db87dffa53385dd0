package model

data class FtpDownloadRequest(
    val user: String?,
    val password: String?,
    val path: String?,
    val isAuth: Boolean
)
