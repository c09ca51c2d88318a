package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import a0.t.c.i;

public final class ClickableLinkSpan extends ClickableSpan {
    public final int textColor;
    public final boolean bold;
    public final boolean underline;
    public final a0.t.b.a<a0.o> onClickAction;

    public ClickableLinkSpan(int textColor, boolean bold, boolean underline, a0.t.b.a onClickAction, int mask) {
        this.textColor = textColor;
        bold = ((mask & 2) != 0) ? true : bold;

        this.bold = bold;
        boolean underlineValue = (mask & 4) != 0 ? false : underline;
        this.underline = underlineValue;
        this.onClickAction = onClickAction;
    }

    @Override
    public void onClick(View widget) {
        if (widget == null) {
            i.h("widget");
            throw null;
        } else {
            this.onClickAction.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (ds == null) {
            i.h("ds");
            throw null;
        } else {
            ds.setColor(this.textColor);
            ds.setFakeBoldText(this.bold);
            ds.setUnderlineText(this.underline);
        }
    }
}
