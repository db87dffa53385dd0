package app.belromex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda stageConfirmButton = ComposableLambdaKt.composableLambdaInstance(-242712811, false, EmptyContent.INSTANCE);
    public static final ComposableLambda stageDismissButtonText = ComposableLambdaKt.composableLambdaInstance(-1646313772, false, CloseButtonTextKt.getCloseButtonText());
    public static final ComposableLambda stageTitle = ComposableLambdaKt.composableLambdaInstance(-1332457959, false, DialogTitlesKt.getStageDialogTitle());
    public static final ComposableLambda doneConfirmButton = ComposableLambdaKt.composableLambdaInstance(-1231513346, false, EmptyContent.INSTANCE);
    public static final ComposableLambda doneDismissButtonText = ComposableLambdaKt.composableLambdaInstance(-106148641, false, CloseButtonTextKt.getCloseButtonText());
    public static final ComposableLambda doneTitle = ComposableLambdaKt.composableLambdaInstance(-171426950, false, DialogTitlesKt.getDoneDialogTitle());
    public static final ComposableLambda demoConfirmButton = ComposableLambdaKt.composableLambdaInstance(-2127935093, false, EmptyContent.INSTANCE);
    public static final ComposableLambda demoDismissButtonText = ComposableLambdaKt.composableLambdaInstance(1719633034, false, CloseButtonTextKt.getCloseButtonText());
    public static final ComposableLambda demoTitle = ComposableLambdaKt.composableLambdaInstance(753838991, false, DialogTitlesKt.getDemoDialogTitle());
}
