/*
 * Wraps finishing a ServerActivity as a no-argument Kotlin function, so Kotlin code can call
 * invoke() to close the held activity.
 */
package app.ui;

import com.jalmelia.superfastproxy.activity.ServerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityLambda extends Lambda implements Function0 {

    public final ServerActivity activity;

    public FinishActivityLambda(ServerActivity activity) {
        // The arity of 0 matches Function0, and invoke returns Unit.INSTANCE because Kotlin
        // expects a Unit result.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
