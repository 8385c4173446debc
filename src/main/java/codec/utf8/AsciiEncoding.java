/*
 * Single-byte ASCII-8BIT encoding for jcodings, built on the ASCII character-type and lower-case
 * tables. Every byte from 0x80 up is treated as having no character type.
 */
package codec.utf8;

import org.jcodings.SingleByteEncoding;
import org.jcodings.ascii.AsciiTables;

public final class AsciiEncoding extends SingleByteEncoding {
    /**
     * Shared instance built from jcodings' own ASCII tables.
     */
    public static final AsciiEncoding INSTANCE = new AsciiEncoding(AsciiTables.AsciiCtypeTable, AsciiTables.ToLowerCaseTable);

    @Override
    public final byte[] toLowerCaseTable() {
        // LowerCaseTable is the table given to the constructor, stored by the superclass.
        return LowerCaseTable;
    }

    /**
     * Only code points below 0x80 have character types.
     */
    @Override
    public final boolean isCodeCType(int ch, int type) {
        // Each type is one bit of CTypeTable[ch]: type 3 tests bit value 8.
        return ch < 0x80 && isCodeCTypeInternal(ch, type);
    }

    public AsciiEncoding(short[] ctypes, byte[] table) {
        super("ASCII-8BIT", ctypes, table);
    }
}
