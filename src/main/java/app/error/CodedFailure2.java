package app.error;

import app.model.parcel.StringParcelable;

/**
 * 包含错误码版本2
 */
public final class CodedFailure2 extends StringParcelable {
	public final int code;

	public CodedFailure2(int code, String message) {
		super(message);
		this.code = code;
	}

}
