/*
 * Single-method callback; implementers get the picture argument before the text argument.
 */
package unnamed;

/** Hears the feedback form submitted: an attached picture (may be null) and the text. */
public interface OnFeedbackSubmitListener {
    void submitFeedback(String image, String content);
}
