package app.sport.buttons;

/**
 * Immutable description of one sport button: the key reported when it is clicked, a drawable
 * resource id for its icon, and its text label.
 */
public class ButtonItem {
    public final String key;
    public final int icon;
    public final String label;

    public ButtonItem(String key, int icon, String label) {
        this.key = key;
        this.icon = icon;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public int getIcon() {
        return icon;
    }
}
