package app.util;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class LookupConstants {
   public static final Map lookupTable = MapsKt.mapOf(TuplesKt.to(15, 3), TuplesKt.to(34, 11), TuplesKt.to(45, 18), TuplesKt.to(50, 22), TuplesKt.to(55, 35), TuplesKt.to(65, 43), TuplesKt.to(75, 70), TuplesKt.to(85, 117), TuplesKt.to(95, 192), TuplesKt.to(100, 248));
   public static final float maxValue = 65535.0F;
   public static final float half = 0.5F;
   // Hybrid log-gamma curve coefficients
   public static final float coefficientA = 0.17883277F;
   public static final float coefficientB = 0.28466892F;
   public static final float coefficientC = 0.5599107F;
}
