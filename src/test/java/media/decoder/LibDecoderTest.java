/*
 * Checks DecoderInputBuffer's growth rules for modes 0, 1 and 2, its flip, clear and
 * encrypted-flag handling, and TrackConfig's argument checks and value equality. Each test builds
 * its objects directly and sets public fields such as data, flags and supplementalData by hand.
 */
package media.decoder;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import format.TrackFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibDecoderTest {

    @Test
    public void growsKeepingBytesAndOrderOnlyInModes1And2() {
        // In modes 1 and 2 a full 4-byte buffer asked for 4 more grows to 8 (position 4 + 4). Mode
        // 2 gives a direct buffer and mode 1 a heap one. Both keep the bytes written and the byte
        // order.
        for (int mode = 1; mode <= 2; mode++) {
            DecoderInputBuffer b = new DecoderInputBuffer(mode);
            b.ensureSpaceForWrite(4);
            b.data.order(ByteOrder.LITTLE_ENDIAN).putInt(0x01020304);
            b.ensureSpaceForWrite(4);
            assertEquals(8, b.data.capacity());
            assertEquals(mode == 2, b.data.isDirect());
            assertEquals(ByteOrder.LITTLE_ENDIAN, b.data.order());
            b.data.putInt(7);
            b.flip();
            assertEquals(0x01020304, b.data.getInt());
            assertEquals(7, b.data.getInt());
        }
        // Mode 0 never grows. Its data starts with capacity 0, so asking for 5 throws "(0 < 5)".
        DecoderInputBuffer fixed = new DecoderInputBuffer(0);
        try {
            fixed.ensureSpaceForWrite(5);
            fail();
        } catch (DecoderInputBuffer.InsufficientCapacityException e) {
            assertEquals("Buffer too small (0 < 5)", e.getMessage());
        }
        // With capacity 4 at position 2, a request for 2 fits exactly (2 + 2 = 4). A request for 3
        // needs 5 and throws, so the message shows capacity < position + length.
        fixed.data = ByteBuffer.allocate(4);
        fixed.data.position(2);
        fixed.ensureSpaceForWrite(2);
        try {
            fixed.ensureSpaceForWrite(3);
            fail();
        } catch (DecoderInputBuffer.InsufficientCapacityException e) {
            assertEquals("Buffer too small (4 < 5)", e.getMessage());
        }
    }

    @Test
    public void flipClearAndEncryptedFlag() {
        DecoderInputBuffer b = new DecoderInputBuffer(1);
        b.ensureSpaceForWrite(8);
        b.data.put(new byte[3]);
        b.supplementalData = ByteBuffer.allocate(6).put(new byte[2]);
        // Setting flags to 1073741824 (bit 30) is what makes isEncrypted() true here. clear()
        // later resets both this and waitingForKeys.
        b.flags = 1073741824;
        b.waitingForKeys = true;
        assertTrue(b.isEncrypted());
        // flip sets each buffer's limit to its position: 3 for data and 2 for supplementalData.
        b.flip();
        assertEquals(3, b.data.limit());
        assertEquals(2, b.supplementalData.limit());
        b.clear();
        assertFalse(b.isEncrypted());
        assertFalse(b.waitingForKeys);
        // clear restores the limit to the capacity: 8 for data, and all 6 bytes of
        // supplementalData.
        assertEquals(8, b.data.limit());
        assertEquals(6, b.supplementalData.remaining());
    }

    @Test
    public void trackConfigChecksAndEquality() {
        TrackFormat f = new TrackFormat(), g = new TrackFormat();
        // Each argument set must throw IllegalArgumentException. If one returns normally, fail()
        // raises an AssertionError, which is not caught here.
        for (Runnable bad : new Runnable[] {
                () -> new TrackConfig("", f, null, 0, 0),
                () -> new TrackConfig("a", f, null, 1, 2)}) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        for (TrackFormat second : new TrackFormat[] {null, g}) {
            TrackConfig a = new TrackConfig("a", f, second, 3, 0);
            // new String gives a distinct object, so equality must compare contents. Changing only
            // the second format between null and g must break it.
            TrackConfig b = new TrackConfig(new String("a"), f, second, 3, 0);
            assertEquals(a, b);
            assertEquals(a.hashCode(), b.hashCode());
            assertNotEquals(a, new TrackConfig("a", f, second == null ? g : null, 3, 0));
        }
    }
}
