package app.state;

public final class AppSettings {
    public Boolean autoImport;
    public Boolean removeFileSetting;
    public Boolean silentSetting;
    public Boolean backgroundConfiguring;
    public String settingPassword;
    public Boolean cryptAppSettingFile;
    public String cryptKey;
    public Integer serverTimeout;
    public Boolean settingUsePassword;
    public String appPassword;
    public Boolean cryptState;
    public String httpAddress;
    public String ftpAddress;
    public String ftpUser;
    public String ftpPassword;
    public Boolean appUsePassword;
    public Boolean httpUseServer;
    public Boolean ftpUseServer;

    public final void setAutoImport(Boolean autoImport) {
        this.autoImport = autoImport;
    }

    public final Boolean getAutoImport() {
        return this.autoImport;
    }

    public final void setHttpUseServer(Boolean httpUseServer) {
        this.httpUseServer = httpUseServer;
    }

    public final void setRemoveFileSetting(Boolean removeFileSetting) {
        this.removeFileSetting = removeFileSetting;
    }

    public final void setSilentSetting(Boolean silentSetting) {
        this.silentSetting = silentSetting;
    }

    public final Boolean getAppUsePassword() {
        return this.appUsePassword;
    }

    public final Boolean getRemoveFileSetting() {
        return this.removeFileSetting;
    }

    public final String getHttpAddress() {
        return this.httpAddress;
    }

    public final String getFtpUser() {
        return this.ftpUser;
    }

    public final String getFtpAddress() {
        return this.ftpAddress;
    }

    public final String getAppPassword() {
        return this.appPassword;
    }

    public final Boolean getBackgroundConfiguring() {
        return this.backgroundConfiguring;
    }

    public final String getSettingPassword() {
        return this.settingPassword;
    }

    public final Integer getServerTimeout() {
        return this.serverTimeout;
    }

    public final Boolean getSilentSetting() {
        return this.silentSetting;
    }

    public final Boolean getCryptAppSettingFile() {
        return this.cryptAppSettingFile;
    }

    public final Boolean getCryptState() {
        return this.cryptState;
    }

    public final Boolean getSettingUsePassword() {
        return this.settingUsePassword;
    }

    public final String getCryptKey() {
        return this.cryptKey;
    }

    public final void setFtpUseServer(Boolean ftpUseServer) {
        this.ftpUseServer = ftpUseServer;
    }

    public final Boolean getFtpUseServer() {
        return this.ftpUseServer;
    }

    public final Boolean getHttpUseServer() {
        return this.httpUseServer;
    }

    public final String getFtpPassword() {
        return this.ftpPassword;
    }
}
