package text;

/**
 * Starts a StringBuilder with a first piece of text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
