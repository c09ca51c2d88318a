/*
 * Empty marker interface implemented by CareEpoxyModel. It declares no methods.
 */
package app.care.ui;

public interface CareModelMarker {
}
