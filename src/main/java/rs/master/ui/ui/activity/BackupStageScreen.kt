package rs.master.ui.ui.activity

/** Which part of the backup screen is shown. */
enum class BackupStageScreen {
    BACKUP_MAIN,
    BACKUP_SERVER
}
