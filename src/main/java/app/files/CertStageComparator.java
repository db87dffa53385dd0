package app.files;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import rs.device.configurator.entity.CertSetting;

public final class CertStageComparator implements Comparator {

    @Override
    public final int compare (Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((CertSetting) obj).getStage(), ((CertSetting) obj2).getStage());
    }
}
