/*
 * Click handler that opens ServerActivity from MainActivity; the clicked view is ignored, and each
 * click calls startActivity with an explicit Intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.activity.ServerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServerButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The explicit Intent names the target class within this app.
        mainActivity.startActivity(new Intent(mainActivity, ServerActivity.class));
    }

    public ServerButtonListener(MainActivity activity) {
        this.activity = activity;
    }
}
