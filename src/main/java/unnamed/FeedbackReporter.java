/*
 * Formats the rating and the trimmed text into one line and posts it; only a failure is handled,
 * by logging its code and message.
 */
package unnamed;

import java.util.Locale;

import timber.log.Timber;

/**
 * Sends the rating popup's feedback to the app's server as a feedback message (type 1, as the
 * detail screen's SendMessagePopup): the stars first, then the text, which may be empty.
 */
public final class FeedbackReporter {
    /** Message type of user feedback. */
    public static final int MESSAGE_TYPE_FEEDBACK = 1;

    private FeedbackReporter() {
    }

    public static void submit(float rate, String content) {
        // Locale.ROOT keeps a dot as the decimal mark: rate 4.5 and " nice " give "[4.5] nice",
        // and a null text gives "[4.5] ".
        String text = String.format(Locale.ROOT, "[%.1f] %s", rate, content == null ? "" : content.trim());
        ApiClient.postComment(text, MESSAGE_TYPE_FEEDBACK, null, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                Timber.Forest.d("feedback not sent %d %s", code, message);
            }
        });
    }
}
