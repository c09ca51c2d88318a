/*
 * Exception that pairs a numeric code and a detail string with its message.
 */
package app.error;

/**
 * 错误码
 */
public final class CodedFailure extends AppException {
	public final int code;
	public final String detail;

	public CodedFailure(int code, String detail,
			String message) {
		super(message, null, 2);
		this.code = code;
		this.detail = detail;
	}
}
