/*
 * Receives a choice: the dialog it came from, its text and its index.
 */
package uicallback;

public interface OnItemSelectedListener {
    boolean onItemSelected(Object dialog, CharSequence text, int index);
}
