package de.belladex.hasi.sandsimulation;

import android.util.TypedValue;

import de.belladex.hasi.AndroidNativeTextView;

/**
 * Sets the text size of the native text view on the UI thread, in pixels.
 */
public final class FontSizeRunnable implements Runnable {
    public final AndroidNativeTextView nativeTextView;
    public final float fontSize;

    public FontSizeRunnable(AndroidNativeTextView nativeTextView, float fontSize) {
        this.nativeTextView = nativeTextView;
        this.fontSize = fontSize;
    }

    @Override
    public void run() {
        if (nativeTextView.textView != null) {
            nativeTextView.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
    }
}
