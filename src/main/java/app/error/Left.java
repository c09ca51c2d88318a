/*
 * Left side of an Either, holding one value; reading the right side throws. isLeft and isRight fix
 * the branch, so callers can test before reading.
 */
package app.error;

/**
 * Left类
 */
public final class Left<L, R> extends Either<L, R> {
	public final L value;

	@Override
	public L getLeft() {
		return this.value;
	}

	@Override
	public R getRight() {
		// IllegalAccessException is checked; sneakyThrow lets it escape a method that declares
		// none.
		throw sneakyThrow(new IllegalAccessException("Either type Not Right"));
	}

	@Override
	public boolean isLeft() {
		return true;
	}

	@Override
	public boolean isRight() {
		return false;
	}

	public Left(L value) {
		super(null);
		this.value = value;
	}

	// 不声明受检异常直接抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
		// branch ends. The cast is erased and checks nothing at run time.
		throw (T) thrown;
	}
}
