/* Stand-in for the signature pad (android.king.signature), which no registry serves: the members this app calls. */
package android.king.signature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.king.signature.config.PenConfig;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad: the user writes with a finger; "完成" saves the writing as a picture (cut to the
 * written part when "crop" is set) and answers its file under "path"; "清除" starts again.
 * Extras: "background" (colour), "crop", "format" ("PNG" or "JPEG").
 */
public class PaintActivity extends Activity {
    protected PadView pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int background = getIntent().getIntExtra("background", Color.WHITE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pad = new PadView(this, background, gridded());
        root.addView(pad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText("清除");
        clear.setOnClickListener(v -> pad.clear());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        bar.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
    }

    protected boolean gridded() {
        return false;
    }

    private void save() {
        if (pad.isEmpty()) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean jpeg = "JPEG".equalsIgnoreCase(getIntent().getStringExtra("format"));
        Bitmap bitmap = pad.picture(getIntent().getBooleanExtra("crop", false));
        File file = new File(getCacheDir(), "signature_" + System.currentTimeMillis() + (jpeg ? ".jpg" : ".png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    /** The writing surface: strokes in the pen colour over the background (with a grid when asked). */
    protected static class PadView extends View {
        private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint grid = new Paint();
        private final Path path = new Path();
        private final RectF bounds = new RectF();
        private final int background;
        private final boolean gridded;
        private boolean empty = true;

        PadView(Context context, int background, boolean gridded) {
            super(context);
            this.background = background;
            this.gridded = gridded;
            pen.setColor(PenConfig.PAINT_COLOR);
            pen.setStyle(Paint.Style.STROKE);
            pen.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
            pen.setStrokeCap(Paint.Cap.ROUND);
            grid.setColor(Color.LTGRAY);
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                path.lineTo(event.getX(), event.getY());
                empty = false;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(background);
            if (gridded) {
                float step = getHeight() / 4f;
                for (float y = step; y < getHeight(); y += step) {
                    canvas.drawLine(0, y, getWidth(), y, grid);
                }
            }
            canvas.drawPath(path, pen);
        }

        Bitmap picture(boolean crop) {
            Bitmap full = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(full);
            canvas.drawColor(background);
            canvas.drawPath(path, pen);
            if (!crop) {
                return full;
            }
            path.computeBounds(bounds, true);
            float margin = pen.getStrokeWidth();
            int left = (int) Math.max(0, bounds.left - margin);
            int top = (int) Math.max(0, bounds.top - margin);
            int right = (int) Math.min(full.getWidth(), bounds.right + margin);
            int bottom = (int) Math.min(full.getHeight(), bounds.bottom + margin);
            return right > left && bottom > top ? Bitmap.createBitmap(full, left, top, right - left, bottom - top) : full;
        }
    }
}
