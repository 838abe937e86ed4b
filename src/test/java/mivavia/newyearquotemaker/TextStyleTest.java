/*
 * Checks the add text menu's panels against the quote added last, reading the results off the
 * TextView inside the StickerTextView. open clicks a menu button and requires its panel to show;
 * the style buttons then act on the editor's current quote.
 */
package mivavia.newyearquotemaker;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

import mivavia.newyearquotemaker.sticker.StickerTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The add text menu styles the quote last touched or added. */
public class TextStyleTest extends ScreenTest {

    private TextView text(StickerTextView quote) {
        return (TextView) quote.getMainView();
    }

    private void open(int menu, int panel) {
        click(menu);
        assertTrue(editor.findViewById(panel).isShown());
    }

    @Test
    public void formatAlignsBoldsAndUnderlinesKeepingAntiAlias() {
        TextView text = text(addQuote(R.id.english, 0));
        open(R.id.btn_addtext_menu_format, R.id.linear_format_allignment);
        click(R.id.leftAlign);
        // The mask drops vertical gravity, so only the horizontal alignment is compared.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.right_align);
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.center_align);
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.bold);
        assertTrue(text.getTypeface().isBold());
        // Bold toggles, so a second click must turn it off again.
        click(R.id.bold);
        assertFalse(text.getTypeface().isBold());
        click(R.id.underline);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(R.id.underline);
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        // Underline toggles too, and anti-aliasing must survive both clicks, so the paint flags
        // must be changed bit by bit rather than replaced.
        assertTrue((text.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
    }

    @Test
    public void colourSwatchSetsTextColour() {
        TextView text = text(addQuote(R.id.english, 0));
        open(R.id.btn_addtext_menu_color, R.id.scrollView_text_color);
        click(R.id.color12);
        // Swatch color12 is expected to give exactly this colour.
        assertEquals(Color.parseColor("#2e9f83"), text.getCurrentTextColor());
    }

    @Test
    public void fontStripFollowsQuoteLanguage() {
        TextView text = text(addQuote(R.id.english, 0));
        // An English quote opens scrollView_font_eng and a Gujarati one scrollView_font, and only
        // the matching strip may show; assertNotSame proves a new Typeface was set, not which font
        // it is.
        open(R.id.btn_addtext_menu_font, R.id.scrollView_font_eng);
        assertFalse(editor.findViewById(R.id.scrollView_font).isShown());
        Typeface before = text.getTypeface();
        click(R.id.font8_forte8);
        assertNotSame(before, text.getTypeface());

        // The new quote becomes current, so the font buttons act on it from here on.
        text = text(addQuote(R.id.gujarati, 0));
        open(R.id.btn_addtext_menu_font, R.id.scrollView_font);
        assertFalse(editor.findViewById(R.id.scrollView_font_eng).isShown());
        before = text.getTypeface();
        click(R.id.font3_arizonia_regular);
        assertNotSame(before, text.getTypeface());
    }

    @Test
    public void sizeSeekBarSetsTextSize() {
        TextView text = text(addQuote(R.id.english, 10));
        open(R.id.btn_addtext_menu_textsize, R.id.relative_textsize_seekbar);
        ((SeekBar) editor.findViewById(R.id.seekbar_textsize)).setProgress(20);
        idle();
        float scaledDensity = editor.getResources().getDisplayMetrics().scaledDensity;
        // Progress 20 means 20 sp, i.e. 20 times scaledDensity in pixels; at scaledDensity 2 that
        // is 40 px, with a tolerance of 0.5.
        assertEquals(20 * scaledDensity, text.getTextSize(), 0.5f);
    }

    @Test
    public void shadowSwatchAndWidthSetShadow() {
        TextView text = text(addQuote(R.id.english, 0));
        open(R.id.btn_addtext_menu_shadow, R.id.scrollView_shadow_color);
        assertTrue(editor.findViewById(R.id.relative_shadow_seekbar).isShown());
        click(R.id.shadow_color3);
        ((SeekBar) editor.findViewById(R.id.seekbar_shadowColor)).setProgress(6);
        assertEquals(Color.parseColor("#008A8A"), text.getShadowColor());
        assertEquals(6f, text.getShadowRadius(), 0f);
        // text still points to the first quote, so adding a second one must leave its radius of 6
        // alone.
        addQuote(R.id.english, 1);
        assertEquals(6f, text.getShadowRadius(), 0f);
    }
}
