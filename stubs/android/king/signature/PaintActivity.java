/* Stand-in for the signature pad library (android.king.signature), which no registry serves: a screen to sign on that returns the signature as an image file. */
package android.king.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A pad to sign on with a finger, on the "background" colour of the intent, with 取消 and 完成. 完成
 * saves what was drawn as a PNG (or JPEG when "format" says so) in the app's cache and returns its
 * path in the result's "path"; with nothing drawn it returns nothing.
 */
public class PaintActivity extends Activity {
    private SignView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        signView = new SignView(this);
        signView.setBackgroundColor(getIntent().getIntExtra("background", Color.WHITE));
        root.addView(signView, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(done, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private void save() {
        if (signView.path.isEmpty()) {
            finish();
            return;
        }
        boolean png = !"JPEG".equalsIgnoreCase(getIntent().getStringExtra("format"));
        int width = Math.max(signView.getWidth(), 1);
        int height = Math.max(signView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        signView.draw(new Canvas(bitmap));
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    /** Draws the strokes of the finger. */
    static final class SignView extends View {
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignView(Activity activity) {
            super(activity);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }
    }
}
