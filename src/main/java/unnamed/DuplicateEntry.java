package unnamed;

public final class DuplicateEntry {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public DuplicateEntry(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException toException() {
        StringBuilder sb = new StringBuilder("Multiple entries with same key: ");
        sb.append(this.key);
        sb.append('=');
        sb.append(this.firstValue);
        sb.append(" and ");
        sb.append(this.key);
        sb.append('=');
        sb.append(this.secondValue);
        return new IllegalArgumentException(sb.toString());
    }
}
