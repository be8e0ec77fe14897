/* Stand-in for the signature pad (android.king.signature), which no registry serves: the members this app calls. */
package android.king.signature;

/** The signature pad with writing lines behind the strokes. */
public class GridPaintActivity extends PaintActivity {
    @Override
    protected boolean gridded() {
        return true;
    }
}
