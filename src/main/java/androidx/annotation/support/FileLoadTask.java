/*
 * Runs one load request: it fetches a response through its LoadContext, hands either that response
 * or an IOException to its Sink, and then tells the owner's listener that the task has finished.
 * The static helpers take Object and cast it, so a caller that passes the wrong type gets a
 * ClassCastException. The constructor stores the context and sink, and execute reads both through
 * contextOf and sinkOf.
 */
package androidx.annotation.support;

import android.util.Log;

import java.io.IOException;

final class FileLoadTask extends AbstractTask {
    // Encoded string data, read by offset, length and key.
    private static final short[] shortTable = {2139, 2175, 2140, 2144, 2144, 2148, 2100, 2097, 2151, 924, 958, 945, 956, 954, 947, 954, 955, 761, 731, 726, 726, 728, 731, 729, 721, 666, 732, 731, 723, 726, 719, 712, 735, 666, 732, 725, 712, 666};
    final LoadContext context;
    private final Sink sink;

    FileLoadTask(LoadContext context, Sink sink) {
        // The name passed to AbstractTask is decoded from a slice of the table. Its offset, length
        // and key are each a constant XORed with the hash of a seed, and the context's label goes
        // alongside it.
        super(decodeLabel(stringTable(), 0x1a985b ^ hashOf(StringTable3.primarySeed()), 0x1ad41a ^ hashOf(LengthSource.seed()), 0x1ab537 ^ hashOf(StringTable2.seed())), labelOf(context));
        this.context = context;
        this.sink = sink;
    }

    public static FailureReporter reporterOf(Object context) {
        return LoadContext.reporterOf((LoadContext) context);
    }

    public static Sink sinkOf(Object task) {
        return ((FileLoadTask) task).sink;
    }

    public static Response responseOf(Object context) throws IOException {
        return ((LoadContext) context).fetchResponse();
    }

    public static String decodeString(Object table, int start, int length, int key) {
        return PlatformCompat.unscramble((short[]) table, start, length, key);
    }

    public static String descriptionOf(Object context) {
        return ((LoadContext) context).describe();
    }

    public static String decodeLabel(Object table, int start, int length, int key) {
        return StringTable3.decodeTable((short[]) table, start, length, key);
    }

    public static void notifyFinished(Object listener, Object task) {
        ((Listener) listener).onFinished((FileLoadTask) task);
    }

    public static short[] stringTable() {
        return shortTable;
    }

    public static String labelOf(Object context) {
        return ((LoadContext) context).label();
    }

    public static LoadContext contextOf(Object task) {
        return ((FileLoadTask) task).context;
    }

    /**
     * Every decode offset, length and key in this class is derived through this hash, so a change
     * to keyHash changes every decoded string.
     */
    public static int hashOf(Object value) {
        return PlatformCompat.keyHash(value);
    }

    /**
     * Looks up the context's request and converts the result to text; nothing in this class calls
     * it.
     */
    String resolvePath() {
        return ArrayDecoder.textOf(StringLookup.lookup(LoadContext.requestOf(contextOf(this))));
    }

    @Override
    protected void execute() {
        // Set just before a result reaches the sink, so an IOException thrown after that point is
        // logged instead of being delivered a second time.
        boolean signalled = false;
        try {
            Response response = responseOf(contextOf(this));
            // When the context's state flag is true, the fetched response is dropped and the sink
            // gets an IOException with a decoded message instead.
            if (FlagReader.isTrue(LoadContext.stateOf(contextOf(this)))) {
                signalled = true;
                short[] table = stringTable();
                int key = 0x1abb12 ^ hashOf(StringLookup.seed());
                String message = decodeString(table, 0x1a936a ^ hashOf(OffsetSource.seed()),
                        0x1a8a19 ^ hashOf(StringTable3.secondarySeed()), key);
                StringTable3.deliverFailure(sinkOf(this), contextOf(this), new IOException(message));
            } else {
                signalled = true;
                ResponseDelivery.deliver(sinkOf(this), contextOf(this), response);
            }
        } catch (IOException e) {
            // Once the sink has been handed a result, a later failure is only logged.
            if (signalled) {
                TaskLogger logger = LoggerProvider.get();
                StringBuilder builder = new StringBuilder();
                short[] table = stringTable();
                int key = 0x1a9700 ^ hashOf(KeySource.seed());
                LogWriter.write(logger, Log.INFO, StringTable2.asString(ObfuscatedStrings.append(ObfuscatedStrings.append(builder,
                        decodeString(table, 0x1ab8bb ^ hashOf(ListenerRegistry.seed()),
                                0x1a9441 ^ hashOf(ArrayDecoder.seed()), key)),
                        descriptionOf(contextOf(this)))), e);
            } else {
                // No result has reached the sink yet, so the failure is reported first and then
                // delivered as the sink's outcome.
                StringTable3.reportFailure(reporterOf(contextOf(this)), contextOf(this), e);
                StringTable3.deliverFailure(sinkOf(this), contextOf(this), e);
            }
        } finally {
            // Sits in finally, so the listener hears about this task after a delivery, a handled
            // IOException or an unchecked exception alike.
            notifyFinished(ListenerRegistry.listenerFor(LoadContext.ownerOf(contextOf(this))), this);
        }
    }
}
