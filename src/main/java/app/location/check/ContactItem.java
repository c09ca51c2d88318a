/*
 * Empty marker interface; ContactEpoxyModel implements it, and its setters return it.
 */
package app.location.check;

public interface ContactItem {
}
