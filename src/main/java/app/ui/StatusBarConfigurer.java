/*
 * Single shared Kotlin lambda that BaseActivity.onCreate passes to statusBarOnly; it makes the
 * status bar transparent and turns on light mode.
 */
package app.ui;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusBarConfigurer extends Lambda implements Function1 {
    public static final StatusBarConfigurer INSTANCE = new StatusBarConfigurer();

    public StatusBarConfigurer() {
        // Arity 1: invoke receives one BarConfig and returns Unit.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BarConfig it = (BarConfig) obj;
        Intrinsics.checkNotNullParameter(it, "$this$statusBarOnly");
        it.transparent();
        it.setLight(true);
        return Unit.INSTANCE;
    }
}
