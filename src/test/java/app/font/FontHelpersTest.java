/*
 * Robolectric tests, using native graphics, of the font provider typeface factory, the legacy
 * FontFamily helper and a calendar year click handler. The font tests load a bold font file from
 * the system fonts directory and check the weight and italic that the resulting Typeface reports.
 * The family and provider tests check that entries failing to load are skipped, that the closest
 * style wins, and that a family with no loadable entry gives null. The last test clicks years in a
 * calendar picker and checks clamping to its range.
 */
package app.font;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.FontFamily;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontStyle;
import android.net.Uri;

import app.fontprovider.FontProviderEntry;
import app.fontresources.FontFileEntry;
import app.fontresources.FontRequestInfo;
import app.ui.StickerClickHandler;

import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE mode makes Typeface and Paint do real font loading and text measurement, which the
 * weight, italic and width assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontHelpersTest {
    // DejaVu Sans Bold: weight 700, upright in its own tables
    static final File BOLD = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf");
    /**
     * JUnit creates a new instance for each test method, so these fields are fresh in every test.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    final FontProviderTypefaceFactory factory = new FontProviderTypefaceFactory();

    /**
     * Checks the style the Typeface reports, which comes from the font chosen, not from the style
     * that was requested.
     */
    static void assertStyle(int weight, boolean italic, Typeface t) {
        assertEquals(weight, t.getWeight());
        assertEquals(italic, t.isItalic());
    }

    @Test
    public void resourceIdTakesTheFontsOwnStyle() {
        // italic asked, but the single font keeps its own style: 700 upright
        assertStyle(700, false, factory.createFromResourceId(ctx, ctx.getResources(),
                R.font.dejavu_sans_bold, "dejavu", Typeface.ITALIC));
    }

    /**
     * ttcIndex 0 and no variation settings, so entries differ only in resource, weight and italic.
     */
    static FontFileEntry res(int id, int weight, boolean italic) {
        return new FontFileEntry(id, weight, italic, 0, null);
    }

    @Test
    public void fontFamilySkipsFailedEntriesAndTakesClosestStyle() {
        int bad = R.layout.activity_splash; // an xml resource: Font.Builder fails with an IOException
        int font = R.font.dejavu_sans_bold;
        FontRequestInfo info = new FontRequestInfo(new FontFileEntry[] {
                res(bad, 400, false), res(font, 400, false), res(font, 700, true)});
        // bold asked: 400 upright is 3 away, 700 italic 2, so the family's style is 700 italic
        assertStyle(700, true, factory.createFromFontFamily(ctx, info, ctx.getResources(), Typeface.BOLD));
        // With only the failing entry left nothing loads, and the factory gives null rather than a
        // default typeface.
        info = new FontRequestInfo(new FontFileEntry[] {res(bad, 400, false)});
        assertNull(factory.createFromFontFamily(ctx, info, ctx.getResources(), Typeface.BOLD));
    }

    /**
     * A file: uri lets the factory run without a provider; a path that does not exist makes that
     * entry unreadable.
     */
    static FontProviderEntry uri(File file, int weight, boolean italic) {
        return new FontProviderEntry(Uri.fromFile(file), weight, italic, 0);
    }

    @Test
    public void fontInfoSkipsUnreadableUrisAndTakesClosestStyle() {
        File missing = new File("/nonexistent/font.ttf");
        FontProviderEntry[] entries = {uri(missing, 400, false), uri(BOLD, 400, false), uri(BOLD, 700, true)};
        // Same distances as the resource case: the missing file is skipped, and for bold, 700
        // italic (2 away) beats 400 upright (3 away).
        assertStyle(700, true, factory.createFromFontInfo(ctx, entries, Typeface.BOLD));
        // Style 0 asks for plain; the result is null because the only entry cannot be read.
        assertNull(factory.createFromFontInfo(ctx, new FontProviderEntry[] {uri(missing, 400, false)}, 0));
    }

    /**
     * Each font reuses the same file, with weight and slant overridden, so one file gives a family
     * of distinct styles; slant 0 is upright and 1 italic.
     */
    static Font font(int weight, int slant) throws Exception {
        return new Font.Builder(BOLD).setWeight(weight).setSlant(slant).build();
    }

    @Test
    public void findBestFontAndStyleDistanceRules() throws Exception {
        // The family holds 300 upright, 500 upright and 400 italic. Style ints 0, 1 and 2 are
        // Typeface NORMAL, BOLD and ITALIC, meaning 400 upright, 700 upright and 400 italic.
        android.graphics.fonts.FontFamily family = new android.graphics.fonts.FontFamily.Builder(font(300, 0))
                .addFont(font(500, 0)).addFont(font(400, 1)).build();
        // plain: 300 and 500 are both 1 away, the earlier is kept; bold: 500; italic: 400 italic
        assertEquals(new FontStyle(300, 0), FontProviderTypefaceFactory.findBestFont(family, 0).getStyle());
        assertEquals(new FontStyle(500, 0), FontProviderTypefaceFactory.findBestFont(family, 1).getStyle());
        assertEquals(new FontStyle(400, 1), FontProviderTypefaceFactory.findBestFont(family, 2).getStyle());
        FontStyle bold = new FontStyle(700, 0);
        // The expected values fit the weight difference divided by 100 in integer division, plus 2
        // for a slant mismatch: 300/100 + 2 = 5 here, and 50/100 = 0 for 650 below. The same rule
        // gives the picks above; for bold, 300 scores 4, 500 scores 2 and 400 italic scores 5.
        assertEquals(5, FontProviderTypefaceFactory.styleDistance(bold, new FontStyle(400, 1)));
        assertEquals(0, FontProviderTypefaceFactory.styleDistance(bold, new FontStyle(650, 0)));
    }

    @Test
    public void streamAndMatchFontInfoThrow() {
        // Both calls must throw this exact message whatever their input, even a null stream or an
        // empty entry array.
        String msg = "Do not use this function in API 29 or later.";
        assertEquals(msg, assertThrows(RuntimeException.class,
                () -> factory.createFromStream(ctx, null)).getMessage());
        assertEquals(msg, assertThrows(RuntimeException.class,
                () -> factory.matchFontInfo(0, new FontProviderEntry[0])).getMessage());
    }

    @Test
    public void api21HelperBuildsTypefaceFromLegacyFamily() throws Exception {
        // The legacy class that TypefaceReflectionBase looks up by name, filled directly here.
        FontFamily family = new FontFamily();
        File mono = new File(BOLD.getParent(), "DejaVuSansMono-Bold.ttf");
        // The file is memory-mapped read-only; a mapped buffer stays valid after its channel
        // closes, so the family keeps usable data.
        try (FileChannel ch = FileChannel.open(mono.toPath(), StandardOpenOption.READ)) {
            assertTrue(family.addFontFromBuffer(ch.map(FileChannel.MapMode.READ_ONLY, 0, ch.size()), 0, null, -1, -1));
        }
        // freeze has to report success before the helper is given the family.
        assertTrue(family.freeze());
        Typeface t = new TypefaceApi21Helper().createTypeface(family);
        assertStyle(700, false, t);
        Paint p = new Paint();
        p.setTypeface(t); // monospaced: drawn with the family's font, not a default one
        // In a monospaced font m and i have equal advances; a proportional fallback font would
        // measure them differently.
        assertEquals(p.measureText("m"), p.measureText("i"), 0f);
    }

    @Test
    public void yearClickMovesToThatYearClampedAndShowsDays() {
        // Months are zero-based: the range runs from the first month of its start year to the
        // sixth month of its end year, and the picker opens on the eighth month of the year after
        // the start.
        CalendarConstraints range = new CalendarConstraints(Month.create(2020, 0), Month.create(2024, 5));
        MaterialCalendar picker = new MaterialCalendar(range, Month.create(2021, 7));
        // Clicking a year inside the range moves current to that year, keeps month 7 and sets
        // selector to 1.
        new StickerClickHandler(new YearGridAdapter(picker), 2022, 1).onClick(null);
        assertEquals(2022, picker.current.year);
        assertEquals(7, picker.current.month);
        assertEquals(1, picker.selector);
        // A year before the range clamps current to the range.start object itself, which
        // assertSame checks by identity.
        new StickerClickHandler(new YearGridAdapter(picker), 2019, 1).onClick(null);
        assertSame(range.start, picker.current);
        // A year past the range clamps to range.end.
        new StickerClickHandler(new YearGridAdapter(picker), 2025, 1).onClick(null);
        assertSame(range.end, picker.current);
    }
}
