/*
 * A stream encoder that indents JSON. resetFirst raises indentLevel and endObject lowers it, and
 * clearFirst starts a new line, then writes the configured indent once for each level.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PrettyJsonWriter extends StreamEncoder {
    public final JsonFormat json;
    public int indentLevel;

    public PrettyJsonWriter(JsonSink writer, JsonFormat json) {
        super(writer);
        this.json = json;
    }

    @Override
    public void endObject() {
        this.indentLevel--;
    }

    @Override
    public void resetFirst() {
        this.first = true;
        this.indentLevel++;
    }

    @Override
    public void clearFirst() {
        this.first = false;
        encodeString("\n");
        int level = this.indentLevel;
        // At level 2 with an indent of two spaces, this writes a newline followed by four spaces;
        // at level 0 it writes only the newline.
        for (int i = 0; i < level; i++) {
            encodeString(this.json.configuration.prettyPrintIndent);
        }
    }

    @Override
    public void startObject() {
        this.writer.writeChar(' ');
    }
}
