package app.location;

public interface LocationEpoxyModelBuilder {
}
