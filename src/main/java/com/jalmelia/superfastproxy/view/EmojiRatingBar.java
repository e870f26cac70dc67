/*
 * Builds a row of face views, one for each RatingValue after NONE, so child i stands for values[i
 * + 1]. select keeps one rating, tints only the matching face and reports the new rating, NONE
 * included, to listener if one is set.
 */
package com.jalmelia.superfastproxy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmelia.superfastproxy.R;

import rating.RatingValue;

/**
 * One face per rating from AWFUL to GREAT; the chosen face is tinted and reported to the listener.
 * A tap on the chosen face takes the rating back to NONE.
 */
public final class EmojiRatingBar extends LinearLayout {
    public interface Listener {
        void onRatingSelected(RatingValue rating);
    }

    private Listener listener;
    private RatingValue rating = RatingValue.NONE;

    public EmojiRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        RatingValue[] values = RatingValue.values();
        // Starts at 1 to skip NONE, which has no face, so the five faces are children 0 to 4.
        for (int i = 1; i < values.length; i++) {
            RatingValue value = values[i];
            ImageView face = new ImageView(context);
            face.setImageResource(R.drawable.face);
            face.setContentDescription(value.name());
            face.setPadding(8, 8, 8, 8);
            face.setOnClickListener(view -> select(value));
            addView(face);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void select(RatingValue value) {
        // Tapping the chosen face again gives NONE, and tapping any other face gives its value.
        rating = value == rating ? RatingValue.NONE : value;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView face = (ImageView) getChildAt(i);
            // Child i matches ordinal i + 1: GOOD has ordinal 4, so child 3 is tinted. NONE has
            // ordinal 0, which no child matches, so all faces are cleared.
            if (i + 1 == rating.ordinal()) {
                face.setColorFilter(Color.parseColor("#FFC107"));
            } else {
                face.clearColorFilter();
            }
        }
        if (listener != null) {
            listener.onRatingSelected(rating);
        }
    }
}
