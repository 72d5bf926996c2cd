package androidx.annotation.support;

public class Filter {
    final String name;

    public Filter(String name) {
        this.name = name;
    }

    static String getName(Object filter) {
        return ((Filter) filter).name;
    }
}
