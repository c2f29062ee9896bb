/*
 * Draws a badge beside a TextView's text. The badge is either a plain dot sized by setRedDot or a
 * rounded badge holding a count, drawn with the paint from setRedDotHintPaint. showRedDot() and
 * showRedDot(int) save the original margins and padding once and request a redraw. onDraw then
 * computes the badge bounds lazily into a cached rect, to the right of and above the centred
 * content; if the badge overflows a wrap_content view, it widens the padding and shrinks the
 * margins starting from the saved values. hideRedDot restores those values and empties the rect,
 * so the next show computes the bounds again.
 */
package com.ximalaya.ting.android.miyataopensdk.framework.view.pagerslidingtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class RedDotTextView extends TextView {
    private static final String TAG = "RedDotTextView";
    /**
     * Checked before the count in onDraw, so while it is true the plain dot is drawn even if a
     * count is set.
     */
    private boolean showRedDot;
    private int solidSize;
    private int strokeSize;
    /**
     * Side of the square the plain dot fills; it stays 0 until setRedDot runs.
     */
    private int redDotSize; // solid + stroke
    /**
     * Shared by both badge kinds; setRedDot replaces it, and the count badge resets its shape each
     * time the rect is computed.
     */
    private GradientDrawable drawable = new GradientDrawable();
    /**
     * Cached badge bounds, already shifted by the scroll offset; an empty rect means they must be
     * computed again. It is also used as scratch space when measuring text.
     */
    private Rect rect = new Rect();
    /**
     * The value -1 means nothing is saved; a show saves these four fields only once, and a hide
     * restores them and sets them back to -1.
     */
    private int lastPaddingLeft = -1;
    private int lastPaddingRight = -1;
    private int lastMarginLeft = -1;
    private int lastMarginRight = -1;

    /**
     * When true, the badge bounds are computed on every draw instead of only while the rect is
     * empty.
     */
    public boolean redDotForceUpdateRect;
    /**
     * Count to display; -1 means no count, values of 0 or below draw nothing, and values above 99
     * show defaultRedDotHint.
     */
    private int retDotHintNum = -1;
    private Paint redDotHintPaint;
    private int redDotHintPadding;

    /**
     * Extra offsets added to the badge position, not layout margins of the view.
     */
    private int leftMargin;
    private int topMargin;

    /**
     * Overflow text; measureRedDotTextRect measures it as "20" ((3 - 1) * 10), so the badge is
     * sized like two digits.
     */
    private String numPoint = "...";
    private String defaultRedDotHint = numPoint;

    public RedDotTextView(Context context) {
        super(context);
    }

    public RedDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedDotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The null checks keep the first saved margins and padding, so repeated calls before a hide
     * cannot overwrite them with already adjusted values.
     */
    public void showRedDot() {
        showRedDot = true;
        ViewGroup.MarginLayoutParams layoutParams = cast(getLayoutParams(), ViewGroup.MarginLayoutParams.class);
        if (layoutParams != null && lastMarginLeft < 0 && lastMarginRight < 0) {
            lastMarginLeft = layoutParams.leftMargin;
            lastMarginRight = layoutParams.rightMargin;
        }
        if (lastPaddingLeft < 0 && lastPaddingRight < 0) {
            lastPaddingLeft = getPaddingLeft();
            lastPaddingRight = getPaddingRight();
        }
        postInvalidate();
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    /**
     * Leaves showRedDot unchanged, so the count appears only while the plain dot is off.
     */
    public void showRedDot(int redNum) {
        this.retDotHintNum = redNum;
        ViewGroup.MarginLayoutParams layoutParams = cast(getLayoutParams(), ViewGroup.MarginLayoutParams.class);
        if (layoutParams != null && lastMarginLeft < 0 && lastMarginRight < 0) {
            lastMarginLeft = layoutParams.leftMargin;
            lastMarginRight = layoutParams.rightMargin;
        }
        if (lastPaddingLeft < 0 && lastPaddingRight < 0) {
            lastPaddingLeft = getPaddingLeft();
            lastPaddingRight = getPaddingRight();
        }
        postInvalidate();
    }

    public void hideRedDot() {
        // Returns at once when neither showRedDot() nor showRedDot(int) has been called since the
        // last hide.
        if (!showRedDot && retDotHintNum < 0) {
            return;
        }
        showRedDot = false;
        retDotHintNum = -1;
        ViewGroup.MarginLayoutParams layoutParams = cast(getLayoutParams(), ViewGroup.MarginLayoutParams.class);

        // Restores only what a show saved; margins are skipped when the layout params are not
        // margin params.
        if (lastMarginLeft >= 0 && lastMarginRight >= 0 && layoutParams != null) {
            layoutParams.leftMargin = lastMarginLeft;
            layoutParams.rightMargin = lastMarginRight;
            lastMarginRight = -1;
            lastMarginLeft = -1;
        }

        if (lastPaddingRight >= 0 && lastPaddingLeft >= 0) {
            setPadding(lastPaddingLeft, getPaddingTop(), lastPaddingRight, getPaddingBottom());
            lastPaddingRight = -1;
            lastPaddingLeft = -1;
        }
        // Emptying the rect makes the next draw after a show compute the bounds again.
        rect.bottom = 0;
        rect.top = 0;
        rect.right = 0;
        rect.left = 0;
        postInvalidate();
    }

    @SuppressWarnings("unchecked")
    private <T> T cast(Object obj, Class<?> tClass) {
        if (obj != null && tClass.isInstance(obj)) {
            return (T) obj;
        } else {
            return null;
        }
    }

    /**
     * For example, solid 8 and stroke 2 give a 10 by 10 dot square, while the drawable itself is
     * sized 8 by 8.
     */
    public void setRedDot(int solidSize, int solidColor, int strokeSize, int strokeColor) {
        this.solidSize = solidSize;
        this.strokeSize = strokeSize;
        this.redDotSize = solidSize + strokeSize;
        drawable = new GradientDrawable();
        drawable.setSize(solidSize, solidSize);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeSize, strokeColor);
    }

    /**
     * Until this is called, drawRedDotNumText returns without drawing anything.
     */
    public void setRedDotHintPaint(int hintSize, int hintColor) {
        redDotHintPaint = new Paint();
        redDotHintPaint.setTextSize(hintSize);
        redDotHintPaint.setColor(hintColor);
        redDotHintPaint.setAntiAlias(true);
    }

    public int getRedDotHintPadding() {
        return redDotHintPadding;
    }

    public void setRedDotHintPadding(int padding) {
        this.redDotHintPadding = padding;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The badge is painted before super.onDraw, so the text is drawn over it.
        if (showRedDot) {
            drawRedDot(canvas);
        } else if (retDotHintNum > 0) {
            String redDotHint;
            // For example, 5 shows "5" and 120 shows the overflow text.
            if (retDotHintNum <= 99) {
                redDotHint = String.valueOf(retDotHintNum);
            } else {
                redDotHint = defaultRedDotHint;
            }
            drawRedDotNumText(canvas, redDotHint);
        }
        super.onDraw(canvas);
    }

    private void drawRedDotNumText(Canvas canvas, String redDotHint) {
        if (TextUtils.isEmpty(redDotHint) || redDotHintPaint == null) {
            return;
        }

        // The layout work below runs only when forced or when no bounds are cached.
        if (redDotForceUpdateRect || rect.isEmpty()){
            Drawable background = getBackground();
            // Only a bitmap background counts toward the content size; any other background counts
            // as 0 by 0.
            if (!(background instanceof BitmapDrawable)) {
                background = null;
            }
            int backgroundWidth = background != null ? background.getIntrinsicWidth() : 0;
            int backgroundHeitht = background != null ? background.getIntrinsicHeight() : 0;

            CharSequence text = getText();
            int textWidth = 0;
            int textHeight = 0;
            // With a layout, the width of the first line and the full text height are used;
            // without one, the text bounds are measured into rect, which is overwritten below.
            if (getLayout() != null) {
                textWidth = (int) getLayout().getLineWidth(0);
                textHeight = getLayout().getHeight();
            } else if (!TextUtils.isEmpty(text)) {
                getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
                textWidth = rect.width();
                textHeight = rect.height();
            }
            int realWidth = Math.max(backgroundWidth, textWidth);
            int realHeight = Math.max(backgroundHeitht, textHeight);

            measureRedDotTextRect(redDotHint, rect);
            int hintWidth = rect.right - rect.left;
            int hintHeight = rect.bottom - rect.top;

            // A single character gives a circle whose side is the hint height plus padding on both
            // sides: height 20 and padding 4 give 28 by 28. Longer text gives a pill with a corner
            // radius of half its height.
            boolean oneNumber = redDotHint.length() == 1;

            int drawRedDotWidth;
            int drawRedDotHeight;
            if (oneNumber) { // 成圆型，以高度为边长成正方形
                drawRedDotWidth = hintHeight + redDotHintPadding * 2;
                drawRedDotHeight = hintHeight + redDotHintPadding * 2;
                drawable.setShape(GradientDrawable.OVAL);
            } else { // 成椭圆型
                drawRedDotWidth = hintWidth + redDotHintPadding * 2;
                drawRedDotHeight = hintHeight + redDotHintPadding * 2;
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(drawRedDotHeight / 2f);
            }

            // left is the right edge of the centred content plus leftMargin. top puts the badge's
            // bottom at the content's top plus topMargin. For a view 100 wide with content 40
            // wide, left is 70. For a view 40 high with content 20 high and a 28 badge, top is
            // -18; the fallback gives 20 - 28 = -8, which is then clamped to 0.
            int left = (int) Math.floor(getWidth() / 2f + realWidth / 2f + leftMargin);
            int top = (int) Math.floor(getHeight() / 2f - realHeight / 2f - drawRedDotHeight + topMargin);
            if (top < 0) {
                top = (int) Math.floor(getHeight() / 2d - drawRedDotHeight);
                if (top <= 0) {
                    top = 0;
                }
            }
            rect.set(left, top, left + drawRedDotWidth, top + drawRedDotHeight);

            // On overflow in a wrap_content view, the saved padding grows by the offset and the
            // saved margins shrink by it when both exceed it, so the view lays out wider while
            // rect keeps its place for now. In other views the badge is pushed back inside the
            // right edge.
            if (left + drawRedDotWidth > getWidth()){
                int offset = left + drawRedDotWidth - getWidth();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = cast(layoutParams, ViewGroup.MarginLayoutParams.class);
                    if (marginLayoutParams != null) {
                        if (lastMarginLeft > offset && lastMarginRight > offset) {
                            marginLayoutParams.leftMargin = lastMarginLeft - offset;
                            marginLayoutParams.rightMargin = lastMarginRight - offset;
                        }
                    }
                    setPadding(lastPaddingLeft + offset, getPaddingTop(), lastPaddingRight + offset, getPaddingBottom());
                } else {
                    rect.set(getWidth() - drawRedDotWidth, top, getWidth(), top + drawRedDotHeight);
                }
            }

            // The canvas is translated by the scroll offset, so adding it keeps the badge fixed
            // within the visible view.
            rect.left += getScrollX();
            rect.right += getScrollX();
            rect.top += getScrollY();
            rect.bottom += getScrollY();
        }

        drawable.setBounds(rect);
        drawable.draw(canvas);
        // The overflow text uses the rect's vertical midpoint as its baseline. Other text is
        // centred with font metrics: for a rect from 0 to 28 with metrics top -20 and bottom 5,
        // the baseline is (28 + 15) / 2 = 21.
        if (redDotHint.equals(numPoint)) {
            redDotHintPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(redDotHint, rect.left + (rect.right - rect.left)/2f, rect.bottom - (rect.bottom - rect.top) / 2f, redDotHintPaint);
        } else {
            redDotHintPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fontMetricsInt = redDotHintPaint.getFontMetricsInt();
            int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(redDotHint, rect.centerX(), baseline, redDotHintPaint);
        }
    }

    /**
     * Measures redDotHint into rect, or leaves rect unchanged when no hint paint is set.
     */
    private void measureRedDotTextRect(String redDotHint, Rect rect) {
        if (redDotHintPaint == null) {
            return;
        }
        if (redDotHint.equals(numPoint)) {
            redDotHint = String.valueOf((numPoint.length() - 1) * 10);
        }
        redDotHintPaint.getTextBounds(redDotHint, 0, redDotHint.length(), rect);
    }

    /**
     * Uses the same placement and overflow handling as the count badge, but with the fixed
     * redDotSize square, and always draws an oval.
     */
    private void drawRedDot(Canvas canvas) {
        Drawable background = getBackground();
        if (redDotForceUpdateRect || rect.isEmpty()){
            if (!(background instanceof BitmapDrawable)) {
                background = null;
            }
            int backgroundWidth = background != null ? background.getIntrinsicWidth() : 0;
            int backgroundHeitht = background != null ? background.getIntrinsicHeight() : 0;

            CharSequence text = getText();
            int textWidth = 0;
            int textHeight = 0;
            if (getLayout() != null) {
                textWidth = (int) getLayout().getLineWidth(0);
                textHeight = getLayout().getHeight();
            } else if (!TextUtils.isEmpty(text)) {
                getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
                textWidth = rect.width();
                textHeight = rect.height();
            }
            int realWidth = Math.max(backgroundWidth, textWidth);
            int realHeight = Math.max(backgroundHeitht, textHeight);
            int left = (int) Math.floor(getWidth() / 2f + realWidth / 2f + leftMargin);
            int top = (int) Math.floor(getHeight() / 2f - realHeight / 2f - redDotSize + topMargin);
            if (top < 0) {
                top = (int) Math.floor(getHeight() / 2d - redDotSize);
                if (top <= 0) {
                    top = 0;
                }
            }
            rect.set(left, top, left + redDotSize, top + redDotSize);

            if (left + redDotSize > getWidth()){
                int offset = left + redDotSize - getWidth();
                if (getLayoutParams() != null && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    ViewGroup.MarginLayoutParams layoutParams = cast(getLayoutParams(), ViewGroup.MarginLayoutParams.class);
                    if (layoutParams != null) {
                        if (lastMarginLeft > offset && lastMarginRight > offset) {
                            layoutParams.leftMargin = lastMarginLeft - offset;
                            layoutParams.rightMargin = lastMarginRight - offset;
                        }
                    }
                    setPadding(lastPaddingLeft + offset, getPaddingTop(), lastPaddingRight + offset, getPaddingBottom());
                } else {
                    rect.set(getWidth() - redDotSize, top, getWidth(), top + redDotSize);
                }
            }

            rect.left += getScrollX();
            rect.right += getScrollX();
            rect.top += getScrollY();
            rect.bottom += getScrollY();
        }

        drawable.setBounds(rect);
        drawable.setShape(GradientDrawable.OVAL);
        drawable.draw(canvas);
    }
}
