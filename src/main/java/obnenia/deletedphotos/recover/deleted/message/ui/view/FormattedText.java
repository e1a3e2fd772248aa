/*
 * JSON primitive that holds a string form of its body plus a flag; when the flag is set, toString
 * prints the text quoted through JsonStrings, and otherwise it prints the raw text.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class FormattedText extends JsonPrimitive {
    public final boolean formatted;
    public final String text;

    public FormattedText(Object body, boolean formatted) {
        super(null);
        Intrinsics.checkNotNullParameter(body, "body");
        this.formatted = formatted;
        // The body is converted to a string once, here, and only that string is kept.
        this.text = body.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // FormattedText.
        if (other == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(FormattedText.class), Reflection.getOrCreateKotlinClass(other.getClass()))) {
            return false;
        }
        FormattedText formattedText = (FormattedText) other;
        return this.formatted == formattedText.formatted && Intrinsics.areEqual(this.text, formattedText.text);
    }

    @Override
    public int hashCode() {
        // For text "a" (hash 97) with formatted true (Boolean hash 1231): 97 + 1231 * 31 = 38258.
        return this.text.hashCode() + (Boolean.hashCode(this.formatted)*31);
    }

    @Override
    public String toString() {
        if (this.formatted) {
            StringBuilder builder = new StringBuilder();
            JsonStrings.printQuoted(builder, this.text);
            String sb = builder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
            return sb;
        }
        return this.text;
    }
}
