package app.ui;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

/**
 * Status bar style: transparent, with light mode set to true.
 */
public final class StatusBarConfigurer extends k8.d_2 implements j8.b_2 {
    public static final StatusBarConfigurer INSTANCE = new StatusBarConfigurer();

    public StatusBarConfigurer() {
        // Declares that the function takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BarConfig it = (BarConfig) obj;
        t2.a_2.k(it, "$this$statusBarOnly");
        it.transparent();
        it.setLight(true);
        return a8.k_2.a;
    }
}
