package app.files;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import rs.device.configurator.entity.CertSetting;

public final class CertStageComparator implements Comparator<CertSetting> {

    @Override
    public final int compare (CertSetting obj, CertSetting obj2) {
        return ComparisonsKt.compareValues(obj.getStage(), obj2.getStage());
    }
}
