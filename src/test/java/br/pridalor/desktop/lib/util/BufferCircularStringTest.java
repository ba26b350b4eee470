/*
 * Fills a BufferCircularString of size 4 to capacity and checks that a fifth store is refused. It
 * then drains the buffer and stores again, expecting the entries back in insertion order.
 */
package br.pridalor.desktop.lib.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BufferCircularStringTest {

    @Test
    void aBufferOfTheGivenSizeHoldsThatManyAndWrapsInsideIt() {
        BufferCircularString b = new BufferCircularString(4);
        for (int i = 0; i < 4; i++)
            assertTrue(b.armazBuf("a" + i));
        assertFalse(b.armazBuf("a4"), "full");
        assertArrayEquals(new String[] {"a0", "a1", "a2", "a3"}, b.retiraBufArray());
        // These three stores come after the drain, so they must be accepted in the freed slots
        // rather than refused as full.
        for (int i = 0; i < 3; i++)
            b.armazBuf("b" + i);
        assertArrayEquals(new String[] {"b0", "b1", "b2"}, b.retiraBufArray());
    }
}
