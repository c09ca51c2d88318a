package app.error;

import app.model.parcel.StringParcelable;

/**
 * 带时间戳错误
 * @param timestamp 时间戳
 * @param detail 详情
 * @param message 错误信息
 */
public final class TimedFailure extends StringParcelable {
	public final long timestamp;

	/**
	 * timestamp is kept as a field; message goes to StringParcelable.
	 */
	public TimedFailure(long timestamp, long detail,
			String message) {
		super(message);
		this.timestamp = timestamp;
	}
}
