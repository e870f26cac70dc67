/*
 * Applies the protocol chosen in the dialog. It toasts the label, saves a lowercase protocol
 * string under the "protocol" preference through MenuActivity, and copies the picked text into the
 * menu's protocol label.
 */
package app.ui;

import com.jalmelia.superfastproxy.activity.MenuActivity;
import uicallback.OnItemSelectedListener;
import databinding.MenuBinding;
import uikit.ToastUtil;

public final class ProtocolSelectListener implements OnItemSelectedListener {

    public final MenuActivity activity;

    public ProtocolSelectListener(MenuActivity activity) { this.activity = activity; }

    @Override
    public final boolean onItemSelected(Object dialog, CharSequence text, int index) {
        MenuActivity activity = this.activity;
        switch (index) {

            // Auto stores "udp", so Auto and UDP leave the same saved value and differ only in the
            // toast they show.
            case 0: {
                String protocol = "udp";
                String message = "Auto";
                ToastUtil.show(message);
                activity.putStringPref("protocol", protocol);
                break;
            }

            case 1: {
                String message = "UDP";
                ToastUtil.show(message);
                String protocol = "udp";
                activity.putStringPref("protocol", protocol);
                break;
            }

            case 2: {
                String message = "TCP";
                ToastUtil.show(message);
                String protocol = "tcp";
                activity.putStringPref("protocol", protocol);
                break;
            }

        }

        // The label is updated for any index, including one outside 0 to 2 that saves no
        // preference.
        MenuBinding binding = activity.binding;
        binding.protocolText.setText(text);
        return false;
    }

}
