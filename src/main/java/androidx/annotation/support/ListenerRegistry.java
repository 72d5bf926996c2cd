package androidx.annotation.support;

final class ListenerRegistry {
    static int seed() {
        return 0;
    }

    static Listener listenerFor(Object owner) {
        return (Listener) owner;
    }
}
