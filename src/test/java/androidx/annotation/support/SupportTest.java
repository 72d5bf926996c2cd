/*
 * Plain JUnit tests, without Robolectric, for small helpers: an HTTP-date codec, FilterBuilder and
 * its copy, a comparator, an empty filter provider, CachedResolver and TimedWaitTask. The
 * CachedResolver tests share the fields below. Their fake params checks what the resolver passes
 * on, and every call reaching the slot, reader or writer is appended to calls. JUnit makes a new
 * instance per test, so calls starts empty each time.
 */
package androidx.annotation.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupportTest {

    @Test
    public void datesRoundTripAsHttpDates() {
        // The test pairs epoch milliseconds 784111777000 with the string below, both ways.
        Date date = new Date(784111777000L);
        assertEquals("Sun, 06 Nov 1994 08:49:37 GMT", DateStringCodec.formatDate(date));
        assertEquals(date, DateStringCodec.parseDate("Sun, 06 Nov 1994 08:49:37 GMT"));
        // An unparseable string gives null rather than an exception.
        assertNull(DateStringCodec.parseDate(""));
        // Not read whole by the per-thread format; the fallback patterns are hidden strings.
        assertNull(DateStringCodec.parseDate("Sun, 06 Nov 1994 08:49:37 GMT+1"));
    }

    @Test
    public void enabledBuilderTakesSettingsAndCopies() {
        String[] includes = {"a", "b"};
        FilterBuilder builder = new FilterBuilder(true).setIncludes(includes).setExcludes("c").setStrict(true);
        // The builder keeps its own copy, so changing the caller's array afterwards leaves its
        // includes as a and b.
        includes[0] = "changed";
        assertArrayEquals(new String[] {"a", "b"}, builder.includes);
        FilterBuilderAccessor copy = builder.addFilter(new Filter("x"), new Filter("y")).addHelper(new HelperType("z")).copy();
        // Changes after copy() do not reach the copy.
        builder.setIncludes("later");
        // Rebuilt from the copy, the filters x and y have replaced the includes a and b. The
        // helper z has replaced the excludes c, and the flag passed to the constructor comes back
        // as ignoreCase.
        FilterBuilder back = new FilterBuilder(copy);
        assertTrue(back.ignoreCase);
        assertArrayEquals(new String[] {"x", "y"}, back.includes);
        assertArrayEquals(new String[] {"z"}, back.excludes);
        assertTrue(back.strict);
    }

    @Test
    public void builderRefusesEmptyListsAndDisabledChanges() {
        try {
            // An empty varargs list is rejected even on an enabled builder.
            new FilterBuilder(true).setExcludes();
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A builder made with false must refuse every change with IllegalStateException and keep
        // its defaults.
        FilterBuilder disabled = new FilterBuilder(false);
        List<Runnable> changes = List.of(() -> disabled.setIncludes("a"), () -> disabled.setExcludes("a"),
                () -> disabled.setStrict(true), () -> disabled.addFilter(new Filter("a")),
                () -> disabled.addHelper(new HelperType("a")));
        for (Runnable change : changes) {
            try {
                change.run();
                fail();
            } catch (IllegalStateException expected) {
            }
        }
        assertNull(disabled.includes);
        assertFalse(disabled.strict);
    }

    @Test
    public void comparatorSkipsFirstFourCharactersThenUsesLength() {
        CaseInsensitiveComparator comparator = new CaseInsensitiveComparator();
        // The first four characters are ignored, so only A against B decides, whatever zzzz
        // against aaaa would give.
        assertEquals(-1, comparator.compare("zzzzA", "aaaaB"));
        assertEquals(1, comparator.compare("aaaaB", "zzzzA"));
        // The rest is equal up to the shorter end, so the shorter string sorts first; XY against X
        // gives 1 in the next line.
        assertEquals(-1, comparator.compare("abcdX", "abcdXY"));
        assertEquals(1, comparator.compare("abcdXY", "zzzzX"));
        // Nothing is left after four characters on either side, so the strings are equal.
        assertEquals(0, comparator.compare("abcd", "wxyz"));
    }

    @Test
    public void emptyFilterProviderStaysEmpty() {
        EmptyFilterProvider provider = new EmptyFilterProvider();
        // Filters given to it are dropped.
        provider.setFilters(null, List.of(new FilterEntry() { }));
        assertTrue(provider.getFilters(null).isEmpty());
    }

    /** Records what reaches the slot and the helper types. */
    private final List<String> calls = new ArrayList<>();
    private final ValueProvider provider = new ValueProvider() { };
    private final ValueFactory factory = new ValueFactory() { };
    private final ValueReader reader = () -> calls.add("skip");
    private final ValueWriter writer = () -> calls.add("null");
    /**
     * Asserts the resolver passes on the very provider and factory it was built with. It records
     * "resolve" and returns a slot that answers "value" and records each set.
     */
    private final EventParams params = (skipPast, valueFactory) -> {
        assertSame(provider, skipPast);
        assertSame(factory, valueFactory);
        calls.add("resolve");
        return new ValueSlot() {
            @Override
            public Object get(ValueReader reader) {
                return "value";
            }

            @Override
            public void set(ValueWriter writer, Object value) {
                calls.add("set " + value);
            }
        };
    };

    @Test
    public void cachedResolverBuildsSlotOnceAndPassesThrough() {
        CachedResolver resolver = new CachedResolver(provider, false, false, params, factory);
        assertEquals("value", resolver.get(reader));
        resolver.set(writer, "v");
        // A single "resolve" for both get and set shows the slot is built once and reused.
        assertEquals(List.of("resolve", "set v"), calls);
    }

    @Test
    public void cachedResolverSkipsReadsAndNullsWritesWhenAsked() {
        // The first flag makes get return null through the reader; the second makes set go to the
        // writer, and neither resolves a slot.
        assertNull(new CachedResolver(provider, true, false, params, factory).get(reader));
        new CachedResolver(provider, false, true, params, factory).set(writer, "v");
        assertEquals(List.of("skip", "null"), calls);
    }

    @Test
    public void timedWaitTaskWaitsAsToldUntilMinusOne() {
        // The handler answers with nanoseconds to wait: 3 ms, then 0, then -1 to stop.
        long[] answers = {3_000_000L, 0L, -1L};
        List<Long> asked = new ArrayList<>();
        WaitHandler handler = nowNanos -> {
            asked.add(nowNanos);
            return answers[asked.size() - 1];
        };
        new TimedWaitTask(handler).run();
        assertEquals(3, asked.size());
        // The second call came at least 3,000,000 ns after the first, so the task waited as told.
        assertTrue(asked.get(1) - asked.get(0) >= 3_000_000L);
    }
}
