/*
 * Image view that draws its drawable rotated by the public rotation field, in degrees, around the
 * view's center. It replaces ImageView's own drawing instead of calling super.onDraw, and rotation
 * is a plain field, so changing it alone schedules no redraw; the new angle shows on the next
 * onDraw.
 */
package cn.obderel.gps.feature.home.tools.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CompassView extends AppCompatImageView {

    public float rotation;
    public Drawable compassDrawable;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rotation = 0.0F;
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rotation = 0.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The drawable is fetched and sized to the view only on the first draw; later draws reuse
        // that cached instance and its bounds.
        if(this.compassDrawable == null) {
            Drawable drawable = this.getDrawable();
            this.compassDrawable = drawable;
            if(this.compassDrawable != null) {
                drawable.setBounds(0, 0, this.getWidth(), this.getHeight());
            }
        }

        // rotate the cached drawable around the view's center
        canvas.save();
        // Integer division picks the pivot, so a 101-pixel-wide view pivots at x = 50.
        canvas.rotate(this.rotation, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
        this.compassDrawable.draw(canvas);
        // Restoring undoes the rotation so it doesn't carry over to whatever draws after this
        // view.
        canvas.restore();
    }
}
