/*
 * Mutable snapshot of a JsonFormat, filled once at construction: eleven config flags and two
 * strings from its config, plus its metadata. Changing a field here does not write back to the
 * config, but metadata is the same object as jsonFormat.metadata.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PreferenceSnapshot {
    public boolean archived;
    public boolean selected;
    public boolean expanded;
    public boolean enabled;
    public String label;
    public boolean checked;
    public boolean locked;
    public String title;
    public boolean muted;
    public boolean starred;
    public JsonMetadata metadata;
    public boolean pinned;
    public boolean visible;

    public PreferenceSnapshot(JsonFormat jsonFormat) {
        // A null format throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(jsonFormat, "json");
        JsonConfig jsonConfig = jsonFormat.config;
        this.enabled = jsonConfig.enabled;
        this.visible = jsonConfig.visible;
        this.selected = jsonConfig.selected;
        this.expanded = jsonConfig.expanded;
        this.pinned = jsonConfig.pinned;
        this.archived = jsonConfig.archived;
        this.label = jsonConfig.label;
        this.checked = jsonConfig.checked;
        this.locked = jsonConfig.locked;
        this.title = jsonConfig.title;
        this.muted = jsonConfig.muted;
        this.starred = jsonConfig.starred;
        // Metadata comes from the format itself, not from its config.
        this.metadata = jsonFormat.metadata;
    }
}
