/*
 * Inflates a fixed layout into this frame and fills it from the one VipSpec given at construction.
 * Price and title are always set, while the save label and sale info show only when non-empty; the
 * save text is struck through and the promotion container is hidden. The spec is also stored as
 * the view's tag, so code holding only the View can read it back. Child lookups go through
 * findCachedViewById, which keeps each id's result in a lazily created map. The options-select
 * callback is only stored and exposed through the getter and setter; this class never calls it.
 */
package app.feature.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obderel.gps.R;
import app.ids.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import core.common.model.VipSpec;

import java.util.HashMap;


public final class VipSpecView extends FrameLayout {
    public HashMap viewCache;
    public Function1<? super VipSpec, ?> onOptionsSelect;
    public final VipSpec vipSpec;

    public VipSpecView(final Context context, VipSpec vipSpec, AttributeSet attributeSet, Function1<? super VipSpec, Unit> onOptionsSelect, int mask) {
        super(context, null);
        if (vipSpec == null) {
            throw new NullPointerException("vipSpec");
        }
        // When bit 8 of mask is set, the given callback is discarded. The two-argument constructor
        // passes 12, and 12 & 8 = 8, so that path always stores null. No other bit is read, and
        // attributeSet is not used, since super receives null.
        onOptionsSelect = (mask & 8) != 0 ? null : onOptionsSelect;
        this.vipSpec = vipSpec;
        this.onOptionsSelect = onOptionsSelect;
        // Inflation must come before the lookups below. Otherwise findViewById returns null, that
        // null is cached, and the not-null checks throw.
        LayoutInflater.from(context).inflate(R.layout.view_vip_spec, this, true);
        TextView priceLabel = (MaterialTextView) findCachedViewById(ViewIds.priceLabel);
        Intrinsics.checkNotNullExpressionValue(priceLabel, "priceLabel");
        priceLabel.setText(this.vipSpec.priceLabel);
        TextView title = (MaterialTextView) findCachedViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(this.vipSpec.title);
        TextView saveLabel = (MaterialTextView) findCachedViewById(ViewIds.saveLabel);
        Intrinsics.checkNotNullExpressionValue(saveLabel, "saveLabel");
        String saveText = this.vipSpec.saveLabel;
        // INVISIBLE rather than GONE keeps the label's space in the layout. For example, a
        // saveLabel of null or "" hides it, while any non-empty text shows it.
        saveLabel.setVisibility(!(saveText == null || saveText.length() == 0) ? View.VISIBLE : View.INVISIBLE);
        TextView struckSaveLabel = (MaterialTextView) findCachedViewById(ViewIds.saveLabel);
        Intrinsics.checkNotNullExpressionValue(struckSaveLabel, "saveLabel");
        // OR adds the strike-through bit while keeping the existing paint flags. This is the same
        // view as above, returned from the cache.
        struckSaveLabel.setPaintFlags(struckSaveLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView saveLabelText = (MaterialTextView) findCachedViewById(ViewIds.saveLabel);
        Intrinsics.checkNotNullExpressionValue(saveLabelText, "saveLabel");
        saveLabelText.setText(this.vipSpec.saveLabel);
        TextView forsaleInfo = (MaterialTextView) findCachedViewById(ViewIds.forsaleInfo);
        Intrinsics.checkNotNullExpressionValue(forsaleInfo, "forsaleInfo");
        String forsaleText = this.vipSpec.forsaleInfo;
        boolean hasForsaleInfo = true;
        // hasForsaleInfo repeats this same null-or-empty test. For example, a null forsaleInfo
        // hides the view and its text is set to "".
        forsaleInfo.setVisibility(!(forsaleText == null || forsaleText.length() == 0) ? View.VISIBLE : View.INVISIBLE);
        String forsaleValue = this.vipSpec.forsaleInfo;
        if (forsaleValue == null || forsaleValue.length() == 0) {
            hasForsaleInfo = false;
        }
        String shownForsaleInfo = hasForsaleInfo ? this.vipSpec.forsaleInfo : "";
        TextView forsaleInfoText = (MaterialTextView) findCachedViewById(ViewIds.forsaleInfo);
        Intrinsics.checkNotNullExpressionValue(forsaleInfoText, "forsaleInfo");
        forsaleInfoText.setText(shownForsaleInfo);
        LinearLayout promotionInfoContainer = (LinearLayout) findCachedViewById(ViewIds.promotionInfoContainer);
        Intrinsics.checkNotNullExpressionValue(promotionInfoContainer, "promotionInfoContainer");
        // Hidden for every spec; nothing in this class shows it.
        promotionInfoContainer.setVisibility(View.INVISIBLE);
        // The spec doubles as the view's tag, so getTag() on this view returns it.
        setTag(this.vipSpec);
    }

    public VipSpecView(Context context, VipSpec vipSpec) {
        // Mask 12 makes the main constructor store a null callback; attributeSet is null too.
        this(context, vipSpec, null, null, 12);
    }

    /**
     * Each id is searched once with findViewById and the result is kept by id. A null result is
     * stored too, but since get then returns null again, that id is searched anew on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final Function1<VipSpec, Unit> getOnOptionsSelect() {
        // Unchecked cast from the field's wildcard type. The result may be null when the callback
        // was dropped by the mask or never set.
        return (Function1<VipSpec, Unit>) this.onOptionsSelect;
    }

    public final VipSpec getVipSpec() {
        return this.vipSpec;
    }

    public final void setOnOptionsSelect(Function1<? super VipSpec, Unit> onOptionsSelect) {
        this.onOptionsSelect = onOptionsSelect;
    }
}
