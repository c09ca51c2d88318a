/*
 * Exposes the NavigatorApi owned by a host, such as an activity.
 */
package app.navigation;

public interface NavigatorHost {
    public NavigatorApi getNavigator();
}
