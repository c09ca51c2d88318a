package app.alert.epoxy;

// @formatter:off
/**
 * A builder interface to generate {@link AddAlertLocationEpoxyModel} instances.
 */
public interface AddAlertLocationBuilder {
}
