/*
 * Checks StringUtils: only null and "" count as empty, so whitespace does not, and
 * delLineSeparator removes every platform line separator and returns text without one unchanged.
 */
package jp.torrevia.neptune;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringUtilsTest {

    @Test
    public void onlyNullAndEmptyAreEmpty() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void lineSeparatorsAreRemoved() {
        // Uses the JVM's own separator, since that is the one delLineSeparator is expected to
        // remove.
        String separator = System.getProperty("line.separator");
        assertEquals("line1line2line3", StringUtils.delLineSeparator("line1" + separator + "line2" + separator + "line3"));
        assertEquals("no break", StringUtils.delLineSeparator("no break"));
    }
}
