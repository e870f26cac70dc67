package rating;

/**
 * A rating: NONE first, then the five faces from worst to best.
 */
public enum RatingValue {
    /**
     * Order matters: EmojiRatingBar skips the first value and ties ordinal n to face n - 1, so
     * NONE must stay first.
     */
    NONE, AWFUL, BAD, OKAY, GOOD, GREAT
}
