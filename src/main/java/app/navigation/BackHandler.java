package app.navigation;

/**
 * Return false so the caller falls back to its own back handling.
 */
public interface BackHandler {

    /** @return true if handle event. **/
    public boolean handleBack();
}
