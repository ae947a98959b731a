/*
 * Keeps marquee scrolling running by having the view always report itself as focused and by
 * forwarding only focus gains to the superclass. Losing focus, or the window losing focus, never
 * reaches TextView, so scrolling does not stop.
 */
package com.mitario.wsplanet.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

//跑马灯TextView
public class ScrollingTextView extends AppCompatTextView {
    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context) {
        super(context);
    }

    //重写这些方法及其返回值，跑马灯逻辑

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A loss of focus is swallowed, so TextView never sees it and keeps the marquee going.
        if(focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if(focused){
            super.onWindowFocusChanged(focused);
        }

    }

    @Override
    public boolean isFocused() {
        // Always true, so TextView acts as if it holds focus, which marquee ellipsizing requires,
        // even when another view has focus.
        return true;
    }


}
