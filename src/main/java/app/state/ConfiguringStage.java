package app.state;

public final class ConfiguringStage {
    public final int stage;
    public final int count;

    public ConfiguringStage(int stage, int count) {
        this.stage = stage;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getStage() {
        return this.stage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguringStage)) {
            return false;
        }
        ConfiguringStage configuringState = (ConfiguringStage) obj;
        if (this.stage != configuringState.stage) {
            return false;
        }
        return this.count == configuringState.count;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.stage) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ConfiguringState(stage=" + this.stage + ", count=" + this.count + ")";
    }
}
