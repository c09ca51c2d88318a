package app.location.alert;

import a0.o;

public interface LocationAlertModelBuilder {
    LocationAlertModelBuilder avatarUrl(String avatarUrl);

    LocationAlertModelBuilder clickListener(a0.t.b.a<o> clickListener);

    LocationAlertModelBuilder id(Number... ids);

    LocationAlertModelBuilder nickname(String nickname);
}
