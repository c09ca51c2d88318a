/*
 * Signature-check failure that extends Throwable directly, so catch (Exception) blocks do not
 * catch it.
 */
package app.error;

/**
 * 这是一个自定义签名验证不匹配类
 */

public final class SignatureMismatchException extends Throwable {
	public SignatureMismatchException(String signatureSha1) {
		// A null argument gives the text "Signature miss match null".
		super("Signature miss match " + signatureSha1);
	}
}
