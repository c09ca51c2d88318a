package app.alert.epoxy;

import a0.o;

// @formatter:off
/**
 * A builder interface to generate {@link SelectCareUserEpoxyModel} instances.
 */
public interface SelectCareUserBuilder {
    SelectCareUserBuilder setSpanSizes(Number... spanSizes);
    SelectCareUserBuilder setAvatarUrl(String avatarUrl);
    SelectCareUserBuilder setClickListener(a0.t.b.a<o> clickListener);
    SelectCareUserBuilder setName(String name);
}
