package app.error;

import app.model.parcel.StringParcelable;

/**
 * 包含错误码
 */
public final class ResponseCodeFailure extends StringParcelable {
	public final int code;

	public ResponseCodeFailure(int code, String message) {
		super(message);
		this.code = code;
	}

}
