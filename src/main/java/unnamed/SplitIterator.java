/*
 * Splits a CharSequence lazily into string tokens at characters that match the splitter's
 * CharPredicate. hasNext does the work: it scans from offset to the next separator, stores the
 * token in nextToken and marks the iterator ready. next hands out that token and marks it not
 * ready, so the following hasNext scans again. offset becomes -1 once the input is used up, and
 * limit caps the number of tokens, with the last one taking the rest of the input.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    /**
     * Token found by hasNext that next has not yet returned.
     */
    public String nextToken;
    public final TaggedDelegate splitter;
    public int state;
    /**
     * Position where the next scan starts; -1 once no input is left.
     */
    public int offset;
    /** The splitter's trimmer (its checks were inlined away; only its presence is left). */
    public final Object sink;
    /**
     * Tokens still allowed; when it is 1, the token being built takes the rest of the input, so
     * limit 2 on "a,b,c" with ',' as separator yields "a" and then "b,c".
     */
    public int limit;
    public final CharSequence input;

    public SplitIterator(TaggedDelegate splitter, DataHolder2 holder, CharSequence input) {
        this.splitter = splitter;
        // Starts as not ready so that the first hasNext performs a scan.
        this.state = 2;
        this.offset = 0;
        this.sink = holder.payload;
        this.limit = holder.index;
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state == 4) {
            throw new IllegalStateException();
        } else {
            // state: 1 ready, 2 not ready, 3 done, 4 failed (the switch is on state - 1)
            switch (state - 1) {
                case 0:
                    return true;
                case 2:
                    return false;
                default:
                    // The state is set to failed during the scan, so an exception thrown there
                    // makes later hasNext calls throw.
                    this.state = 4;
                    String next;
                    int start = this.offset;

                    while(true) {
                        int exclusiveEnd = this.offset;
                        if (exclusiveEnd == -1) {
                            this.state = 3;
                            next = null;
                            break;
                        }

                        // Find the next separator at or after the current offset
                        CharPredicate separator = (CharPredicate) this.splitter.separator;
                        CharSequence text = this.input;
                        int length = text.length();
                        // An offset past the length throws; an offset equal to the length is
                        // allowed and yields a final empty token, so "a," gives "a" and then "".
                        java.util.Objects.checkIndex(exclusiveEnd, length + 1);
                        while (true) {
                            if (exclusiveEnd >= length) {
                                exclusiveEnd = -1;
                                break;
                            }
                            if (separator.matches(text.charAt(exclusiveEnd))) {
                                break;
                            }
                            exclusiveEnd++;
                        }

                        // No separator is left, so the token runs to the end and offset becomes
                        // -1; the next scan then reports done.
                        if (exclusiveEnd == -1) {
                            exclusiveEnd = this.input.length();
                            this.offset = -1;
                        } else {
                            this.offset = exclusiveEnd + 1;
                        }

                        if (this.offset != start) {
                            CharSequence input = this.input;
                            Object sink = this.sink;
                            if (start < exclusiveEnd) {
                                input.charAt(start);
                                sink.getClass();
                            }

                            if (exclusiveEnd > start) {
                                input.charAt(exclusiveEnd - 1);
                                sink.getClass();
                            }

                            int limit = this.limit;
                            // This is the last permitted token: it is stretched to the end of the
                            // input and the input is marked as used up.
                            if (limit == 1) {
                                exclusiveEnd = this.input.length();
                                this.offset = -1;
                                if (exclusiveEnd > start) {
                                    input.charAt(exclusiveEnd - 1);
                                    sink.getClass();
                                }
                            } else {
                                this.limit = limit - 1;
                            }

                            // Adjacent separators are not merged, so "a,,b" yields "a", "", "b".
                            next = input.subSequence(start, exclusiveEnd).toString();
                            break;
                        }

                        ++this.offset;
                        if (this.offset > this.input.length()) {
                            this.offset = -1;
                        }
                    }

                    // State 3 here means that the scan found no token; any other state means a
                    // token is ready.
                    this.nextToken = next;
                    int hasToken;
                    result: {
                        if (this.state != 3) {
                            this.state = 1;
                            hasToken = 1;
                            break result;
                        }

                        hasToken = 0;
                    }

                    return hasToken != 0;
            }
        }
    }

    @Override
    public final Object next() {
        // hasNext fills nextToken when needed, so next works without an earlier hasNext call.
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Back to not ready, so the following hasNext scans for a fresh token.
            this.state = 2;
            String result = this.nextToken;
            this.nextToken = null;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
