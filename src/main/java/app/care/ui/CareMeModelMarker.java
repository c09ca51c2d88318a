/*
 * Empty marker interface implemented by CareMeEpoxyModel. It declares no methods.
 */
package app.care.ui;

public interface CareMeModelMarker {
}
