// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView): not served by the registry; holds only the members this project calls.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** Shows its image like an ImageView (no pinch zoom). */
public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
