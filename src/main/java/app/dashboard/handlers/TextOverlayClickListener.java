/*
 * Turns the text typed in the dialog into a bitmap in the selected palette color and adds it to
 * ImageEditActivity as an image. Empty or whitespace-only text adds nothing, and textDialog closes
 * in both cases.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.utils.StringUtils;

public class TextOverlayClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;
    public final EditText textInput;

    public TextOverlayClickListener(ImageEditActivity activity, EditText textInput) {
        this.activity = activity;
        this.textInput = textInput;
    }

    @Override
    public void onClick(View v) {
        if (!textInput.getText().toString().trim().isEmpty()) {
            // Only the emptiness check trims; the drawn text keeps its leading and trailing
            // spaces, which widen the bitmap.
            String text = textInput.getText().toString();
            int colorAdapterPosition = StringUtils.colorAdapterPosition;
            // render the text into a bitmap just large enough to hold it
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(150.0F);
            paint.setColor(StringUtils.colorArray[colorAdapterPosition]);
            paint.setTextAlign(Paint.Align.LEFT);
            float baseline = -paint.ascent();
            // The height is descent plus the negated ascent, rounded. If ascent() were -140 and
            // descent() 37 at size 150, the bitmap would be 177 px high with the baseline at y
            // 140.
            Bitmap bitmap = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5F), (int) (paint.descent() + baseline + 0.5F),
                    Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0.0F, baseline, paint);
            activity.addUserImage(bitmap);
        }
        activity.textDialog.dismiss();
    }
}
