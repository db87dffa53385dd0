package app.belnenex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(53527801, false, BelneNexContentKt.getFirstDialogContent());
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-380977797, false, BelneNexContentKt.getSecondDialogContent());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-796117184, false, BelneNexContentKt.getThirdDialogContent());
}
