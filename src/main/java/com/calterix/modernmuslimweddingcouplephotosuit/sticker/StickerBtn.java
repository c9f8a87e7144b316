/*
 * A View that layers bitmap stickers, each with its own matrix, and lets the user move, rotate,
 * scale and delete them by touch. Items are drawn in list order, so the last is on top, and every
 * change to the list in this class sets focusIndex to the last index. onDraw maps each item's
 * srcPoints through its matrix into dstPoints, and the touch code and its helpers read those
 * dstPoints, so touch geometry is that of the latest draw. Gesture state lives in isDragging,
 * isScaling, isDeletePressed and lastTouchX/Y, set on down and cleared on up or cancel.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;

import model.StickerItem;

import java.util.ArrayList;

public class StickerBtn extends View {
    /**
     * Handle bitmap sizes, read once in the constructor; each handle is drawn centred on its point
     * and hit-tested over a box of the same size.
     */
    public float deleteHeight;
    public float deleteWidth;
    public float controlWidth;
    public float controlHeight;
    public final ArrayList stickers;
    public boolean isDragging;
    public boolean isScaling;
    public boolean isDeletePressed = false;
    /**
     * Touch position of the previous accepted event in the gesture; reset to 0 on up and cancel.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Offset, fixed when the scale handle is pressed, between the touch's distance from the pivot
     * and outline point 0's distance, so the first move with an unchanged touch gives a factor of
     * exactly 1 and the sticker does not jump.
     */
    public float scaleBaseDistance;
    public Bitmap controlBitmap;
    public Bitmap deleteBitmap;
    /**
     * Always stickers.size() - 1 after any change, so -1 while empty.
     */
    public int focusIndex;
    /**
     * Measured size at the first touch and not refreshed after.
     */
    public RectF bounds;

    public StickerBtn(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        stickers = new ArrayList();
        focusIndex = -1;
        controlBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_control);
        controlWidth = controlBitmap.getWidth();
        controlHeight = controlBitmap.getHeight();
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_delete);
        deleteWidth = deleteBitmap.getWidth();
        deleteHeight = deleteBitmap.getHeight();
    }

    /**
     * Marks only the item at index as focused and moves it to the end of the list, on top. An
     * index matching no item, such as -1, unfocuses all and re-adds the current last item in
     * place. Example: with three items and index 0, the order becomes 1, 2, 0 and focusIndex
     * becomes 2.
     */
    private void setFocusSticker(int index) {
        int lastIndex = stickers.size() - 1;
        for (int i = 0; i < stickers.size(); i++) {
            if (i == index) {
                ((StickerItem) stickers.get(i)).focused = true;
                lastIndex = i;
            } else {
                ((StickerItem) stickers.get(i)).focused = false;
            }
        }
        stickers.add(stickers.remove(lastIndex));
        focusIndex = stickers.size() - 1;
    }

    /**
     * Distance from (x, y) to the focused sticker's pivot at dstPoints 8 and 9, as
     * StickerGeometry.distance measures it.
     */
    public final float distanceToCenter(float x, float y) {
        return (float) StickerGeometry.distance(x, y, ((StickerItem) stickers.get(focusIndex)).dstPoints[8],
                ((StickerItem) stickers.get(focusIndex)).dstPoints[9]);
    }

    /**
     * Math.atan2 gives an angle between -180 and 180 degrees from the positive x axis; with screen
     * y pointing down, a point right of the pivot gives 0 and one below gives 90, so the sticker
     * turns the same way the finger moves around the pivot.
     */
    public final float angleToCenter(float x, float y) {
        double x1 = x - ((StickerItem) stickers.get(focusIndex)).dstPoints[8];
        double y1 = y - ((StickerItem) stickers.get(focusIndex)).dstPoints[9];
        double angle = Math.atan2(y1, x1);
        return (float) Math.toDegrees(angle);
    }

    /**
     * The box is the delete bitmap's size centred on outline point 0. Example: a 40 by 40 bitmap
     * with the point at (100, 100) covers 80 to 120 on both axes, and RectF.contains leaves out
     * the right and bottom edges.
     */
    public final boolean isOnDeleteButton(float x, float y) {
        float deleteX = ((StickerItem) stickers.get(focusIndex)).dstPoints[0];
        float deleteY = ((StickerItem) stickers.get(focusIndex)).dstPoints[1];
        RectF controlRect = new RectF(deleteX - deleteWidth / 2, deleteY - deleteHeight / 2,
                deleteX + deleteWidth / 2, deleteY + deleteHeight / 2);
        if (controlRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    public int getTotalSize() {
        return stickers.size();
    }

    /**
     * Appends a new StickerItem built with the screen width for both size arguments, then focuses
     * it; since it is already last, setFocusSticker only clears the other items' focus.
     */
    public final void addSticker(Bitmap bitmap) {
        // The screen size is read once and reused from StickerGeometry.screenSize on later calls.
        // getContext() must be an Activity.
        Point defaultSize = StickerGeometry.screenSize;
        if (defaultSize == null) {
            WindowManager wm = ((Activity) getContext()).getWindowManager();
            StickerGeometry.screenSize = new Point();
            defaultSize = StickerGeometry.screenSize;
            wm.getDefaultDisplay().getSize(defaultSize);
        }
        int screenWidth = defaultSize.x;
        StickerItem sticker = new StickerItem(bitmap, screenWidth, screenWidth);
        stickers.add(sticker);
        focusIndex = stickers.size() - 1;
        setFocusSticker(focusIndex);
        postInvalidate();
    }

    /**
     * Refreshes each item's dstPoints before drawing it: indices 0 to 7 are four outline points
     * joined in the order 0, 2, 4, 6 and back to 0, and 8 and 9 are the pivot. Only a focused item
     * gets the outline, the scale handle at point 4 and 5 and the delete handle at point 0 and 1.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickers.size() <= 0) {
            return;
        }
        for (int i = 0; i < stickers.size(); i++) {
            ((StickerItem) stickers.get(i)).matrix.mapPoints(((StickerItem) stickers.get(i)).dstPoints,
                    ((StickerItem) stickers.get(i)).srcPoints);
            canvas.drawBitmap(((StickerItem) stickers.get(i)).bitmap, ((StickerItem) stickers.get(i)).matrix, null);
            if (((StickerItem) stickers.get(i)).focused) {
                canvas.drawLine(((StickerItem) stickers.get(i)).dstPoints[0], ((StickerItem) stickers.get(i)).dstPoints[1],
                        ((StickerItem) stickers.get(i)).dstPoints[2], ((StickerItem) stickers.get(i)).dstPoints[3],
                        ((StickerItem) stickers.get(i)).borderPaint);
                canvas.drawLine(((StickerItem) stickers.get(i)).dstPoints[2], ((StickerItem) stickers.get(i)).dstPoints[3],
                        ((StickerItem) stickers.get(i)).dstPoints[4], ((StickerItem) stickers.get(i)).dstPoints[5],
                        ((StickerItem) stickers.get(i)).borderPaint);
                canvas.drawLine(((StickerItem) stickers.get(i)).dstPoints[4], ((StickerItem) stickers.get(i)).dstPoints[5],
                        ((StickerItem) stickers.get(i)).dstPoints[6], ((StickerItem) stickers.get(i)).dstPoints[7],
                        ((StickerItem) stickers.get(i)).borderPaint);
                canvas.drawLine(((StickerItem) stickers.get(i)).dstPoints[6], ((StickerItem) stickers.get(i)).dstPoints[7],
                        ((StickerItem) stickers.get(i)).dstPoints[0], ((StickerItem) stickers.get(i)).dstPoints[1],
                        ((StickerItem) stickers.get(i)).borderPaint);
                canvas.drawBitmap(controlBitmap, ((StickerItem) stickers.get(i)).dstPoints[4] - controlWidth / 2,
                        ((StickerItem) stickers.get(i)).dstPoints[5] - controlHeight / 2, null);
                canvas.drawBitmap(deleteBitmap, ((StickerItem) stickers.get(i)).dstPoints[0] - deleteWidth / 2,
                        ((StickerItem) stickers.get(i)).dstPoints[1] - deleteHeight / 2, null);
            }
        }
    }

    /**
     * Consumes every event. Down picks the scale handle, the delete handle or a hit test; move
     * then rotates and scales or drags the focused sticker; up deletes it only when both down and
     * up landed on its delete handle.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        float angle;
        if (bounds == null) {
            bounds = new RectF(0.0F, 0.0F, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        }
        if (stickers.size() <= 0 ||
                focusIndex < 0) {
            return true;
        }
        float touchX = motionEvent.getX();
        float touchY = motionEvent.getY();
        // The action is not masked, so secondary-pointer events have other values and match no
        // case.
        int action = motionEvent.getAction();
        float oldAngle;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float controlX = ((StickerItem) stickers.get(focusIndex)).dstPoints[4];
                float controlY = ((StickerItem) stickers.get(focusIndex)).dstPoints[5];
                RectF controlRect = new RectF(controlX - controlWidth / 2, controlY - controlHeight / 2,
                        controlX + controlWidth / 2, controlY + controlHeight / 2);
                // Checked in this order: scale handle first, then delete handle, then a hit test
                // of all stickers. The handles count only while shown, on the focused sticker.
                boolean handlesShown = ((StickerItem) stickers.get(focusIndex)).focused;
                if (handlesShown && controlRect.contains(touchX, touchY)) {
                    isScaling = true;
                    lastTouchY = touchY;
                    lastTouchX = touchX;
                    float baseDistance = distanceToCenter(((StickerItem) stickers.get(focusIndex)).dstPoints[0],
                            ((StickerItem) stickers.get(focusIndex)).dstPoints[1]);
                    // Example: point 0 is 100 from the pivot and the touch 110, so the offset is
                    // 10.
                    scaleBaseDistance = distanceToCenter(touchX, touchY) - baseDistance;
                } else if (handlesShown && isOnDeleteButton(touchX, touchY)) {
                    // Deletion waits for ACTION_UP, which tests the handle again.
                    isDeletePressed = true;
                } else {
                    double controlX1 = (double) touchX;
                    double controlY1 = (double) touchY;
                    int found = 0;
                    int i = stickers.size() - 1;
                    // Hit test from the topmost sticker down, using triangle heights (Heron's formula)
                    while (true) {
                        if (i >= 0) {
                            StickerItem sticker = (StickerItem) stickers.get(i);
                            float l1 = sticker.dstPoints[0];
                            float l2 = sticker.dstPoints[1];
                            double r1 = sticker.dstPoints[2];
                            double r2 = sticker.dstPoints[3];
                            // mx, my is the midpoint of edge 0 to 2, and sideA its distance from
                            // the pivot, half the side across that axis.
                            double mx = (double) (l1 + r1) / 2.0D;
                            double my = (double) (l2 + r2) / 2.0D;
                            double sideA = StickerGeometry.distance(sticker.dstPoints[8], sticker.dstPoints[9], mx, my);
                            // From the pivot to the midpoint of edge 2–4, half the other side.
                            double sideA2 = StickerGeometry.distance(sticker.dstPoints[8], sticker.dstPoints[9],
                                    (r1 + sticker.dstPoints[4]) / 2.0D, (r2 + sticker.dstPoints[5]) / 2.0D);
                            double sideB = StickerGeometry.distance(sticker.dstPoints[8], sticker.dstPoints[9], controlX1, controlY1);
                            boolean inside = false;
                            // If the touch is no farther from the pivot than the nearer of the
                            // two edge midpoints, it is a hit. Otherwise the height over each
                            // axis must not exceed the half side across it.
                            if (!(sideB <= Math.min(sideA, sideA2))) {
                                double sideC = StickerGeometry.distance(mx, my, controlX1, controlY1);
                                // ta1 is the height of the triangle pivot, midpoint, touch over
                                // base sideA, that is the touch's distance from the line through
                                // pivot and midpoint. Example: an upright 200 by 100 sticker
                                // pivoted at its centre gives sideA 50 and sideA2 100; a touch 90
                                // right and 40 down lies 90 from the vertical axis, within 100,
                                // and 40 from the horizontal one, within 50, so it hits, while a
                                // touch 110 right misses.
                                double hp1 = (sideA + sideB + sideC) / 2.0D;
                                double ta1 = 2.0D * Math.sqrt(hp1 * (hp1 - sideA) * (hp1 - sideB) * (hp1 -
                                        sideC)) / sideA;
                                if (!(ta1 > sideA2)) {
                                    double x2 = (double) sticker.dstPoints[2];
                                    double y2 = (double) sticker.dstPoints[3];
                                    double x3 = (double) sticker.dstPoints[4];
                                    double y3 = (double) sticker.dstPoints[5];
                                    double mx2 = ((x2 + x3) / 2.0D);
                                    double my2 = ((y2 + y3) / 2.0D);
                                    double sideC2 = StickerGeometry.distance(mx2, my2, controlX1, controlY1);
                                    double hp2 = (sideA2 + sideB + sideC2) / 2.0D;
                                    double ta2 = 2.0D * Math.sqrt(hp2 * (hp2 - sideA2) *
                                            (hp2 - sideB) * (hp2 - sideC2)) / sideA2;
                                    if (!(ta2 > sideA)) {
                                        if (ta1 <= (double) sideA2 &&
                                                ta2 <= sideA) {
                                            inside = true;
                                        }
                                    }
                                }
                            } else {
                                inside = true;
                            }
                            if (inside) {
                                // The first hit, from the top down, is moved to the top and
                                // focused, and the search stops.
                                setFocusSticker(i);
                                found = 1;
                                break;
                            }
                            i--;
                        } else {
                            // No sticker was hit, so all lose focus and focusIndex stays at the
                            // last index, whose handles no longer count. found stays 0, so no
                            // drag starts.
                            setFocusSticker(-1);
                            break;
                        }

                    }
                    if (found != 0) {
                        lastTouchY = touchY;
                        lastTouchX = touchX;
                        isDragging = true;
                    }
                    invalidate();
                    // Down in the hit-test branch returns here; only the two handle branches reach
                    // the break below.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isOnDeleteButton(touchX, touchY) &&
                        isDeletePressed) {
                    // The up test also uses dstPoints from the latest draw. After removal
                    // focusIndex moves to the new last item, which stays unfocused, so no handles
                    // show until the next tap.
                    stickers.remove(focusIndex);
                    focusIndex = stickers.size() - 1;
                    if (stickers.size() == 0) {
                        // Once no sticker remains, the view is hidden through the activity's
                        // static field.
                        StickerActivity.stickerView.setVisibility(View.GONE);
                    }
                    invalidate();
                }
                lastTouchX = 0.0F;
                lastTouchY = 0.0F;
                isScaling = false;
                isDragging = false;
                isDeletePressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScaling) {
                    // Rotate and scale around the sticker center
                    oldAngle = angleToCenter(lastTouchX, lastTouchY);
                    angle = angleToCenter(motionEvent.getX(), motionEvent.getY());
                    ((StickerItem) stickers.get(focusIndex)).matrix.postRotate(angle - oldAngle,
                            ((StickerItem) stickers.get(focusIndex)).dstPoints[8],
                            ((StickerItem) stickers.get(focusIndex)).dstPoints[9]);
                    float baseX = distanceToCenter(((StickerItem) stickers.get(focusIndex)).dstPoints[0],
                            ((StickerItem) stickers.get(focusIndex)).dstPoints[1]);
                    // Example: with offset 10, point 0 at 100 and the touch now at 130, deltaScale
                    // is 120 and the factor 1.2; after the next draw point 0 is at 120, so the
                    // same touch gives a factor of 1 and nothing more changes.
                    float deltaScale = distanceToCenter(touchX, touchY) - scaleBaseDistance;
                    float diagSize = baseX;
                    diagSize -= deltaScale;
                    // This is |baseX - deltaScale| > 0, so an exact factor of 1 is skipped.
                    if (Math.sqrt((diagSize * diagSize)) > 0.0D) {
                        float newScale = deltaScale / baseX;
                        float worldScale = newScale * ((StickerItem) stickers.get(focusIndex)).scale;
                        // A factor that would take the running scale outside 0.5 to 5 is dropped
                        // whole, not clamped.
                        if (worldScale >= 0.5F &&
                                worldScale <= 5.0F) {
                            ((StickerItem) stickers.get(focusIndex)).matrix.postScale(newScale, newScale,
                                    ((StickerItem) stickers.get(focusIndex)).dstPoints[8],
                                    ((StickerItem) stickers.get(focusIndex)).dstPoints[9]);
                            ((StickerItem) stickers.get(focusIndex)).scale = worldScale;
                        }
                    }
                    invalidate();
                } else if (!isDragging) {
                    return true;
                } else {
                    // oldAngle and angle are reused here as the x and y movement since the last
                    // accepted event.
                    oldAngle = touchX - lastTouchX;
                    angle = touchY - lastTouchY;
                    isScaling = false;
                    // Moves of 2 pixels or less return before lastTouch is updated, so small steps
                    // add up: steps of 1 pixel give totals 1, 2, then 3, and the sticker moves by
                    // 3 at once.
                    if (!(Math.sqrt((oldAngle * oldAngle) +
                            (angle * angle)) > 2.0D)) {
                        return true;
                    }
                    oldAngle = ((StickerItem) stickers.get(focusIndex)).dstPoints[8] + oldAngle;
                    angle = ((StickerItem) stickers.get(focusIndex)).dstPoints[9] + angle;
                    // The move is also dropped, again without updating lastTouch, when the shifted
                    // pivot would fall outside bounds.
                    if (!bounds.contains(oldAngle, angle)) {
                        return true;
                    }
                    ((StickerItem) stickers.get(focusIndex)).matrix.postTranslate(touchX - lastTouchX, touchY -
                            lastTouchY);
                    postInvalidate();
                }
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the gesture like up but never deletes.
                lastTouchX = 0.0F;
                lastTouchY = 0.0F;
                isScaling = false;
                isDragging = false;
                isDeletePressed = false;
                break;
        }
        return true;
    }
}
