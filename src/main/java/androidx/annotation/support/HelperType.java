package androidx.annotation.support;

public class HelperType {
    final String name;

    public HelperType(String name) {
        this.name = name;
    }
}
