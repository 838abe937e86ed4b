/*
 * Adds nothing to Gallery beyond the constructor used by layout inflation, so scrolling and
 * selection are Gallery's.
 */
package mivavia.newyearquotemaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A sideways scrolling strip of adapter items; a tap on one reports it to the OnItemClickListener.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
