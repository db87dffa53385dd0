package app.belromex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdasTwo {
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-2127935093, false, ComposeLambdaSeven.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1719633034, false, CloseButtonContentCKt.getCloseButtonContentC());
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(753838991, false, ComposeLambdaTitlesKt.getComposeLambdaNine());
}
