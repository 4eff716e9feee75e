/*
 * Draws its text itself, wrapping it into lines with Paint.breakText instead of using TextView's
 * own rendering. layoutText rebuilds the shared lines list whenever measure, size or text changes.
 * onDraw then paints those lines one line height apart.
 */
package com.dalmera.pet.s1.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CTextView extends TextView {

    private Paint paint;
    private int maxWidth = 0;
    private List lines = new ArrayList();

    public CTextView(final Context context) {
        super(context);
    }

    public CTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns one line height, plus one per wrapped line, plus two more and 10 pixels; with line
     * height 20 and 3 lines, 20 + 60 + 40 + 10 = 130.
     */
    private int layoutText(final String text, final int width) {
        paint = getPaint();
        paint.setColor(getTextColors().getDefaultColor());
        paint.setTextSize(getTextSize());

        int height = getLineHeight();

        // A width of zero or less leaves lines unchanged and returns three line heights plus 10.
        if (width > 0) {
            maxWidth = width - getPaddingLeft() - getPaddingRight();
            lines.clear();
            // Turning carriage returns into newlines splits a \r\n pair into two paragraphs with
            // an empty one between.
            final String[] paragraphs = text.replace("\r", "\n").split("\n");

            for (int i = 0; i < paragraphs.length; ++i) {
                if (paragraphs[i].length() == 0)
                    paragraphs[i] = " ";
                int measuredWidth = 0;
                do {
                    measuredWidth = paint.breakText(paragraphs[i], true, maxWidth, null);
                    if (measuredWidth > 0) {
                        lines.add(paragraphs[i].substring(0, measuredWidth));
                        paragraphs[i] = paragraphs[i].substring(measuredWidth);
                        height += getLineHeight();
                    }
                } while (measuredWidth > 0);
            }
        }
        return height + getLineHeight() + getLineHeight() + 10;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The first baseline sits one line height below the top padding.
        float top = getPaddingTop() + getLineHeight();
        for (Object line : lines) {
            canvas.drawText((String) line, getPaddingLeft(), top, paint);
            top += getLineHeight();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ten pixels come off the measured width both for wrapping and for the final measured
        // width.
        final int height = layoutText(getText().toString(), getMeasuredWidth() - 10);
        setMeasuredDimension(getMeasuredWidth() - 10, height);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (w != oldw)
            layoutText(getText().toString(), w - 10);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        layoutText(text.toString(), getWidth() - 10);
    }

}
