package app.error;

/**
 * Either类: a value that is one of two kinds, [Left] (by convention the failure) or [Right].
 */
public abstract class Either<L, R> {

	/** @param marker the compiler's constructor marker, unused */
	protected Either(Object marker) {
	}

	public abstract L getLeft();

	public abstract R getRight();

	public abstract boolean isLeft();

	public abstract boolean isRight();
}
