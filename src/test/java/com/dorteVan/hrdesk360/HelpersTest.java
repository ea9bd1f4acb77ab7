/*
 * Plain JUnit tests of two shared helpers. Utility.compress and decompress must return text with
 * newlines and a non-ASCII symbol unchanged. DateTool.getDayName gives an empty string when the
 * date does not match the pattern, which is year-month-day by default or the one passed.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertEquals;

import com.dorteVan.hrdesk360.util.DateTool;
import com.dorteVan.hrdesk360.util.Utility;

import org.junit.Test;

/** Rules of the shared helpers: text carried through gzip, and day names of given dates. */
public class HelpersTest {

    @Test
    public void compressedTextComesBackWhole() {
        String text = "Leave policy 2026\nCasual: 12 days, ₹ 0 deducted\n";
        assertEquals(text, Utility.decompress(Utility.compress(text)));
    }

    @Test
    public void aDateThatDoesNotParseHasNoDayName() {
        assertEquals("Friday", DateTool.getDayName("2026-12-18"));
        assertEquals("", DateTool.getDayName("18/12/2026"));
        assertEquals("Friday", DateTool.getDayName("18/12/2026", "dd/MM/yyyy"));
        assertEquals("", DateTool.getDayName("2026-12-18", "dd/MM/yyyy"));
    }
}
