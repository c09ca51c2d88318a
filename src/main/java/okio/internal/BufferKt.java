/*
 * Helpers over an okio Buffer. readUtf8Line decodes one line, given the index of its '\n', and
 * consumes the line terminator. selectPrefix walks the buffer's circular list of segments through
 * the trie packed into Options to find which option starts the buffered bytes. It only reads bytes
 * and does not skip any. HEX_DIGIT_BYTES holds the sixteen lowercase hex digit characters as
 * bytes.
 */
package okio.internal;

import okio.Buffer;
import okio.Options;
import okio.Segment;
import okio._JvmPlatformKt;

public final class BufferKt {
    /**
     * The byte at index n is the digit character for n, so index 10 holds 'a' and index 15 holds
     * 'f'.
     */
    public static final byte[] HEX_DIGIT_BYTES = _JvmPlatformKt.asUtf8ToByteArray("0123456789abcdef");

    /**
     * newline must be the index of a '\n' byte in the buffer. For "ab\r\n", newline is 3 and the
     * byte at 2 is '\r', so "ab" is read and two bytes are skipped; for "ab\n", newline is 2, so
     * "ab" is read and one byte is skipped.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) throws java.io.EOFException {
        if (buffer == null) {
            throw new NullPointerException("$this$readUtf8Line");
        } else if (newline > 0) {
            long beforeNewline = newline - 1;
            // A '\r' in front of the '\n' is dropped with it.
            if (buffer.getByte(beforeNewline) == 13) {
                String crlfLine = buffer.readUtf8(beforeNewline);
                buffer.skip(2);
                return crlfLine;
            }
        }
        // A plain '\n' line: read the bytes before it, then drop the single terminator.
        String line = buffer.readUtf8(newline);
        buffer.skip(1);
        return line;
    }

    /**
     * Returns the index of the longest option matched, or -1 if there is none. When
     * selectTruncated is set, it returns -2 if the data ran out before the trie could decide. Each
     * trie node starts with scanOrSelect, followed by a prefix index that is -1 unless some option
     * ends at that node.
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        int nextPos;
        int nextStep;
        int nextLimit;
        if (buffer == null) {
            throw new NullPointerException("$this$selectPrefix");
        } else if (options == null) {
            throw new NullPointerException("options");
        } else {
            Segment head = buffer.head;
            // A null head means the buffer is empty, so nothing can match beyond the truncated or
            // no-match result.
            if (head != null) {
                Segment segment = head;
                byte[] data = head.data;
                int pos = head.pos;
                int limit = head.limit;
                int[] trie = options.getTrie$okio();
                int triePos = 0;
                // This keeps the last option fully matched on the way down, which becomes the
                // answer when a later byte fails to match.
                int prefixIndex = -1;
                while (true) {
                    int afterScanOrSelect = triePos + 1;
                    int scanOrSelect = trie[triePos];
                    int cursor = afterScanOrSelect + 1;
                    int possiblePrefixIndex = trie[afterScanOrSelect];
                    if (possiblePrefixIndex != -1) {
                        prefixIndex = possiblePrefixIndex;
                    }
                    // A null segment means every buffered byte has been used after wrapping back
                    // to head, so the trie cannot go further.
                    if (segment == null) {
                        if (!selectTruncated) {
                            return prefixIndex;
                        }
                        return -2;
                    } else if (scanOrSelect < 0) {
                        // A negative entry scans the next -scanOrSelect bytes.
                        int scanEnd = cursor + (scanOrSelect * (-1));
                        // A scan node lists its bytes in order, followed by one next-step entry;
                        // every buffered byte must equal its listed byte, or the best match so far
                        // is returned.
                        while (true) {
                            nextPos = pos + 1;
                            if ((data[pos] & 255) != trie[cursor]) {
                                return prefixIndex;
                            }
                            // True when the byte just compared was the scan's last listed byte.
                            boolean scanComplete = cursor + 1 == scanEnd;
                            if (nextPos == limit) {
                                if (segment != null) {
                                    Segment next = segment.next;
                                    if (next != null) {
                                        data = next.data;
                                        nextPos = next.pos;
                                        nextLimit = next.limit;
                                        // The segments form a ring, so reaching head again means
                                        // the buffer is exhausted; stopping mid-scan makes the
                                        // result truncated.
                                        if (next != head) {
                                            segment = next;
                                        } else if (!scanComplete) {
                                            if (selectTruncated) {
                                                return -2;
                                            }
                                            return prefixIndex;
                                        } else {
                                            // A null segment is how exhaustion reaches the check
                                            // at the top of the next node.
                                            segment = null;
                                        }
                                    } else {
                                        throw new NullPointerException();
                                    }
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                nextLimit = limit;
                            }
                            if (scanComplete) {
                                // The next-step entry sits right after the scanned bytes.
                                nextStep = trie[cursor + 1];
                                pos = nextPos;
                                limit = nextLimit;
                                break;
                            }
                            cursor++;
                            pos = nextPos;
                            limit = nextLimit;
                        }
                    } else {
                        // A select node lists scanOrSelect candidate bytes, followed by the same
                        // number of next steps. With the two bytes 'a','b' at cursor and cursor+1,
                        // matching 'b' reads trie[cursor+1+2].
                        int selectPos = pos + 1;
                        int currentByte = data[pos] & 255;
                        int selectEnd = scanOrSelect + cursor;
                        while (true) {
                            // No candidate equals the current byte.
                            if (cursor == selectEnd) {
                                return prefixIndex;
                            }
                            if (currentByte != trie[cursor]) {
                                cursor++;
                            } else {
                                nextStep = trie[cursor + scanOrSelect];
                                // The matched byte was the last one in its segment, so the next
                                // segment is loaded; returning to head marks the buffer as used
                                // up.
                                if (selectPos == limit) {
                                    segment = segment.next;
                                    if (segment != null) {
                                        selectPos = segment.pos;
                                        data = segment.data;
                                        limit = segment.limit;
                                        if (segment == head) {
                                            segment = null;
                                        }
                                    } else {
                                        throw new NullPointerException();
                                    }
                                }
                                nextPos = selectPos;
                                break;
                            }
                        }
                    }
                    // A non-negative step is a final option index; a negative step is the negated
                    // trie position of the next node, so -12 continues at triePos 12.
                    if (nextStep >= 0) {
                        return nextStep;
                    }
                    triePos = -nextStep;
                    pos = nextPos;
                }
            } else if (selectTruncated) {
                return -2;
            } else {
                return -1;
            }
        }
    }
}
