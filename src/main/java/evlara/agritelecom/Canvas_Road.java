/*
 * Draws the game's procedural bitmaps on Android canvases: three styles of brick pillar, the
 * platform strip with its row of ovals, a six-cell sheet of fruit and diamond counts, the score
 * guide sheet with the tree bitmap, a front cloud strip, and scaled character and towel images.
 * Some methods return their bitmap, and others store results and sizes in static fields of Globals
 * that later methods here read. That sharing sets an order of calls: create_runner fills the
 * runner image before any ninja_home_* method scales it, and loadDiamon fills Globals.diamon
 * before create_bitmap_fruit_diamon_recovery crops its icon from it. getPllar3 also resets several
 * Globals sizes before it draws. Pillar and platform colors are picked by a background number from
 * 1 to 4, and several helpers round bitmap sides up to a power of two.
 */
package evlara.agritelecom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Holds a Context for resource lookups and the last decoded runner image; every other result goes
 * either into a returned bitmap or into Globals, so one instance can serve all the drawing calls.
 */
public class Canvas_Road {
    
    /**
     * Source of dimension values, drawables and the font asset; getPllar1 and getPllar2 read the
     * pllar_over_ple offset from it for every row they draw.
     */
    private Context context;
    /**
     * Character image decoded by create_runner according to Globals.ninja_type; the ninja_home_*
     * methods scale it, so it stays null for them until create_runner has run with a type from 1
     * to 8.
     */
    private Bitmap runner;
    
    /**
     * Only keeps the context; nothing is decoded or drawn until a method is called.
     */
    public Canvas_Road(Context context)
    {
        this.context = context;
    }
    
    /**
     * Draws an eleven-row brick pillar, left-aligned at x = 0, whose rows are seven, six and a
     * half, six, six and a half, six, five and a half, five, five and a half, six, six and a half
     * and seven bricks wide, so the outline narrows to its waist in the seventh row and is full
     * width at top and bottom. background picks the colors, and big picks which stored width is
     * cut into seven bricks.
     */
    public Bitmap getPllar1(int background, boolean big) {
        // The bitmap is twice pllar1_width wide, but bricks only cover x from 0 to seven brick
        // widths, so the rest of the bitmap is left as erased below.
        Bitmap output = Bitmap.createBitmap(Globals.pllar1_width * 2, Globals.pllar1_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        
        // Sets every pixel to transparent so the cut-back ends of the narrower rows and the unused
        // right side show what lies behind the pillar.
        output.eraseColor(Color.TRANSPARENT); //fill transparent
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        
        // bpaint fills a whole row first and paint then draws the inset brick faces over it, so
        // bpaint's color shows only as the mortar gaps; the near-black set here is what remains
        // when background is outside 1 to 4.
        Paint bpaint = new Paint();
        bpaint.setColor(Color.rgb(35, 31, 32));
        bpaint.setAntiAlias(true);
        bpaint.setDither(true);
        bpaint.setStyle(Paint.Style.FILL);
        
        // Select background and brick color
        if (background == 1) {
            // Each background from 1 to 4 sets a face color and a mortar color; any other value
            // leaves paint at its default color and bpaint at the near-black above.
            paint.setColor(Color.rgb(9, 30, 47));
            bpaint.setColor(Color.rgb(11, 90, 102));
        }
        if (background == 2) {
            paint.setColor(Color.rgb(49, 11, 36));
            bpaint.setColor(Color.rgb(114, 64, 105));
        }
        if (background == 3) {
            paint.setColor(Color.rgb(127, 148, 173));
            bpaint.setColor(Color.rgb(101, 186, 216));
        }
        if (background == 4) {
            paint.setColor(Color.rgb(132, 22, 25));
            bpaint.setColor(Color.rgb(117, 119, 122));
        }
        // Calculate X, Y increase
        float brick_width = 0;
        // big chooses between the two stored widths, and either one is cut into seven equal
        // bricks, so a width of 140 gives bricks 20 wide.
        if (big) {
            brick_width = Globals.pllar1_width_big / 7;
        } else {
            brick_width = Globals.pllar1_width_small / 7;
        }
        
        // Eleven rows share pllar1_height, and each brick is inset by a thirtieth of a row: a
        // height of 330 gives rows of 30 and an inset of 1, so the mortar between neighbouring
        // bricks is 2 wide.
        float brick_height = Globals.pllar1_height / 11;
        float brick_stroke = brick_height/30;
        
        // Draw the pllar1, with 7 brick on width and 11 brick on height
        // Draw @3
        canvas.drawRect(0, brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 7 * brick_width, 0, bpaint);
        // Each brick is its cell shrunk by brick_stroke on all four sides and drawn over the row's
        // mortar fill; every y here and below is shifted down by the pllar_over_ple dimension, but
        // the top row's mortar band alone reaches up to y = 0, so mortar color also fills the
        // strip above the top row.
        canvas.drawRect(0 + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 4 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 5 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 6 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 7 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @2
        canvas.drawRect(0, 2 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width + brick_width / 2, brick_height +context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        // Offset rows begin with a half brick at x = 0 and then full bricks shifted by half a
        // width; with 20-wide bricks this row's mortar stops at 130 and its last brick spans 110
        // to 130 less the inset.
        canvas.drawRect(0, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 3 * brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 4 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 4 * brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 5 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 5 * brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 6 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @1
        canvas.drawRect(0, 3 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width, 2 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        // Each row's mortar fill is only as wide as its own bricks, so the part cut back from a
        // row stays transparent instead of showing mortar.
        canvas.drawRect(0 + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 4 * brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 5 * brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @0
        canvas.drawRect(0, 3 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width + brick_width / 2, 4 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 3 * brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 4 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 4 * brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 5 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 5 * brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 6 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @-1 
        canvas.drawRect(0, 5 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width, 4 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 4 * brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 5 * brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // draw @-2       
        canvas.drawRect(0, 6 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width + brick_width / 2, 5 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        // The five-and-a-half and five-brick rows here are the narrowest part, after which the
        // widths climb back up in reverse order.
        canvas.drawRect(0, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 3 * brick_width + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 4 * brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 4 * brick_width + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 5 * brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // draw @-3
        canvas.drawRect(0, 7 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width, 6 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 4 * brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // draw @-4
        canvas.drawRect(0, 8 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width + brick_width / 2, 7 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 3 * brick_width + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 4 * brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 4 * brick_width + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 5 * brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
         // draw @-5
        canvas.drawRect(0, 9 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width, 8 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 4 * brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 5 * brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // draw @-6
        canvas.drawRect(0, 10 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width + brick_width / 2, 9 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 3 * brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 4 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 4 * brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 5 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 5 * brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 6 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // draw @-7
        canvas.drawRect(0, 11 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 7 * brick_width, 10 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        // The bottom row repeats the full seven-brick top row, so the outline is seven bricks wide
        // at both ends.
        canvas.drawRect(0 + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 4 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 5 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 6 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 6 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 7 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // A new bitmap is built on every call; nothing is cached here.
        return output;
    }

    /**
     * Draws an eleven-row pillar four bricks wide: rows with four full bricks from x = 0 alternate
     * with rows of three bricks shifted by half a brick, which leave a half-brick notch at each
     * side instead of half bricks.
     */
    public Bitmap getPllar2(int background) {

        // As in getPllar1 the bitmap is twice the pillar width, and the bricks occupy only its
        // left pllar2_width.
        Bitmap output = Bitmap.createBitmap(Globals.pllar2_width * 2, Globals.pllar2_height,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        
        // Create paint
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        
        // Mortar paint, laid under each row before the brick faces are drawn, as in getPllar1.
        Paint bpaint = new Paint();
        bpaint.setColor(Color.rgb(35, 31, 32));
        bpaint.setAntiAlias(true);
        bpaint.setDither(true);
        bpaint.setStyle(Paint.Style.FILL);
        // Background
        if (background == 1) {
            // The same four palettes as getPllar1, except that background 1 uses a slightly
            // different face color.
            paint.setColor(Color.rgb(9, 35, 47));
            bpaint.setColor(Color.rgb(11, 90, 102));
        }
        if (background == 2) {
            paint.setColor(Color.rgb(49, 11, 36));
            bpaint.setColor(Color.rgb(114, 64, 105));
        }
        if (background == 3) {
            paint.setColor(Color.rgb(127, 148, 173));
            bpaint.setColor(Color.rgb(101, 186, 216));
        }
        if (background == 4) {
            paint.setColor(Color.rgb(132, 22, 25));
            bpaint.setColor(Color.rgb(117, 119, 122));
        }

        // Calculate X, Y increase
        float brick_width = Globals.pllar2_width / 4;
        // Bricks are a quarter of the width wide and an eleventh of the height tall; with a width
        // of 160 and a height of 330 each brick is 40 by 30 and is inset by 1.
        float brick_height = Globals.pllar2_height / 11;
        float brick_stroke = brick_height/30;
        // Draw the pllar2, with 4 brick on width and 11 brick on height
        // Draw @10
        canvas.drawRect(0, brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 5 * brick_width, 0, bpaint);
        // The four-brick rows, this one and every second row below it, start at x = 0; this top
        // row's mortar fill alone reaches up to y = 0, like the first row of getPllar1.
        canvas.drawRect(0 + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // The fourth brick ends at pllar2_width less the inset rather than at four brick widths,
        // so it always meets the stored pillar edge even if four brick widths fall short of it.
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), Globals.pllar2_width - brick_stroke, 0 + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @9
        canvas.drawRect(0 + brick_width / 2, 2 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width + brick_width / 2, brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        // Offset rows start their mortar at half a brick and end it at three and a half, so the
        // outline steps in by half a brick on both sides every second row.
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 2 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @8
        canvas.drawRect(0, 3 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width, 2 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 3 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), Globals.pllar2_width - brick_stroke, 2 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @7
        canvas.drawRect(0 + brick_width / 2, 4 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width + brick_width / 2, 3 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 4 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 3 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @6
        canvas.drawRect(0, 5 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width, 4 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 5 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), Globals.pllar2_width - brick_stroke, 4 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @5
        canvas.drawRect(0 + brick_width / 2, 6 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width + brick_width / 2, 5 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 6 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 5 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @4
        canvas.drawRect(0, 7 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width, 6 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 7 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), Globals.pllar2_width - brick_stroke, 6 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @3
        canvas.drawRect(0 + brick_width / 2, 8 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width + brick_width / 2, 7 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 8 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 7 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @2
        canvas.drawRect(0, 9 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width, 8 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 9 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), Globals.pllar2_width - brick_stroke, 8 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @1
        canvas.drawRect(0 + brick_width / 2, 10 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width + brick_width / 2, 9 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_width / 2 + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 2 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width / 2 + 2 * brick_width + brick_stroke, 10 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width / 2 + 3 * brick_width - brick_stroke, 9 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        // Draw @0
        canvas.drawRect(0, 11 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 4 * brick_width, 10 * brick_height+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), bpaint);
        canvas.drawRect(0 + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 2 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 2 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), 3 * brick_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        canvas.drawRect(0 + 3 * brick_width + brick_stroke, 11 * brick_height - brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), Globals.pllar2_width - brick_stroke, 10 * brick_height + brick_stroke+context.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple), paint);
        
        // Return
        return output;
    }

    /**
     * Draws seven pillars side by side into one bitmap, one per entry of the chosen width list,
     * each topped by a platform strip with a centred red band and filled with brick rows that
     * narrow toward the bottom. Before drawing it sets the run, brick, band and step sizes in
     * Globals for normal or big play, and later readers of those fields see the new values.
     */
    public Bitmap getPllar3(int background, boolean normal) {
        // normal selects the small size set; otherwise bigbig_ninja chooses between the big and
        // the bigger set. The easy list is a cloned ArrayList, so later changes to
        // Globals.total_pllar3_width leave the stored small and big lists as they are.
        if (normal) {
            Globals.total_pllar3_width = (ArrayList) Globals.total_pllar3_width_small.clone();
            Globals.run_rwidth = Globals.run_rwidth_small;
            Globals.brick_width = Globals.brick_width_small;
            // perfect_width is one and a half run widths; a run_rwidth of 40 gives 60, the width
            // of the red band drawn on each pillar top.
            Globals.perfect_width = (Globals.run_rwidth * 3) / 2;
            Globals.pllar3_step = Globals.pllar3_small_step;
        } else {
            if (Globals.bigbig_ninja) {
                Globals.total_pllar3_width = (ArrayList) Globals.total_pllar3_width_big_big.clone();
                Globals.run_rwidth = Globals.run_rwidth_big_big;
                Globals.brick_width = Globals.brick_width_big;
                Globals.perfect_width = (Globals.run_rwidth * 3) / 2;
                Globals.pllar3_step = Globals.pllar3_big_big_step;
            } else {
                Globals.total_pllar3_width = (ArrayList) Globals.total_pllar3_width_big.clone();
                Globals.run_rwidth = Globals.run_rwidth_big;
                Globals.brick_width = Globals.brick_width_big;
                Globals.perfect_width = (Globals.run_rwidth * 3) / 2;
                Globals.pllar3_step = Globals.pllar3_big_step;
            }
        }
        // Get width and height
        int width = 7 * Globals.pllar3_step;
        // The bitmap width is seven steps rounded up to a power of two: a step of 100 gives 700,
        // log2 700 is about 9.45, its ceiling is 10, so the bitmap is 1024 wide.
        width = (int) Math.pow(2, (int) Math.ceil(Math.log(width) / Math.log(2)));
        // Only the width is rounded; the height is used as stored.
        int height = Globals.pllar3_height;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(119, 44, 46));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        Paint bpaint = new Paint();
        bpaint.setColor(Color.rgb(35, 31, 32));
        bpaint.setAntiAlias(true);
        bpaint.setDither(true);
        bpaint.setStyle(Paint.Style.FILL);

        int numberbrickround = (int) ((7 * Globals.run_rwidth / Globals.brick_width));
        float numberbrick = (7 * Globals.run_rwidth / Globals.brick_width);
        float pllar3_width = (int) (7 * Globals.run_rwidth);
        float brick_width;
        float begin = (7 * Globals.run_rwidth);
        float centre_start;
        float centre_start_two;
        if ((numberbrick - numberbrickround) >= 0.5) {
            brick_width = ((7 * Globals.run_rwidth) / (numberbrickround + 1));

        } else {
            brick_width = ((7 * Globals.run_rwidth) / (numberbrickround));
        }
        // Calculate the centre for corner case
        centre_start = ((7 * Globals.run_rwidth) / 2 - brick_width / 2);
        centre_start_two = ((7 * Globals.run_rwidth) / 2 - brick_width);
        float start_brick;
        float startone;
        float starttwo;
        float brick_height = (Globals.pllar3_height - Globals.ple1_height) / 11;
        float brick_stroke = brick_height / 20;
        float top_height = Globals.ple1_height / 2;
        float top_quarter = top_height / 2;

        // Each pass draws one pillar, and j picks both the width entry and the left edge begin = j
        // × pllar3_step, so pillars sit on a fixed step and one wider than the step overlaps the
        // next.
        for (int j = 0; j < 7; j++) {
            if (j == 0) {
                // easy_type 1 reads the list copied above for the current size, 2 the medium list
                // and any other value the difficult list; whichever list is used must hold at
                // least seven entries, since indexes 0 to 6 are read.
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(0);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(0);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(0);
                }
                begin = 0;
            }
            if (j == 1) {
                begin = Globals.pllar3_step;
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(1);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(1);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(1);
                }
            }
            if (j == 2) {
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(2);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(2);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(2);
                }
                begin = 2 * Globals.pllar3_step;
            }
            if (j == 3) {
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(3);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(3);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(3);
                }
                begin = 3 * Globals.pllar3_step;
            }
            if (j == 4) {
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(4);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(4);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(4);
                }
                begin = 4 * Globals.pllar3_step;
            }
            if (j == 5) {
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(5);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(5);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(5);
                }
                begin = 5 * Globals.pllar3_step;
            }
            if (j == 6) {
                if (Globals.easy_type == 1) {
                    pllar3_width = Globals.total_pllar3_width.get(6);
                } else if (Globals.easy_type == 2) {
                    pllar3_width = Globals.total_pllar3_width_medium.get(6);
                } else {
                    pllar3_width = Globals.total_pllar3_width_difficult.get(6);
                }
                begin = 6 * Globals.pllar3_step;
            }
            // Brick count and size for this pllar
            numberbrick = (pllar3_width / Globals.brick_width);
            numberbrickround = (int) (pllar3_width / Globals.brick_width);
            start_brick = 0;
            // A pillar no wider than two brick widths is forced to two bricks, so a 100-wide
            // pillar with 60-wide bricks gets two bricks of 50.
            if (numberbrick <= 2) {
                numberbrick = 2;
                numberbrickround = 2;
            }
            // A fractional part of at least one half adds a brick, and the pillar width is then
            // shared equally, so bricks always fill it exactly: 250 / 60 = 4.17 keeps 4 bricks of
            // 62.5, while 290 / 60 = 4.83 becomes 5 bricks of 58.
            if ((numberbrick - numberbrickround) >= 0.5) {
                brick_width = ((pllar3_width) / (numberbrickround + 1));

            } else {
                brick_width = ((pllar3_width) / (numberbrickround));
            }
            // column switches the rows with fewer than three bricks between a centred pair (2) and
            // a centred single brick (1); it is reset to 2 for each pillar, so the first such row
            // is always a pair.
            int column = 2;
            // startone places one brick centred on the pillar and starttwo places a pair centred
            // on it: with a 100-wide pillar and 50-wide bricks the single spans 25 to 75 and the
            // pair spans 0 to 100.
            startone = (pllar3_width / 2 - (brick_width / 2));
            starttwo = (pllar3_width / 2 - brick_width);

            // The row height leaves the top ple1_height for the platform strip and splits the rest
            // into eleven rows; the brick inset is a thirtieth of a row.
            brick_height = (Globals.pllar3_height - Globals.ple1_height) / 11;
            brick_stroke = brick_height / 30;
            top_height = Globals.ple1_height / 2;
            top_quarter = top_height / 2;

            // Draw Ple1 at top
            if (background == 2) {
                // The platform strip uses brown for background 2 and dark red otherwise, the same
                // choice getPle1 makes for its base color.
                paint.setColor(Color.rgb(91, 45, 22));
            } else {
                paint.setColor(Color.rgb(119, 44, 46));
            }

            // The strip reaches one pixel past each side of the pillar; the end bricks of the
            // first brick row are pushed out by one pixel as well.
            canvas.drawRect(0 + begin - 1, Globals.ple1_height, begin + pllar3_width + 1, 0, paint);
            // Draw the middle of pllar in red
            paint.setColor(Color.RED);
            // The red band is perfect_width wide and centred on the pillar. For backgrounds 1 to 4
            // the light border drawn next covers the top half of the strip, so the band stays
            // visible only in the lower half; any other background leaves paint red, so the border
            // is red too.
            canvas.drawRect(pllar3_width / 2 + begin - Globals.perfect_width / 2, Globals.ple1_height, pllar3_width / 2 + begin + Globals.perfect_width / 2, 0, paint);

            // Implement Top border - draw light color
            if (background == 1) {
                paint.setColor(Color.rgb(108, 140, 199));
            }
            if (background == 2) {
                paint.setColor(Color.rgb(226, 154, 108));
            }
            if (background == 3) {
                paint.setColor(Color.rgb(245, 130, 32));
            }
            if (background == 4) {
                paint.setColor(Color.rgb(223, 163, 38));
            }

            // The top border covers the upper half of the strip, top_height = ple1_height / 2,
            // with the same one-pixel overhang on each side.
            canvas.drawRect(0 + begin - 1, top_height, 1 + begin + pllar3_width, 0, paint);
            // Select brick colors
            if (background == 1) {
                // The brick face and mortar colors are set again for every pillar because paint
                // was just switched to the strip colors; without this the bricks would take the
                // border color.
                paint.setColor(Color.rgb(9, 35, 47));
                bpaint.setColor(Color.rgb(11, 90, 102));
            }
            if (background == 2) {
                paint.setColor(Color.rgb(49, 11, 36));
                bpaint.setColor(Color.rgb(114, 64, 105));
            }
            if (background == 3) {
                paint.setColor(Color.rgb(127, 148, 173));
                bpaint.setColor(Color.rgb(101, 186, 216));
            }
            if (background == 4) {
                paint.setColor(Color.rgb(132, 22, 25));
                bpaint.setColor(Color.rgb(117, 119, 122));
            }
            // Draw @10
            if (numberbrickround >= 3) {
                // With three or more bricks the first row spans the whole pillar width: mortar
                // first, then each brick inset by the stroke.
                canvas.drawRect(begin + start_brick, brick_height + Globals.ple1_height, begin + start_brick + pllar3_width, 0 + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    if (i == (numberbrickround - 1)) {
                        // The last brick ends at the pillar edge plus one pixel, less the inset,
                        // rather than at its own computed right side.
                        canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 0 + Globals.ple1_height + brick_height - brick_stroke, begin + start_brick + pllar3_width - brick_stroke + 1, 0 + Globals.ple1_height + brick_stroke, paint);
                    } else {
                        if (i == 0) {
                            // The first brick starts one pixel left of its inset position,
                            // mirroring the extra pixel on the last brick.
                            canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke - 1, 0 + Globals.ple1_height + brick_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 0 + Globals.ple1_height + brick_stroke, paint);
                        } else {
                            canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 0 + Globals.ple1_height + brick_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 0 + Globals.ple1_height + brick_stroke, paint);
                        }
                    }

                }
            } else {
                // With fewer than three bricks the row holds either the centred pair, when column
                // is 2, or the centred single brick, and column flips for the next row.
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 1 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 0 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke - 1, 1 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 0 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 1 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke + 1, 0 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 1 * brick_height + Globals.ple1_height, begin + startone + brick_width, 0 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 1 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 0 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            // After each of the first seven rows the next row starts half a brick further right
            // and holds one brick fewer, so it stays centred: ten bricks give rows of 10, 9, 8, 7,
            // 6, 5 and 4, then 3 for the last four rows, which start 3.5 bricks in.
            start_brick += (brick_width / 2);
            numberbrickround--;

            // Draw @9
            if (numberbrickround >= 3) {
                // Rows below the first draw numberbrickround bricks from start_brick, so their
                // mortar ends with the last brick instead of at the pillar edge.
                canvas.drawRect(begin + start_brick, 2 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 1 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 2 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 1 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }
            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 2 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 1 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 2 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 1 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 2 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 1 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 2 * brick_height + Globals.ple1_height, begin + startone + brick_width, 1 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 2 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 1 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            start_brick += (brick_width / 2);
            // numberbrickround can drop to zero or below for narrow pillars; every value under
            // three takes the pair-or-single branch, so no row is left empty.
            numberbrickround--;
            // Draw @8
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 3 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 2 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 3 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 2 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }
            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 3 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 2 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 3 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 2 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 3 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 2 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 3 * brick_height + Globals.ple1_height, begin + startone + brick_width, 2 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 3 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 2 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            start_brick += (brick_width / 2);
            numberbrickround--;
            // Draw @7
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 4 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 3 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 4 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 3 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }
            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 4 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 3 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 4 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 3 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 4 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 3 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 4 * brick_height + Globals.ple1_height, begin + startone + brick_width, 3 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 4 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 3 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            start_brick += (brick_width / 2);
            numberbrickround--;
            // Draw @6
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 5 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 4 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 5 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 4 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }
            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 5 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 4 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 5 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 4 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 5 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 4 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 5 * brick_height + Globals.ple1_height, begin + startone + brick_width, 4 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 5 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 4 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            start_brick += (brick_width / 2);
            numberbrickround--;
            // Draw @5
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 6 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 5 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 6 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 5 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }
            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 6 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 5 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 6 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 5 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 6 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 5 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 6 * brick_height + Globals.ple1_height, begin + startone + brick_width, 5 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 6 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 5 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            start_brick += (brick_width / 2);
            numberbrickround--;
            // Draw @4
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 7 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 6 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 7 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 6 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }

            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 7 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 6 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 7 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 6 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 7 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 6 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 7 * brick_height + Globals.ple1_height, begin + startone + brick_width, 6 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 7 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 6 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            // This is the last shrink; the four rows below reuse the same count and start, so the
            // bottom of the pillar has straight sides.
            start_brick += (brick_width / 2);
            numberbrickround--;
            // Draw @3
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 8 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 7 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 8 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 7 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }

            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 8 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 7 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 8 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 7 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 8 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 7 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 8 * brick_height + Globals.ple1_height, begin + startone + brick_width, 7 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 8 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 7 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            // Draw @2
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 9 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 8 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 9 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 8 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }

            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 9 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 8 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 9 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 8 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 9 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 8 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 9 * brick_height + Globals.ple1_height, begin + startone + brick_width, 8 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 9 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 8 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            // Draw @1
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 10 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 9 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 10 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 9 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }

            } else {
                if (column == 2) {
                    column = 1;
                    canvas.drawRect(begin + starttwo, 10 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 9 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 10 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 9 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 10 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 9 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 10 * brick_height + Globals.ple1_height, begin + startone + brick_width, 9 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 10 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 9 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    column = 2;
                }
            }
            // Draw @0
            if (numberbrickround >= 3) {
                canvas.drawRect(begin + start_brick, 11 * brick_height + Globals.ple1_height, begin + start_brick + numberbrickround * brick_width, 10 * brick_height + Globals.ple1_height, bpaint);
                for (int i = 0; i < numberbrickround; i++) {
                    canvas.drawRect(begin + start_brick + i * brick_width + brick_stroke, 11 * brick_height + Globals.ple1_height - brick_stroke, begin + start_brick + (i + 1) * brick_width - brick_stroke, 10 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }

            } else {
                // The bottom row does not flip column because no row follows it; a two-brick
                // pillar therefore runs pair, single, pair and so on through eleven rows and ends
                // on a pair.
                if (column == 2) {
                    canvas.drawRect(begin + starttwo, 11 * brick_height + Globals.ple1_height, begin + starttwo + 2 * brick_width, 10 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + starttwo + brick_stroke, 11 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 1 * brick_width - brick_stroke, 10 * brick_height + Globals.ple1_height + brick_stroke, paint);
                    canvas.drawRect(begin + starttwo + brick_stroke + 1 * brick_width, 11 * brick_height + Globals.ple1_height - brick_stroke, begin + starttwo + 2 * brick_width - brick_stroke, 10 * brick_height + Globals.ple1_height + brick_stroke, paint);

                } else {
                    canvas.drawRect(begin + startone, 11 * brick_height + Globals.ple1_height, begin + startone + brick_width, 10 * brick_height + Globals.ple1_height, bpaint);
                    canvas.drawRect(begin + startone + brick_stroke, 11 * brick_height + Globals.ple1_height - brick_stroke, begin + startone + 1 * brick_width - brick_stroke, 10 * brick_height + Globals.ple1_height + brick_stroke, paint);
                }
            }
        }
        float total_run_width = Globals.run_rwidth * 7;
        // The returned bitmap holds all seven pillars, and the Globals sizes set at the start stay
        // in effect afterwards.
        return output;
    }

    /**
     * Draws a platform strip Globals.sx wide and ple1_height tall: a base color, a lighter upper
     * half, an accent block over the left quarter of game_width, and a row of alternating pink and
     * dark ovals across the upper half.
     */
    public Bitmap getPle1(int background, int game_width) {
        
        Bitmap output = Bitmap.createBitmap(Globals.sx, Globals.ple1_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        
        // Create paint to use draw.
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        
        // The base color is the same as the pillar-top strip in getPllar3: brown for background 2,
        // dark red otherwise.
        if (background == 2) {
            paint.setColor(Color.rgb(91, 45, 22));
        } else {
            paint.setColor(Color.rgb(119, 44, 46));
        }
        canvas.drawARGB(0, 0, 0, 0);
        // Paint ple at bottom
        canvas.drawRect(0, Globals.ple1_height, Globals.sx, 0, paint);
        
        // Paint top different color.
        if (background == 1) {
            // Upper-half colors per background; background 3 uses gray here rather than the orange
            // of the pillar tops, and a value outside 1 to 4 leaves the upper half in the base
            // color.
            paint.setColor(Color.rgb(108, 140, 199));
        }
        if (background == 2) {
            paint.setColor(Color.rgb(226, 154, 108));
        }
        if (background == 3) {
            paint.setColor(Color.rgb(128, 130, 133));
        }
        if (background == 4) {
            paint.setColor(Color.rgb(223, 163, 38));
        }
        // ple1_height * 2 / 4 is half the strip height, so this band covers the upper half.
        canvas.drawRect(0, Globals.ple1_height * 2 / 4, Globals.sx, 0, paint);
        
        
        // Paint near run speat different color
        if (background == 4) {
            // The accent covers the upper half from x = 0 to game_width / 4; any value other than
            // 2, 3 or 4 gets the pink.
            paint.setColor(Color.rgb(225, 95, 38));
        } else if (background == 3) {
            paint.setColor(Color.rgb(221, 74, 130));
        } else if (background == 2){
            paint.setColor(Color.rgb(224, 120, 49));
        } else {
            paint.setColor(Color.rgb(248, 171, 173));
        }
        
        canvas.drawRect(0, Globals.ple1_height * 2 / 4, game_width / 4, 0, paint);
        
        // Draw small ovals at the top
        float pletop_height = Globals.ple1_height * 2 / 4;
        // Each oval is pletop_height wide and half of it tall, spanning from a quarter to three
        // quarters of the upper band: with ple1_height 40 the band is 20, and each oval runs from
        // y 5 to 15 and is 20 wide.
        float h_pletop_height = pletop_height / 2;
        RectF oval;
        // Ovals start every sx / 25 pixels, so with sx 1000 they begin at 0, 40, ..., 960, 25 in
        // all; distance has to be above zero for the loop to end.
        float distance = Globals.sx / 25;
        // Alternate the oval colors
        for (int i = 0; i * distance < Globals.sx; i++) {
            // Even indexes are pink and odd ones near-black, so the oval at x = 0 is always pink.
            if ((i % 2) == 0) {
                paint.setColor(Color.rgb(236, 0, 140));
                oval = new RectF((i * distance), (h_pletop_height / 2), (i * distance + pletop_height), (pletop_height - h_pletop_height / 2));
                canvas.drawOval(oval, paint);
            } else {
                paint.setColor(Color.rgb(35, 31, 32));
                oval = new RectF((i * distance), (h_pletop_height / 2), (i * distance + pletop_height), (pletop_height - h_pletop_height / 2));
                canvas.drawOval(oval, paint);
            }
        }
        return output;
        
    }
    /**
     * Redraws the six-cell sheet of fruit and diamond counts from the current Globals.score_fruit
     * and score_diamon, first building the sheet through create_bitmap_fruit_diamon_recovery when
     * its canvas does not exist yet.
     */
    public void create_bitmap_fruit_diamon()
    {
        int height;
        // height is fruit_height, the height the recovery method gives the sheet, so the quarter
        // and three-quarter text lines below fall inside it.
        height = Globals.fruit_height;
        // create a diamon-fruit sample
        if (Globals.canvas_score_diamon_fruit == null) {
            // On first use the recovery method allocates the paint, bounds, bitmap, canvas and
            // icons and draws once; the drawing below then runs again on that new canvas.
            create_bitmap_fruit_diamon_recovery();
        }
        // CLEAR mode sets every pixel to transparent, which is needed because text is drawn with
        // normal blending and old digits would otherwise show under new ones.
        Globals.canvas_score_diamon_fruit.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Globals.canvas_score_diamon_fruit.drawARGB(0, 0, 0, 0);
        // Add fruit and diamon counts @0
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit), 0,
                String.valueOf(Globals.score_fruit).length(), Globals.sdmf_bound);
        // Each cell is diamon_fruit_width wide and its count is right-aligned to end fruit_width /
        // 16 before the cell's right edge: with 90-wide cells, a text width of 30 and fruit_width
        // 80, the first fruit count starts at x = 55. A baseline at height / 4 plus half the text
        // height centres the digits on the quarter line.
        Globals.canvas_score_diamon_fruit.drawText(Globals.score_fruit + "",
                Globals.diamon_fruit_width - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon), 0,
                String.valueOf(Globals.score_diamon).length(), Globals.sdmf_bound);
        // Diamond counts use the same right alignment on the three-quarter line; sdmf_bound is
        // measured again first because it still holds the size of the fruit text.
        Globals.canvas_score_diamon_fruit.drawText(Globals.score_diamon + "",
                Globals.diamon_fruit_width - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @1
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 1), 0,
                String.valueOf(Globals.score_fruit + 1).length(), Globals.sdmf_bound);
        // Cells one to six show the fruit and diamond pairs (f, d), (f+1, d), (f+1, d+1), (f+2,
        // d), (f+2, d+1) and (f, d+1), where f and d are the current counts; for cell k the text
        // is placed against k × diamon_fruit_width.
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 1) + "",
                Globals.diamon_fruit_width * 2 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon), 0,
                String.valueOf(Globals.score_diamon).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText(Globals.score_diamon + "",
                Globals.diamon_fruit_width * 2 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @2
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 1), 0,
                String.valueOf(Globals.score_fruit + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 1) + "",
                Globals.diamon_fruit_width * 3 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 1), 0,
                String.valueOf(Globals.score_diamon + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 1) + "",
                Globals.diamon_fruit_width * 3 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @3
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 2), 0,
                String.valueOf(Globals.score_fruit + 2).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 2) + "",
                Globals.diamon_fruit_width * 4 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 0), 0,
                String.valueOf(Globals.score_diamon + 0).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 0) + "",
                Globals.diamon_fruit_width * 4 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @4
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 2), 0,
                String.valueOf(Globals.score_fruit + 2).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 2) + "",
                Globals.diamon_fruit_width * 5 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 1), 0,
                String.valueOf(Globals.score_diamon + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 1) + "",
                Globals.diamon_fruit_width * 5 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @5
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 0), 0,
                String.valueOf(Globals.score_fruit + 0).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 0) + "",
                Globals.diamon_fruit_width * 6 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 1), 0,
                String.valueOf(Globals.score_diamon + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 1) + "",
                Globals.diamon_fruit_width * 6 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Drawbitmap @0 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        // Icons are drawn after the text at k × diamon_fruit_width − fruit_width / 8, the fruit at
        // height / 20 and the diamond at height / 4; they start fruit_width / 16 left of where the
        // text ends, so with fruit_width 80 each icon covers the last 5 pixels of its text.
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @1 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 2 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 2 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @2 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 3 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 3 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @3 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 4 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 4 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @4 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 5 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 5 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @5 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 6 - Globals.fruit_width / 8, 0 + (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 6 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
    }
    /**
     * Builds the score sheet from scratch (text paint, shared bounds rect, a bitmap sized for six
     * cells, its canvas and the cropped fruit and diamond icons), then draws the same six cells as
     * create_bitmap_fruit_diamon. Globals.diamon must already hold the image from loadDiamon,
     * since the diamond icon is cut from it.
     */
    public void create_bitmap_fruit_diamon_recovery() {
        int width, height;
        Globals.paint_score_fruit_diamon = new Paint();
        Globals.sdmf_bound = new android.graphics.Rect();
        // The text size comes from the score_fruit dimension; both the sheet and cell widths are
        // measured with this paint, so they change with it.
        Globals.paint_score_fruit_diamon.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_fruit));
        Globals.paint_score_fruit_diamon.setColor(Color.rgb(38, 34, 98));
        Globals.paint_score_fruit_diamon.setAntiAlias(true);
        Globals.paint_score_fruit_diamon.setDither(true);
        Globals.paint_score_fruit_diamon.setFilterBitmap(true);
        // Size the sheet from the bounds of a six-digit count
        Globals.paint_score_fruit_diamon.getTextBounds("100000", 0,
                "100000".length(), Globals.sdmf_bound);
        // The sheet is nine times the width of the text 100000, and each of the six cells is one
        // and a half times that width, so the cells fill the sheet exactly: a text width of 60
        // gives a 540-wide sheet of 90-wide cells.
        width = Globals.sdmf_bound.width() * 3 * 2 + Globals.sdmf_bound.width() * 3;
        height = Globals.fruit_height;
        Globals.diamon_fruit_width = Globals.sdmf_bound.width() * 3 / 2;
        Globals.diamon_fruit_height = height;
        // Replaces any earlier sheet bitmap and canvas in Globals; create_bitmap_fruit_diamon
        // calls this only when the canvas is null.
        Globals.bitmap_score_diamon_fruit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Globals.canvas_score_diamon_fruit = new Canvas(Globals.bitmap_score_diamon_fruit);
        // Add fruit and diamon counts @0
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit), 0,
                String.valueOf(Globals.score_fruit).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText(Globals.score_fruit + "",
                Globals.diamon_fruit_width - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon), 0,
                String.valueOf(Globals.score_diamon).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText(Globals.score_diamon + "",
                Globals.diamon_fruit_width - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @1
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 1), 0,
                String.valueOf(Globals.score_fruit + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 1) + "",
                Globals.diamon_fruit_width * 2 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon), 0,
                String.valueOf(Globals.score_diamon).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText(Globals.score_diamon + "",
                Globals.diamon_fruit_width * 2 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @2
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 1), 0,
                String.valueOf(Globals.score_fruit + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 1) + "",
                Globals.diamon_fruit_width * 3 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 1), 0,
                String.valueOf(Globals.score_diamon + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 1) + "",
                Globals.diamon_fruit_width * 3 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @3
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 2), 0,
                String.valueOf(Globals.score_fruit + 2).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 2) + "",
                Globals.diamon_fruit_width * 4 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 0), 0,
                String.valueOf(Globals.score_diamon + 0).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 0) + "",
                Globals.diamon_fruit_width * 4 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @4
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 2), 0,
                String.valueOf(Globals.score_fruit + 2).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 2) + "",
                Globals.diamon_fruit_width * 5 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 1), 0,
                String.valueOf(Globals.score_diamon + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 1) + "",
                Globals.diamon_fruit_width * 5 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Add fruit and diamon counts @5
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_fruit + 0), 0,
                String.valueOf(Globals.score_fruit + 0).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_fruit + 0) + "",
                Globals.diamon_fruit_width * 6 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        Globals.paint_score_fruit_diamon.getTextBounds(String.valueOf(Globals.score_diamon + 1), 0,
                String.valueOf(Globals.score_diamon + 1).length(), Globals.sdmf_bound);
        Globals.canvas_score_diamon_fruit.drawText((Globals.score_diamon + 1) + "",
                Globals.diamon_fruit_width * 6 - (Globals.sdmf_bound.width()) - Globals.fruit_width / 16,
                (height * 3 / 4 + (Globals.sdmf_bound.height() / 2)),
                Globals.paint_score_fruit_diamon);
        // Adjust diamon and fruit
        Globals.bitmap_score_diamon = Bitmap.createBitmap(Globals.diamon, 0, 0, Globals.fruit_width / 5, Globals.fruit_height);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        // The apple drawable is decoded with density scaling on, stretched to fruit_width by
        // fruit_height, and cut to its left fifth as the fruit icon; for fruit_width 80 the icon
        // is 16 wide.
        Globals.bitmap_score_fruit = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.appleleft, options);
        Globals.bitmap_score_fruit = Bitmap.createScaledBitmap(Globals.bitmap_score_fruit, Globals.fruit_width, Globals.fruit_height, true);
        Globals.bitmap_score_fruit = Bitmap.createBitmap(Globals.bitmap_score_fruit, 0, 0, Globals.fruit_width / 5, Globals.fruit_height);
        Globals.bitmap_score_diamon = Bitmap.createBitmap(Globals.diamon, 0, 0, Globals.fruit_width / 5, Globals.fruit_height);
        // Drawbitmap @0 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @1 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 2 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 2 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @2 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 3 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 3 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @3 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 4 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 4 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @4 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 5 - Globals.fruit_width / 8, (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 5 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
        // Drawbitmap @5 fruit
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width * 6 - Globals.fruit_width / 8, 0 + (height / 20), Globals.paint_score_fruit_diamon);
        Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width * 6 - Globals.fruit_width / 8, (height / 4), Globals.paint_score_fruit_diamon);
    }

    /**
     * Scales bitmap uniformly so its width matches width, centres it vertically in a new width ×
     * height bitmap, and recycles the input, so the caller must not use that bitmap afterwards.
     */
    public Bitmap resizeBitmapFitXY(int width, int height, Bitmap bitmap) {
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float originalWidth = bitmap.getWidth(), originalHeight = bitmap.getHeight();
        Canvas canvas_background = new Canvas(background);
        float scale = width / originalWidth;
        // yTranslation is half the leftover height: a 200 × 100 image going into 400 × 300 is
        // scaled by 2 to 400 × 200 and moved down 50. A scaled image taller than the target gets a
        // negative offset and loses equal parts at top and bottom.
        float xTranslation = 0.0f, yTranslation = (height - originalHeight * scale) / 2.0f;
        Matrix transformation = new Matrix();
        transformation.postTranslate(xTranslation, yTranslation);
        // preScale after postTranslate makes the matrix scale first and translate second, so the
        // offset is in target pixels and is not multiplied by the scale.
        transformation.preScale(scale, scale);
        Paint paint = new Paint();
        // Filtering smooths the pixels as they are scaled.
        paint.setFilterBitmap(true);
        canvas_background.drawBitmap(bitmap, transformation, paint);
        bitmap.recycle();
        return background;
    }
    /**
     * Builds a strip a quarter of Globals.sy tall holding two copies of the front cloud image side
     * by side, records its width in Globals.frontcloud_width and keeps its canvas in
     * Globals.frontcloud_canvas.
     */
    public Bitmap create_frontcloud() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.frontcloud1, options);
        // The width is twice the decoded cloud width, so the second copy starts exactly where the
        // first ends.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() * 2, Globals.sy / 4, Bitmap.Config.ARGB_8888);
        Globals.frontcloud_width = bitmap.getWidth() * 2;
        if (Globals.frontcloud_canvas != null) {
            Globals.frontcloud_canvas = null;
        }
        Globals.frontcloud_canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // A cloud shorter than an eighth of the screen height sits on the strip's bottom edge; a
        // taller one starts at sy / 8 and loses whatever falls below the strip. With sy 800 the
        // strip is 200 tall: an 80-tall cloud goes at y 120, and a 150-tall cloud goes at y 100
        // with its lower 50 pixels cut.
        if (bitmap.getHeight() < Globals.sy / 8) {
            Globals.frontcloud_canvas.drawBitmap(bitmap, 0, Globals.sy / 4 - bitmap.getHeight(), paint);
            Globals.frontcloud_canvas.drawBitmap(bitmap, bitmap.getWidth(), Globals.sy / 4 - bitmap.getHeight(), paint);
        } else {
            Globals.frontcloud_canvas.drawBitmap(bitmap, 0, Globals.sy / 8, paint);
            Globals.frontcloud_canvas.drawBitmap(bitmap, bitmap.getWidth(), Globals.sy / 8, paint);
        }
       // The source is recycled once both copies are drawn; the strip holds its own pixels.
       bitmap.recycle();
       return output;
    }

    /**
     * Decodes the diamond drawable and scales it to diamon_width by diamon_height into
     * Globals.diamon, where create_bitmap_fruit_diamon_recovery later crops its icon from.
     */
    public void loadDiamon() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        Globals.diamon = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.kimcuong, options);
        
        Globals.diamon = Bitmap.createScaledBitmap(Globals.diamon, Globals.diamon_width, Globals.diamon_height, true);
    }
    /**
     * Draws bitmap stretched to newWidth × newHeight at the top-left of a new square bitmap whose
     * side is newWidth rounded up to a power of two; the input bitmap is not recycled.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Rounding example: newWidth 600 gives log2 600 ≈ 9.23, a ceiling of 10, and a side of
        // 1024.
        int width = (int) Math.pow(2, (int) Math.ceil(Math.log(newWidth) / Math.log(2)));
        int height = (int) Math.pow(2, (int) Math.ceil(Math.log(newHeight) / Math.log(2)));
        Bitmap scaledBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
       // The two scale factors are separate, so the image fills exactly newWidth × newHeight
       // whatever its aspect ratio, and the 0, 0 pivot keeps it anchored at the top-left.
       float scaleX = newWidth / (float) bitmap.getWidth();
       float scaleY = newHeight / (float) bitmap.getHeight();
       float pivotX = 0;
       float pivotY = 0;

       Paint paint = new Paint();
       paint.setFilterBitmap(true);
       paint.setDither(true);
       paint.setAntiAlias(true);

       Matrix scaleMatrix = new Matrix();
       scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
       Canvas canvas = new Canvas(scaledBitmap);
       canvas.drawBitmap(bitmap, scaleMatrix, paint);
       return scaledBitmap;
   }
    /**
     * Stacks two images in a new run_width × run_height bitmap: stand at the origin, then move
     * drawn over it and raised by moveY pixels, so a positive moveY lifts that layer and cuts off
     * whatever rises past the top edge.
     */
    private Bitmap createBitmapOverLay(Bitmap stand, Bitmap move, float moveY) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        Bitmap output = Bitmap.createBitmap(Globals.run_width, Globals.run_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(stand, 0, 0, paint);
        canvas.drawBitmap(move, 0, 0 - moveY, paint);
        return output;
    }
    /**
     * Decodes the character image for Globals.ninja_type into runner; types 5 and 7 load the same
     * drawable, and any other value leaves runner as it was.
     */
    public void create_runner() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled lets the decoder scale the image for the screen density, so the decoded size
        // depends on the device.
        options.inScaled = true;
        
        if (Globals.ninja_type == 1) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.ninja, options);
        } else if (Globals.ninja_type == 2) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.panda, options);
        } else if (Globals.ninja_type == 3) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.penguin, options);
        } else if (Globals.ninja_type == 4) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.robot, options);
        } else if (Globals.ninja_type == 5) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.primitive, options);
        } else if (Globals.ninja_type == 6) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.iron, options);
        } else if (Globals.ninja_type == 7) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.primitive, options);
        } else if (Globals.ninja_type == 8) {
            runner = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.police, options);
        }
        
    }
    /**
     * Works like scaleBitmap, but each side is rounded up to a power of two on its own: 1000 × 320
     * gives a 1024 × 512 bitmap with the scaled image in its top-left corner.
     */
    public Bitmap scaleBitmap_big(Bitmap bitmap, int newWidth, int newHeight) {
        int width = (int) Math.pow(2, (int) Math.ceil(Math.log(newWidth) / Math.log(2)));
        int height = (int) Math.pow(2, (int) Math.ceil(Math.log(newHeight) / Math.log(2)));
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
       float scaleX = newWidth / (float) bitmap.getWidth();
       float scaleY = newHeight / (float) bitmap.getHeight();
       float pivotX = 0;
       float pivotY = 0;

       Paint paint = new Paint();
       paint.setFilterBitmap(true);
       paint.setDither(true);
       paint.setAntiAlias(true);

       Matrix scaleMatrix = new Matrix();
       scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
       Canvas canvas_big = new Canvas(scaledBitmap);
       canvas_big.drawBitmap(bitmap, scaleMatrix, paint);
       return scaledBitmap;
   }
     /**
      * Sizes the big-mode run from game_height_big and scales the runner and towel images into
      * Globals.ninjab and Globals.towelbig; create_runner has to run first, or runner is null.
      */
     public void ninja_home_big() {
        Globals.ninjab = null;
        Globals.towelbig = null;
        // Create ninja
        Globals.run_height_big = (int) (Globals.game_height_big / 7.5f);
        Globals.run_width_big = Globals.run_height_big * 160 / 128;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        // Scale bitmap
        Globals.ninjab = runner;
        // The target is ten run widths by four run heights, so with 100 × 80 the image is
        // stretched to 1000 × 320 inside a 1024 × 512 bitmap.
        Globals.ninjab = scaleBitmap_big(Globals.ninjab, Globals.run_width_big * 10, Globals.run_height_big * 4);
        // Draw towel
        Globals.towelbig = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.towel,
                options);
        // The towel gets the same target size, so it lines up pixel for pixel with the runner
        // image.
        Globals.towelbig = scaleBitmap_big(Globals.towelbig, Globals.run_width_big * 10, Globals.run_height_big * 4);

    }
     /**
      * Computes run_height_big_big and run_width_big_big the same way from game_height_big_big,
      * then scales the runner and towel into Globals.ninjabb and Globals.towelbigbig.
      */
     public void ninja_home_big_big() {
        Globals.ninjabb = null;
        Globals.towelbigbig = null;
        // Create ninja
        Globals.run_height_big_big = (int) (Globals.game_height_big_big / 7.5f);
        Globals.run_width_big_big = Globals.run_height_big_big * 160 / 128;
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        // Scale bitmap
        Globals.ninjabb = runner;
        // The scale target is ten Globals.run_width by four Globals.run_height, so it follows
        // whatever those two fields hold when this is called.
        Globals.ninjabb = scaleBitmap_big(Globals.ninjabb, Globals.run_width * 10, Globals.run_height * 4);
        // Draw towel
        Globals.towelbigbig = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.towel,
                options);
        Globals.towelbigbig = scaleBitmap_big(Globals.towelbigbig, Globals.run_width * 10, Globals.run_height * 4);
        
    }
     /**
      * Creates the score guide sheet in Globals.score_bitmap with its canvas in Globals.canvas,
      * draws a hint text and two rows of digits in five text sizes, then sizes and allocates the
      * tree bitmap and its canvas.
      */
     public void score_bitmap() {
        // Draw top banner and score count
        Globals.score_bitmap = Bitmap.createBitmap(Globals.score_width, Globals.score_height, Bitmap.Config.ARGB_8888);
        Globals.canvas = new Canvas(Globals.score_bitmap);
        // CLEAR sets the new bitmap fully transparent before anything is drawn.
        Globals.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Globals.canvas.drawARGB(0, 0, 0, 0);
        Globals.score_paint = new Paint();
        Globals.score_paint.setColor(Color.rgb(79, 75, 106));
        Globals.score_paint.setAntiAlias(true);
        Globals.score_paint.setDither(true);
        Globals.score_paint.setStyle(Paint.Style.FILL);
        // The typeface is loaded from ninja.otf in the app assets each time this runs.
        Globals.score_paint.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), "ninja.otf"));
        Globals.bounds = new android.graphics.Rect();
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_guid));
        // Draw hold & Unhold text
        Globals.score_paint.getTextBounds("  Hold & UnHold", 0,
                "  Hold & UnHold".length(), Globals.bounds);
        // Text is centred in a cell score_step_width by score_step_height: x is half the cell less
        // half the measured width, which includes the leading spaces, and the baseline is half the
        // cell plus half the text height.
        Globals.canvas.drawText("  Hold & UnHold",
                Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        // Add guide numbers in text sizes of level 1 to 5
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_1));
        Globals.score_paint.getTextBounds(String.valueOf(1), 0,
                String.valueOf(1).length(), Globals.bounds);
        // Row one, cells one to five, holds the digit 1 in the score_level_1 to score_level_5
        // sizes; the size is set and the bounds measured again before each digit so each one is
        // centred for its own size.
        Globals.canvas.drawText(1 + "",
                Globals.score_step_width + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_2));
        Globals.score_paint.getTextBounds(String.valueOf(1), 0,
                String.valueOf(1).length(), Globals.bounds);
        Globals.canvas.drawText(1 + "",
                Globals.score_step_width * 2 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_3));
        Globals.score_paint.getTextBounds(String.valueOf(1), 0, 
                String.valueOf(1).length(), Globals.bounds);
        Globals.canvas.drawText(1 + "",
                Globals.score_step_width * 3 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_4));
        Globals.score_paint.getTextBounds(String.valueOf(1), 0,
                String.valueOf(1).length(), Globals.bounds);
        Globals.canvas.drawText(1 + "",
                Globals.score_step_width * 4 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_5));
        Globals.score_paint.getTextBounds(String.valueOf(1), 0,
                String.valueOf(1).length(), Globals.bounds);
        Globals.canvas.drawText(1 + "",
                Globals.score_step_width * 5 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        // part @2 count
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_1));
        Globals.score_paint.getTextBounds(String.valueOf(2), 0,
                String.valueOf(2).length(), Globals.bounds);
        // Row two, cells zero to four, holds the digit 2 in the same five sizes; y adds one
        // score_step_height to move into the second row.
        Globals.canvas.drawText(2 + "",
                Globals.score_step_width * 0 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height + Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_2));
        Globals.score_paint.getTextBounds(String.valueOf(2), 0,
                String.valueOf(2).length(), Globals.bounds);
        Globals.canvas.drawText(2 + "",
                Globals.score_step_width * 1 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height + Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_3));
        Globals.score_paint.getTextBounds(String.valueOf(2), 0,
                String.valueOf(2).length(), Globals.bounds);
        Globals.canvas.drawText(2 + "",
                Globals.score_step_width * 2 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height + Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_4));
        Globals.score_paint.getTextBounds(String.valueOf(2), 0,
                String.valueOf(2).length(), Globals.bounds);
        Globals.canvas.drawText(2 + "",
                Globals.score_step_width * 3 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height + Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        Globals.score_paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.score_level_5));
        Globals.score_paint.getTextBounds(String.valueOf(2), 0,
                String.valueOf(2).length(), Globals.bounds);
        Globals.canvas.drawText(2 + "",
                Globals.score_step_width * 4 + Globals.score_step_width / 2 - (Globals.bounds.width()) / 2,
                Globals.score_step_height + Globals.score_step_height / 2 + (Globals.bounds.height()) / 2, Globals.score_paint);
        
        // Calculate tree width and height
        Globals.tree_width = Globals.game_height * 2 / 3;
        // tree_width starts at two thirds of game_height, is made even and is rounded up to a
        // power of two: game_height 900 gives 600, log2 600 ≈ 9.23, so tree_width becomes 1024.
        // tree_height follows the same steps.
        if (Globals.tree_width % 2 != 0) {
            Globals.tree_width++;
        }
        int base = (int) Math.ceil(Math.log(Globals.tree_width) / Math.log(2));
        Globals.tree_width = (int) Math.pow(2, base);
        // tree_rwidth is an eighth larger than tree_width, 1152 for 1024.
        Globals.tree_rwidth = (int) (Globals.tree_width * 1.125f);
        Globals.tree_height = Globals.game_height * 2 / 3;
        if (Globals.tree_height % 2 != 0) {
            Globals.tree_height++;
        }
        base = (int) Math.ceil(Math.log(Globals.tree_height) / Math.log(2));
        Globals.tree_height = (int) Math.pow(2, base);
        // tree_RootX is a quarter of the width less a sixteenth of it: 256 − 64 = 192 for a width
        // of 1024.
        Globals.tree_RootX = Globals.tree_width / 4 - Globals.tree_width * 0.125f / 2;
        // Create tree bitmap and canvas
        Globals.tree_bitmap = Bitmap.createBitmap(Globals.tree_width, Globals.tree_height, Bitmap.Config.ARGB_4444);
        // The tree bitmap is ARGB_4444, two bytes per pixel instead of four, so it takes half the
        // memory of an ARGB_8888 bitmap of the same size.
        Globals.tree_canvas = new Canvas(Globals.tree_bitmap);

    }
    /**
     * Scales the runner and towel images to ten run_width_small by four run_height_small into
     * Globals.ninjasm and Globals.towelsmall with scaleBitmap; both branches of notscale_ninja run
     * the same steps, and create_runner has to run first.
     */
    public void ninja_home_small() {
        
        Globals.ninjasm = null;
        Globals.towelsmall = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        if (Globals.notscale_ninja) {
            Globals.ninjasm = runner;
            // With run_width_small 60 and run_height_small 48 the image is stretched to 600 × 192
            // inside a 1024 × 1024 bitmap, since scaleBitmap rounds only the width and makes the
            // bitmap square.
            Globals.ninjasm = scaleBitmap(Globals.ninjasm, Globals.run_width_small * 10, Globals.run_height_small * 4);
            Globals.towelsmall = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.towel, options);
            Globals.towelsmall = scaleBitmap(Globals.towelsmall, Globals.run_width_small * 10, Globals.run_height_small * 4);
        } else {
            Globals.ninjasm = runner;
            Globals.ninjasm = scaleBitmap(Globals.ninjasm, Globals.run_width_small * 10, Globals.run_height_small * 4);
            Globals.towelsmall = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.towel, options);
            Globals.towelsmall = scaleBitmap(Globals.towelsmall, Globals.run_width_small * 10, Globals.run_height_small * 4);
        }
    }
}
