package app.feature.history;

// @formatter:off
/**
 * A builder interface to generate {@link HistoryEpoxyModel} instances.
 */
public interface HistoryModelBuilder {
}
