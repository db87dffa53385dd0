package app.state;

public final class AppSettings {
    public Boolean ready;
    public Boolean loading;
    public Boolean visible;
    public Boolean enabled;
    public String title;
    public Boolean active;
    public String label;
    public Integer count;
    public Boolean selected;
    public String subtitle;
    public Boolean dirty;
    public String message;
    public String path;
    public String url;
    public String note;
    public Boolean expanded;
    public Boolean locked;
    public Boolean hidden;

    public final void setReady(Boolean ready) {
        this.ready = ready;
    }

    public final Boolean getReady() {
        return this.ready;
    }

    public final void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public final void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public final void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public final Boolean getExpanded() {
        return this.expanded;
    }

    public final Boolean getLoading() {
        return this.loading;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final Boolean getVisible() {
        return this.visible;
    }

    public final Boolean getActive() {
        return this.active;
    }

    public final Boolean getDirty() {
        return this.dirty;
    }

    public final Boolean getSelected() {
        return this.selected;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public final Boolean getHidden() {
        return this.hidden;
    }

    public final Boolean getLocked() {
        return this.locked;
    }

    public final String getNote() {
        return this.note;
    }
}
