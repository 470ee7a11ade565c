/*
 * Checks the helper rules the picker builds on: which default groups initializeData adds, how
 * fixText cleans a query, and the HTML title implementThingsForSearch produces with or without a
 * match.
 */
package tk.quavolor.ui.language;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import tk.quavolor.ui.language.extras.UtilityClassLanguage;
import tk.quavolor.ui.language.models.ModelLanguageParent;

/**
 * The rules the picker's list and search rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityClassLanguageTest {
    private final UtilityClassLanguage utility = new UtilityClassLanguage();

    @Test
    public void initializeDataFillsOnlyAnEmptyList() {
        ArrayList<ModelLanguageParent> groups = new ArrayList<>();
        // The second call, with a different last argument, adds nothing because groups already has
        // entries; the 3 and 12 languages asserted below make up the list's 17 rows with two
        // headers.
        utility.initializeData(groups, RuntimeEnvironment.getApplication(), 0);
        utility.initializeData(groups, RuntimeEnvironment.getApplication(), 1);
        assertEquals(2, groups.size());
        assertEquals(3, groups.get(0).getArrayList().size());
        assertEquals(12, groups.get(1).getArrayList().size());
        assertEquals(15, groups.get(1).getArrayList().get(2).getId());
    }

    @Test
    public void fixTextTrimsAndDropsQuotesAndCommas() {
        // Quotes and commas are removed anywhere in the text and outer spaces trimmed: " Hi'n,di,
        // " gives "Hindi".
        assertEquals("Hindi", utility.fixText(" Hi'n,di, "));
    }

    @Test
    public void implementThingsForSearchMarksTheQueryInTheTitle() {
        String mark = "<font color=#b02429><b>%s</b></font>";
        // An empty query returns the title unchanged.
        assertEquals("Hindi", utility.implementThingsForSearch("", "Hindi"));
        // With or without a match the quote and line-break rewriting stays.
        assertEquals("H" + String.format(mark, "ind") + "i 'x'", utility.implementThingsForSearch("ind", "Hindi \"x\""));
        // A literal backslash followed by n becomes <br>, and double quotes become single quotes,
        // although "zz" is not found.
        assertEquals("Tamil<br>'x'", utility.implementThingsForSearch("zz", "Tamil\\n\"x\""));
    }
}
