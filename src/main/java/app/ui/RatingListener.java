/*
 * Reacts to an emoji rating picked in the menu, either by showing a thank-you toast or by loading
 * a native ad through MenuActivity.
 */
package app.ui;

import com.jalmelia.superfastproxy.activity.MenuActivity;
import com.jalmelia.superfastproxy.view.EmojiRatingBar;
import uikit.ToastUtil;
import rating.RatingValue;

public final class RatingListener implements EmojiRatingBar.Listener {

    public final MenuActivity activity;

    public RatingListener(MenuActivity activity) { this.activity = activity; }

    @Override
    public void onRatingSelected(RatingValue rating) {
        String message;
        // Cases are chosen by enum ordinal, so reordering the RatingValue constants changes the
        // behavior. Ordinal 0 toasts an empty rating, and ordinals 1 to 3 thank the user.
        switch (rating.ordinal()) {
            case 0:
                message = "Empty Rate";
                break;
            case 1:
            case 2:
                message = "Thanks for rate";
                break;
            case 3:
                message = "Thanks for Rate";
                break;
            // Ordinals 4 and 5 load a native ad and return before any toast; any other ordinal
            // does nothing.
            case 4:
            case 5:
                MenuActivity.loadNativeAd(activity);
                return;
            default:
                return;
        }
        ToastUtil.show(message);
    }
}
