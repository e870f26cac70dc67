/*
 * Tests SolverVariable through real ArrayRow objects, where adding a term registers the row as a
 * dependent. The tests check how applying a value or a defining row rewrites those rows, how the
 * dependent list grows and shrinks, and what reset and compareTo leave.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** SolverVariable with its rows. */
public class SolverVariableTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh system, x and y.
     */
    private final LinearSystem system = new LinearSystem();
    private final SolverVariable x = new SolverVariable(1);
    private final SolverVariable y = new SolverVariable(1);

    @Test
    public void applyValueUpdatesEachDependentRowOnceAndForgetsThem() {
        ArrayRow first = new ArrayRow().add(x, 2).add(y, 1);
        ArrayRow second = new ArrayRow().add(x, -3);
        second.constantValue = 1;
        // first is 2x + y and second is 1 - 3x. Setting x = 5 gives 2*5 = 10 and 1 - 15 = -14, and
        // each row drops its x term.
        x.applyValue(system, 5);
        assertEquals(10, first.constantValue, 0);
        assertEquals(-14, second.constantValue, 0);
        assertFalse(first.terms.containsKey(x));
        assertEquals(1f, first.terms.get(y), 0);
        assertEquals(0, x.dependentCount);
        assertTrue(x.updated);
    }

    @Test
    public void notifyDependentsSubstitutesTheDefiningRow() {
        ArrayRow definition = new ArrayRow().add(y, 4);
        definition.variable = x;
        definition.constantValue = 1;
        // With x = 1 + 4y, row 2x - 8y gets constant 2 and a term of 8y, which cancels -8y and
        // leaves no terms; other becomes 1 + 4y.
        ArrayRow row = new ArrayRow().add(x, 2).add(y, -8);
        ArrayRow other = new ArrayRow().add(x, 1);
        x.notifyDependents(system, definition);
        assertEquals(2, row.constantValue, 0);
        assertTrue(row.terms.isEmpty());
        assertEquals(1, other.constantValue, 0);
        assertEquals(4f, other.terms.get(y), 0);
        assertEquals(0, x.dependentCount);
    }

    @Test
    public void addDependentIgnoresADuplicateAndGrowsPastSixteen() {
        ArrayRow row = new ArrayRow();
        x.addDependent(row);
        // The second add of the same row must not be counted again.
        x.addDependent(row);
        assertEquals(1, x.dependentCount);
        for (int i = 0; i < 16; i++) {
            x.addDependent(new ArrayRow());
        }
        assertEquals(17, x.dependentCount);
        // Seventeen dependents need a larger array: the test expects 32 slots, with the first row
        // still in slot 0.
        assertEquals(32, x.dependents.length);
        assertSame(row, x.dependents[0]);
    }

    @Test
    public void removeDependentKeepsTheRestInOrderAndIgnoresAStranger() {
        ArrayRow a = new ArrayRow(), b = new ArrayRow(), c = new ArrayRow();
        x.addDependent(a);
        x.addDependent(b);
        x.addDependent(c);
        // Removing a row that was never added leaves the count unchanged.
        x.removeDependent(new ArrayRow());
        assertEquals(3, x.dependentCount);
        x.removeDependent(b);
        assertEquals(2, x.dependentCount);
        assertSame(a, x.dependents[0]);
        // c moves down into b's slot, so the order is kept.
        assertSame(c, x.dependents[1]);
    }

    @Test
    public void resetClearsAllButTheMatrix() {
        ArrayRow row = new ArrayRow().add(x, 1);
        x.priority = 3;
        x.strength = 2;
        x.index = 4;
        x.usageCount = 5;
        x.active = true;
        x.matrix[0] = 7;
        x.tempMatrix[0] = 7;
        // Gives x a value and the updated flag before reset, so reset has them to clear.
        x.applyValue(system, 2);
        x.addDependent(row);
        x.reset();
        assertEquals(5, x.type);
        assertEquals(-1, x.priority);
        assertEquals(-1, x.index);
        assertEquals(0, x.strength + x.usageCount + x.dependentCount);
        assertEquals(0, x.value, 0);
        assertFalse(x.updated || x.active);
        assertNull(x.dependents[0]);
        // matrix keeps its 7, while tempMatrix is cleared to 0.
        assertEquals(7, x.matrix[0], 0);
        assertEquals(0, x.tempMatrix[0], 0);
    }

    @Test
    public void compareToOrdersByPriority() {
        x.priority = 1;
        y.priority = 4;
        assertTrue(x.compareTo(y) < 0);
        assertTrue(y.compareTo(x) > 0);
        y.priority = 1;
        // Equal priorities compare as 0.
        assertEquals(0, x.compareTo(y));
        assertEquals("1", x.toString());
    }
}
