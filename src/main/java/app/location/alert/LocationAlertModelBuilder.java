/*
 * Fluent setter contract for the location-alert row model, where each call returns the builder so
 * settings can be chained.
 */
package app.location.alert;

import kotlin.Unit;

public interface LocationAlertModelBuilder {
    LocationAlertModelBuilder avatarUrl(String avatarUrl);

    LocationAlertModelBuilder clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> clickListener);

    LocationAlertModelBuilder id(Number... ids);

    LocationAlertModelBuilder nickname(String nickname);
}
