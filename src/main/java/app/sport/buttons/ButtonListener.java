/*
 * Callback for a sport button click, given the row's adapter position and its key.
 */
package app.sport.buttons;

public interface ButtonListener {
    void onSportSelected(int position, String key);
}
