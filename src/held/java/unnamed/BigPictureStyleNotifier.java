/*
 * Applies a big-picture notification style to the platform Notification.Builder carried by
 * ClientNames. applyTo wraps that builder, then sets the big picture, the expanded large icon and
 * the summary text, and on API 31 and later also sets the collapsed-picture and
 * content-description options, in that order. On API 31 and later the picture is passed as an Icon
 * of any kind. Below 31 only an icon whose type resolves to 1 is turned into a Bitmap.
 * getStyleName reports the androidx style class name.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleNotifier extends NotificationStyle {
    /**
     * When true, applyTo always sets the expanded large icon: it clears it if largeIcon is null
     * and sets it from largeIcon otherwise. When false, the builder's large icon is left as it is.
     */
    public boolean showLargeIcon;

    public IconCompat bigPicture;
    public IconCompat largeIcon;

    @Override
    public final void applyTo(ClientNames clientNames) {
        // The style is bound to the caller's builder, so every later setter acts on that
        // notification; the big content title is cleared to null.
        Notification.BigPictureStyle bigPictureStyleBuilder = new Notification.BigPictureStyle((Notification.Builder) clientNames.builder).setBigContentTitle(null);
        Context context = (Context) clientNames.context;
        if (this.bigPicture != null) {
            // From API 31 the helper takes an Icon converted with the caller's context, so no
            // Bitmap extraction is needed.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleApi31.setBigPicture(bigPictureStyleBuilder, CombineKt.toIcon(this.bigPicture, context));
            } else {
                IconCompat iconCompat = this.bigPicture;
                int typeInt = iconCompat.mType;
                // Type -1 means the IconCompat wraps a platform Icon, so the real type is read
                // from that Icon. Any resolved type other than 1 leaves the big picture unset
                // below API 31.
                if ((typeInt == -1 ? ((Icon) iconCompat.mObj1).getType() : typeInt) == 1) {
                    IconCompat iconCompat2 = this.bigPicture;
                    typeInt = iconCompat2.mType;
                    Bitmap bitmapIcon = null;
                    if (typeInt == -1) {
                        Object object = iconCompat2.mObj1;
                        if (object instanceof Bitmap) {
                            bitmapIcon = (Bitmap) object;
                        }
                    } else if (typeInt == 1) {
                        bitmapIcon = (Bitmap) iconCompat2.mObj1;
                    } else if (typeInt == 5) {
                        // Adaptive icon bitmap: crop it to a circle with a soft shadow.
                        Bitmap bm = (Bitmap) iconCompat2.mObj1;
                        // The crop is two thirds of the shorter side. A 192x144 bitmap gives size
                        // 96, halfSize 48, radius 44, shadow blur 1 and a downward shadow offset
                        // of 2.
                        int size = (int) (Math.min(bm.getWidth(), bm.getHeight()) * 0.6666667f);
                        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(3);
                        float sizeF = size;
                        float halfSize = 0.5f * sizeF;
                        float radius = 0.9166667f * halfSize;
                        float shadowRadius = 0.010416667f * sizeF;
                        paint.setColor(0);
                        paint.setShadowLayer(shadowRadius, 0.0f, sizeF * 0.020833334f, 1023410176);
                        // The same circle is drawn twice, changing only the shadow layer: first
                        // with a downward-offset shadow, then with a centred one, before the
                        // image-filled pass.
                        canvas.drawCircle(halfSize, halfSize, radius, paint);
                        paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, 503316480);
                        canvas.drawCircle(halfSize, halfSize, radius, paint);
                        paint.clearShadowLayer();
                        paint.setColor(-16777216);
                        BitmapShader shader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Matrix matrix = new Matrix();
                        // Shifts the shader so the crop is centred: with the 192x144 bitmap and
                        // size 96, the image moves left by 48 and up by 24.
                        matrix.setTranslate(-((bm.getWidth() - size) / 2.0f), -((bm.getHeight() - size) / 2.0f));
                        shader.setLocalMatrix(matrix);
                        paint.setShader(shader);
                        canvas.drawCircle(halfSize, halfSize, radius, paint);
                        // Detaches the canvas from the new bitmap before that bitmap is used as
                        // the picture.
                        canvas.setBitmap(null);
                        bitmapIcon = bitmap;
                    } else {
                        ClippingLayoutWorkaroundKt.throwIllegalStateAppended(iconCompat2, "called getBitmap() on ");
                        return;
                    }
                    bigPictureStyleBuilder = bigPictureStyleBuilder.bigPicture(bitmapIcon);
                }
            }
        }
        if (this.showLargeIcon) {
            if (this.largeIcon == null) {
                // Passing null overrides the large icon with no icon while the notification is
                // expanded.
                bigPictureStyleBuilder.bigLargeIcon((Bitmap) null);
            } else {
                bigPictureStyleBuilder.bigLargeIcon(CombineKt.toIcon(this.largeIcon, context));
            }
        }
        // Summary text is applied only when the base style recorded that it was set, so a null
        // value set on purpose still reaches the builder.
        if (super.summaryTextSet) {
            bigPictureStyleBuilder.setSummaryText((CharSequence) super.summaryText);
        }
        // On API 31 and later the picture is not shown in the collapsed view, and the content
        // description is set to null.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.showBigPictureWhenCollapsed(bigPictureStyleBuilder, false);
            BigPictureStyleApi31.setContentDescription(bigPictureStyleBuilder, null);
        }
    }

    @Override
    public final String getStyleName() {
        // The style name is the androidx BigPictureStyle class name, returned as a constant
        // string.
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
