package app.feature.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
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
    public HashMap _$_findViewCache;
    public Function1<? super VipSpec, ?> onOptionsSelect;
    public final VipSpec vipSpec;

    public VipSpecView(final Context context, VipSpec vipSpec, AttributeSet attributeSet, Function1<? super VipSpec, Unit> onOptionsSelect, int mask) {
        super(context, null);
        if (vipSpec == null) {
            throw new NullPointerException("vipSpec");
        }
        onOptionsSelect = (mask & 8) != 0 ? null : onOptionsSelect;
        this.vipSpec = vipSpec;
        this.onOptionsSelect = onOptionsSelect;
        LayoutInflater.from(context).inflate(R.layout.view_vip_spec, this, true);
        TextView textView = (MaterialTextView) _$_findCachedViewById(ViewIds.priceLabel);
        Intrinsics.checkNotNullExpressionValue(textView, "priceLabel");
        textView.setText(this.vipSpec.priceLabel);
        TextView textView2 = (MaterialTextView) _$_findCachedViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(textView2, "title");
        textView2.setText(this.vipSpec.title);
        TextView textView3 = (MaterialTextView) _$_findCachedViewById(ViewIds.saveLabel);
        Intrinsics.checkNotNullExpressionValue(textView3, "saveLabel");
        String str = this.vipSpec.saveLabel;
        textView3.setVisibility(!(str == null || str.length() == 0) ? 0 : 4);
        TextView textView4 = (MaterialTextView) _$_findCachedViewById(ViewIds.saveLabel);
        Intrinsics.checkNotNullExpressionValue(textView4, "saveLabel");
        // strike-through
        textView4.setPaintFlags(textView4.getPaintFlags() | 16);
        TextView textView5 = (MaterialTextView) _$_findCachedViewById(ViewIds.saveLabel);
        Intrinsics.checkNotNullExpressionValue(textView5, "saveLabel");
        textView5.setText(this.vipSpec.saveLabel);
        TextView textView6 = (MaterialTextView) _$_findCachedViewById(ViewIds.forsaleInfo);
        Intrinsics.checkNotNullExpressionValue(textView6, "forsaleInfo");
        String str2 = this.vipSpec.forsaleInfo;
        boolean z = true;
        textView6.setVisibility(!(str2 == null || str2.length() == 0) ? 0 : 4);
        String str3 = this.vipSpec.forsaleInfo;
        if (str3 == null || str3.length() == 0) {
            z = false;
        }
        String str4 = z ? this.vipSpec.forsaleInfo : "";
        TextView textView7 = (MaterialTextView) _$_findCachedViewById(ViewIds.forsaleInfo);
        Intrinsics.checkNotNullExpressionValue(textView7, "forsaleInfo");
        textView7.setText(str4);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.promotionInfoContainer);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "promotionInfoContainer");
        linearLayout.setVisibility(4);
        setTag(this.vipSpec);
    }

    public VipSpecView(Context context, VipSpec vipSpec) {
        this(context, vipSpec, null, null, 12);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final Function1<VipSpec, Unit> getOnOptionsSelect() {
        return (Function1<VipSpec, Unit>) this.onOptionsSelect;
    }

    public final VipSpec getVipSpec() {
        return this.vipSpec;
    }

    public final void setOnOptionsSelect(Function1<? super VipSpec, Unit> onOptionsSelect) {
        this.onOptionsSelect = onOptionsSelect;
    }
}
