package app.belnenex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda saveButtonText = ComposableLambdaKt.composableLambdaInstance(53527801, false, BelneNexContentKt.getSaveButtonText());
    public static final ComposableLambda cancelButtonText = ComposableLambdaKt.composableLambdaInstance(-380977797, false, BelneNexContentKt.getCancelButtonText());
    public static final ComposableLambda certificateTitle = ComposableLambdaKt.composableLambdaInstance(-796117184, false, BelneNexContentKt.getCertificateTitle());
}
