/*
 * Turns a section buffer into Metadata holding AppInfoTable entries, and returns null unless the
 * first byte is 116 and at least one entry is complete. A bit reader over the buffer's backing
 * array walks an outer loop of entries, each with an inner loop of tagged descriptors. Every loop
 * bound is an end position computed before its body is read. Each entry's text is built from one
 * tag-2 descriptor and one tag-21 descriptor, joined together.
 */
package app.dvb;

import android.support.v4.media.session.b_2;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import media.buffer.c0_2;

import if_.f_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DvbAppInfoDecoder extends b_2 {
    @Override
    public final Metadata n(k6.a_2 inputBuffer, ByteBuffer byteBuffer) {
        Metadata.Entry entry;
        Metadata metadata = null;
        // only table id 116 (0x74) is decoded
        if (byteBuffer.get() == 116) {
            // array() throws unless the buffer has an accessible, writable backing array. The
            // reader gets the whole array together with the buffer's limit.
            c0_2 bits = new c0_2(byteBuffer.array(), byteBuffer.limit());
            bits.s(12);
            int i = bits.i(12);
            // The loop bound f is fixed here as the current position plus the value just read,
            // minus 4, so the last 4 are never parsed as entries.
            int f = (bits.f() + i) - 4;
            bits.s(44);
            bits.t(bits.i(12));
            bits.s(16);
            ArrayList arrayList = new ArrayList();
            while (bits.f() < f) {
                bits.s(48);
                // i3 becomes the AppInfoTable control code for this entry.
                int i3 = bits.i(8);
                bits.s(4);
                int f2 = bits.f() + bits.i(12);
                String str = null;
                String str2 = null;
                while (bits.f() < f2) {
                    int i4 = bits.i(8);
                    int i5 = bits.i(8);
                    // f3 is this descriptor's end: the current position plus its length i5. For
                    // example, position 20 with length 10 gives 30, fixed before the body is read.
                    int f3 = bits.f() + i5;
                    if (i4 == 2) {
                        int i6 = bits.i(16);
                        bits.s(8);
                        // Only a tag-2 descriptor whose first value is 3 yields a string. For each
                        // name in it, a count i8 is read and i8 further reads follow, and the last
                        // name read is the one kept.
                        if (i6 == 3) {
                            while (bits.f() < f3) {
                                int i7 = bits.i(8);
                                Charset charset = f_2.a;
                                byte[] bArr = new byte[i7];
                                bits.k(i7, bArr);
                                String str3 = new String(bArr, charset);
                                int i8 = bits.i(8);
                                for (int i9 = 0; i9 < i8; i9++) {
                                    bits.t(bits.i(8));
                                }
                                str = str3;
                            }
                        }
                    } else if (i4 == 21) {
                        Charset charset2 = f_2.a;
                        byte[] bArr2 = new byte[i5];
                        bits.k(i5, bArr2);
                        str2 = new String(bArr2, charset2);
                    }
                    bits.p(f3 * 8);
                }
                bits.p(f2 * 8);
                // An entry missing either string is dropped rather than emitted with partial text.
                if (str == null || str2 == null) {
                    entry = null;
                } else {
                    entry = new AppInfoTable(i3, str.concat(str2));
                }
                if (entry != null) {
                    arrayList.add(entry);
                }
            }
            // An empty list leaves metadata null, so callers get null both for other table ids and
            // for tables with no complete entry.
            if (!arrayList.isEmpty()) {
                metadata = new Metadata(arrayList);
            }
        }
        return metadata;
    }
}
