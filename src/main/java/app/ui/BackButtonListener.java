/*
 * Click handler that makes a view act as TermActivity's back button by forwarding the click to its
 * onBackPressed.
 */
package app.ui;

import android.view.View;

import com.jalmelia.superfastproxy.activity.TermActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonListener implements View.OnClickListener {
    public final TermActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermActivity termActivity = this.activity;
        // Null check on the captured activity; the clicked view is ignored.
        Intrinsics.checkNotNullParameter(termActivity, "this$0");
        termActivity.onBackPressed();
    }

    public BackButtonListener(TermActivity activity) {
        this.activity = activity;
    }
}
