package app.alert.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// @formatter:off
/**
 * A builder interface to generate {@link SelectCareUserEpoxyModel} instances.
 */
public interface SelectCareUserBuilder {
    /**
     * The span sizes only set the model id. Every setter returns the builder for chaining.
     */
    SelectCareUserBuilder setSpanSizes(Number... spanSizes);
    SelectCareUserBuilder setAvatarUrl(String avatarUrl);
    SelectCareUserBuilder setClickListener(Function0<Unit> clickListener);
    SelectCareUserBuilder setName(String name);
}
