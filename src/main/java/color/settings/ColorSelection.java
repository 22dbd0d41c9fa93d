package color.settings;

/**
 * The catalogue chosen on the colour settings screen, by its rank (the id the colour pickers
 * know it by).
 */
public class ColorSelection {
    private int selectedId = -1;

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
