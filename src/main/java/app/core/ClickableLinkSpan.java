/*
 * Clickable text span that draws its text in a fixed color, optionally bold and underlined, and
 * runs a stored action on click.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final int textColor;
    public final boolean bold;
    public final boolean underline;
    public final Function0<Unit> onClickAction;

    public ClickableLinkSpan(int textColor, boolean bold, boolean underline, Function0 onClickAction, int mask) {
        this.textColor = textColor;
        // Mask bit 2 forces bold on and bit 4 forces underline off, whatever was passed; e.g. mask
        // 6 with bold false and underline true gives bold text with no underline.
        bold = ((mask & 2) != 0) ? true : bold;

        this.bold = bold;
        boolean underlineValue = (mask & 4) != 0 ? false : underline;
        this.underline = underlineValue;
        this.onClickAction = onClickAction;
    }

    @Override
    public void onClick(View widget) {
        if (widget == null) {
            throw new NullPointerException("widget");
        } else {
            this.onClickAction.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (ds == null) {
            throw new NullPointerException("ds");
        } else {
            ds.setColor(this.textColor);
            ds.setFakeBoldText(this.bold);
            ds.setUnderlineText(this.underline);
        }
    }
}
