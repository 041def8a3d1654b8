/*
 * Extends a zoomable touch image view so that each zoom change is handled by the base class first
 * and then reported to one optional listener, which is set through setZoomListener.
 */
package com.valnotix.wiw.ui.workplaces.post.viewer;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PanningImageViewTouch extends ImageViewTouch {

    /**
     * Null until a listener is set; a later call replaces it.
     */
    private ZoomListener zoomListener;


    public PanningImageViewTouch(Context context, AttributeSet attrs) {

        super(context, attrs);

    }



    public PanningImageViewTouch(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @Override
    protected void onZoom(float scale) {

        super.onZoom(scale);

        // With no listener set, zooming behaves exactly as in the base class.
        if (this.zoomListener != null) {

            this.zoomListener.zoomScale(scale);

        }

    }



    public void setZoomListener(ZoomListener zoomListener){

        this.zoomListener = zoomListener;

    }

    public interface ZoomListener {

        void zoomScale(float value);

    }

}
