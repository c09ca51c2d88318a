package app.location;

public interface Selectable {
}
