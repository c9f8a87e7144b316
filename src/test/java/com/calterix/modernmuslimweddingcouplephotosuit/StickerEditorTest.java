/*
 * Exercises the sticker editor reached by going Home, then Frames, then tapping the first frame
 * row. The sticker grid adds stickers to the static StickerActivity.stickerView, and touches on
 * that view focus, drag, rotate, scale and delete them. Next flattens the frame and its stickers
 * into the application's editedBitmap for FinalActivity. Every touch dispatches one MotionEvent
 * and then draws, and the tests read StickerItem fields afterwards. In the 320-px view a 64-px
 * sticker spans 128 to 192 on both axes, with its delete handle at (128, 128) and its control
 * handle at (192, 192).
 */
package com.calterix.modernmuslimweddingcouplephotosuit;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.FinalActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.FrameBannerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.sticker.StickerBtn;

import model.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {
    /**
     * Runs every task already due on the paused main looper, so clicks and posted layout work take
     * effect before the next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, Frames, tap the first frame row. */
    static StickerActivity editor() throws Exception {
        MainActivity home = AppHost.home();
        home.editingClick(null);
        FrameBannerActivity frames = AppHost.follow(home, FrameBannerActivity.class);
        // Lets the frame list lay out its rows, so a view holder exists at position 1, the first
        // frame after the ad slot at 0.
        idle();
        frames.frameList.findViewHolderForAdapterPosition(1).itemView.performClick();
        return AppHost.follow(frames, StickerActivity.class);
    }

    static void add(StickerActivity a, int n) {
        // Opens the grid with a null view, then idles so the cells are laid out before
        // getChildAt(n) reads them.
        a.stickerClick(null);
        idle();
        a.gridView.getChildAt(n).performClick();
        idle();
    }

    /** One touch, then a draw so the mapped points follow. */
    static void touch(int action, float x, float y) {
        // The down time, event time and meta state are all 0; x and y are in the sticker view's
        // coordinates.
        StickerActivity.stickerView.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
        // A 1×1 bitmap is enough because only the draw pass's update of each item's points is
        // wanted, not its pixels.
        StickerActivity.stickerView.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    static StickerItem item(int i) {
        // List order is drawing order: the last sticker is on top, and focusing one moves it to
        // the end.
        return (StickerItem) StickerActivity.stickerView.stickers.get(i);
    }

    @Test
    public void gridCellAddsItsStickerFocusedInTheMiddle() throws Exception {
        StickerActivity a = editor();
        ImageView editor = a.findViewById(R.id.ivEditor);
        // The editor shows the very bitmap that the frame list put in capturedBitmap.
        assertSame(((CalterixApplications) a.getApplication()).capturedBitmap,
                ((BitmapDrawable) editor.getDrawable()).getBitmap());
        a.stickerClick(null);
        idle();
        assertEquals(View.VISIBLE, a.gridView.getVisibility());
        // The grid and the bottom bar swap places while a sticker is being chosen.
        assertEquals(View.GONE, a.bottomLayout.getVisibility());
        assertEquals(6, a.gridView.getChildCount());
        ImageView cell = a.gridView.getChildAt(5).findViewById(R.id.imgSticker);
        // Cell images load asynchronously, so the test waits on the last of the six cells.
        AppHost.idleUntil(() -> cell.getDrawable() != null);

        a.gridView.getChildAt(2).performClick();
        assertEquals(View.GONE, a.gridView.getVisibility());
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, StickerActivity.stickerView.getVisibility());
        // A newly added sticker is focused, so its handles respond.
        assertTrue(item(0).focused);
        assertTrue(item(0).bitmap.sameAs(BitmapFactory.decodeStream(a.getAssets().open("sticker/2.png"))));
        float[] m = new float[9];
        item(0).matrix.getValues(m);
        // (320 − 64) / 2 = 128: the 64-px sticker is centred horizontally in the 320-px view.
        assertEquals((320 - 64) / 2, m[Matrix.MTRANS_X], 0);
    }

    @Test
    public void dragMovesFocusedStickerAndTapsMoveFocus() throws Exception {
        StickerActivity a = editor();
        add(a, 0);
        add(a, 1);
        StickerItem under = item(0), top = item(1);
        touch(ACTION_DOWN, 160, 160); // both are here: the top one is dragged
        touch(ACTION_MOVE, 161, 161); // 2 px or less: ignored
        // dstPoints[8] is the mapped centre's x, unchanged by the ignored move.
        assertEquals(160, top.dstPoints[8], 0);
        touch(ACTION_MOVE, 260, 160);
        // A 100-px move shifts the centre by the same 100 px, from 160 to 260.
        assertEquals(260, top.dstPoints[8], 0);
        touch(ACTION_MOVE, -200, 160); // the pivot would leave the view
        // The whole move is refused rather than clamped, so the centre stays at 260.
        assertEquals(260, top.dstPoints[8], 0);
        touch(ACTION_UP, -200, 160);

        // Only the lower sticker is still at (160, 160); tapping it focuses it, unfocuses the
        // other and moves it to the end of the list.
        touch(ACTION_DOWN, 160, 160);
        assertSame(under, item(1));
        assertTrue(under.focused);
        assertFalse(top.focused);
        touch(ACTION_UP, 160, 160);

        touch(ACTION_DOWN, 10, 10); // nothing here: all unfocused, order kept, no drag
        touch(ACTION_MOVE, 100, 100);
        assertFalse(under.focused || top.focused);
        assertSame(under, item(1));
        // The move after the empty tap leaves the centre at 160.
        assertEquals(160, under.dstPoints[8], 0);
        touch(ACTION_UP, 100, 100);
        touch(ACTION_DOWN, 128, 128); // where the unfocused top sticker's delete handle would be
        touch(ACTION_UP, 128, 128);
        // Delete acts only on a focused sticker, so both remain.
        assertEquals(2, StickerActivity.stickerView.getTotalSize());
    }

    @Test
    public void tapsHitNonSquareStickersWithinTheirSides() throws Exception {
        StickerActivity a = editor();
        add(a, 0); // x and y 128-192
        StickerActivity.stickerView.addSticker(Bitmap.createBitmap(128, 32, Bitmap.Config.ARGB_8888)); // x 96-224, y 144-176
        StickerItem wide = item(1);
        // A tap on empty space first clears any focus.
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_UP, 10, 10);
        // (210, 165) lies right of the square's 192 edge but inside the wide sticker's 96–224 by
        // 144–176.
        touch(ACTION_DOWN, 210, 165);
        touch(ACTION_UP, 210, 165);
        assertTrue(wide.focused);

        StickerActivity.stickerView.addSticker(Bitmap.createBitmap(32, 128, Bitmap.Config.ARGB_8888)); // x 144-176, y 96-224
        touch(ACTION_CANCEL, 0, 0);
        touch(ACTION_DOWN, 185, 110); // within half the tall one's height of its centre, but beside it
        // (185, 110) is 25 px from the tall sticker's centre in x, past its 16-px half width, and
        // above the other two stickers, so none takes focus.
        assertFalse(item(0).focused || item(1).focused || item(2).focused);
    }

    @Test
    public void controlHandleRotatesAndScalesWithinHalfToFive() throws Exception {
        add(editor(), 0);
        StickerItem s = item(0);
        // The down lands on the control handle, 32√2 px from the centre.
        touch(ACTION_DOWN, 192, 192);
        touch(ACTION_MOVE, 168, 168); // x0.25
        // (168, 168) is 8√2 px out, a quarter of the start; a total scale of 0.25 is below 0.5, so
        // the move is refused and the scale stays 1.
        assertEquals(1, s.scale, 0);
        touch(ACTION_MOVE, 224, 224); // x2
        // (224, 224) is 64√2 px out, twice the start, so the scale is 2 and the top-left corner
        // moves to 160 − 64 = 96.
        assertEquals(2, s.scale, 1e-4);
        assertEquals(96, s.dstPoints[0], 1e-3);
        touch(ACTION_MOVE, 352, 352); // x3, 6 in all
        // (352, 352) is three times farther again, 6 in all, which is above 5, so the scale stays
        // 2.
        assertEquals(2, s.scale, 1e-4);
        touch(ACTION_MOVE, 96, 224); // a quarter turn
        assertEquals(2, s.scale, 1e-4);
        // (96, 224) is as far from the centre as (224, 224) but a quarter turn round it; the
        // top-left corner, at (−64, −64) from the centre, maps to (64, −64), which is (224, 96).
        assertEquals(224, s.dstPoints[0], 0.01);
        assertEquals(96, s.dstPoints[1], 0.01);
    }

    @Test
    public void deleteNeedsDownAndUpAndHidesViewAfterLast() throws Exception {
        StickerActivity a = editor();
        add(a, 0);
        add(a, 1);
        StickerBtn sv = StickerActivity.stickerView;
        // An up with no down before it on the delete handle deletes nothing.
        touch(ACTION_UP, 128, 128);
        assertEquals(2, sv.getTotalSize());
        touch(ACTION_DOWN, 128, 128);
        touch(ACTION_UP, 128, 128);
        // A down then an up on (128, 128) removes the focused top sticker.
        assertEquals(1, sv.getTotalSize());
        assertEquals(View.VISIBLE, sv.getVisibility());
        touch(ACTION_DOWN, 160, 160); // the one left shows its handles once tapped
        touch(ACTION_UP, 160, 160);
        touch(ACTION_DOWN, 128, 128);
        touch(ACTION_UP, 128, 128);
        assertEquals(0, sv.getTotalSize());
        // With none left, focusIndex is −1 and the view is hidden.
        assertEquals(-1, sv.focusIndex);
        assertEquals(View.GONE, sv.getVisibility());
    }

    @Test
    public void nextFlattensFrameWithFocusedStickerOverItAndBackLeaves() throws Exception {
        StickerActivity a = editor();
        add(a, 0);
        // Next, clicked with a null view, flattens the frame container into editedBitmap at the
        // container's size and opens FinalActivity.
        a.nextClick(null);
        FinalActivity f = AppHost.follow(a, FinalActivity.class);
        Bitmap e = ((CalterixApplications) a.getApplication()).editedBitmap;
        assertSame(e, ((BitmapDrawable) f.previewImage.getDrawable()).getBitmap());
        assertEquals(a.frameContainer.getWidth(), e.getWidth());
        assertEquals(a.frameContainer.getHeight(), e.getHeight());
        // where the control handle covers the sticker's edge, the sticker is drawn back over it
        assertEquals(item(0).bitmap.getPixel(53, 53), e.getPixel(181, 181));
        a.backClick(null);
        // Back finishes the editor.
        assertTrue(a.isFinishing());
    }
}
