package app.belromex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-242712811, false, EmptyContent.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1646313772, false, CloseButtonTextKt.getCloseButtonText());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1332457959, false, DialogTitlesKt.getStageDialogTitle());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1231513346, false, EmptyContent.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-106148641, false, CloseButtonTextKt.getCloseButtonText());
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-171426950, false, DialogTitlesKt.getDoneDialogTitle());
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-2127935093, false, EmptyContent.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1719633034, false, CloseButtonTextKt.getCloseButtonText());
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(753838991, false, DialogTitlesKt.getDemoDialogTitle());
}
