package androidx.annotation.support;

public class HelperTypeI {
    final String name;

    public HelperTypeI(String name) {
        this.name = name;
    }
}
