/*
 * Holds one variable of a linear constraint solver: its type, priority, strength, solved value and
 * the ArrayRow objects that refer to it. Rows register and unregister through addDependent and
 * removeDependent. Once a value or replacing row is known, applyValue or notifyDependents hands it
 * to every registered row and then empties the list. reset returns an instance to a blank state so
 * it can be reused.
 */
package app.solver;

import java.util.Arrays;

public class SolverVariable implements Comparable {

    public static int nextId = 1;

    public int type;

    public int priority = -1;

    /**
     * Both arrays get nine slots in the constructor; reset clears only tempMatrix.
     */
    public float[] matrix;
    public float[] tempMatrix;
    public int strength = 0;

    public boolean active;
    public boolean updated = false; // indicate it's value has changed.
    public float value;
    public int index = -1;
    public ArrayRow[] dependents;
    public int dependentCount;
    public int usageCount = 0;

    public SolverVariable(int type) {
        this.matrix = new float[9];
        this.tempMatrix = new float[9];
        this.dependents = new ArrayRow[16];
        this.dependentCount = 0;
        this.type = type;
    }

    /**
     * Rows are compared by identity in a linear scan, so each row is listed at most once; when the
     * array is full it doubles, e.g. from 16 to 32 slots.
     */
    public final void addDependent(ArrayRow arrayRow) {
        for (int i = 0; i < this.dependentCount; i++) {
            if (this.dependents[i] == arrayRow) {
                return;
            }
        }
        if (this.dependentCount >= this.dependents.length) {
            this.dependents = Arrays.copyOf(this.dependents, this.dependents.length * 2);
        }
        this.dependents[this.dependentCount] = arrayRow;
        this.dependentCount++;
    }

    /**
     * Removes the first identical entry and shifts later entries one slot left to keep the list
     * packed; a row that is not present leaves the list unchanged.
     */
    public final void removeDependent(ArrayRow arrayRow) {
        int count = this.dependentCount;
        int i = 0;
        while (i < count) {
            if (this.dependents[i] == arrayRow) {
                for (int j = i; j < count - 1; j++) {
                    this.dependents[j] = this.dependents[j + 1];
                }
                this.dependentCount--;
                return;
            }
            i++;
        }
    }

    /**
     * Sets type 5 and nulls each used dependent slot, but keeps the array's grown capacity and
     * leaves matrix as it is.
     */
    public void reset() {
        this.type = 5;
        this.strength = 0;
        this.index = -1;
        this.priority = -1;
        this.value = 0.0f;
        this.updated = false;
        int count = this.dependentCount;
        for (int i = 0; i < count; i++) {
            this.dependents[i] = null;
        }
        this.dependentCount = 0;
        this.usageCount = 0;
        this.active = false;
        Arrays.fill(this.tempMatrix, 0.0f);
    }

    @Override
    public String toString() {
        return new StringBuilder("").append(this.priority).toString();
    }

    /**
     * Stores the value and clears index, then lets each dependent row update itself from the
     * system with this variable; the count drops to zero afterwards, so those rows are no longer
     * tracked here.
     */
    public void applyValue(LinearSystem linearSystem, float value) {
        this.value = value;
        this.updated = true;
        int count = this.dependentCount;
        this.index = -1;
        for (int i = 0; i < count; i++) {
            this.dependents[i].updateFromSystem(linearSystem, this, false);
        }
        this.dependentCount = 0;
    }

    @Override
    public int compareTo(Object obj) {
        SolverVariable other = (SolverVariable) obj;
        return this.priority - other.priority;
    }

    /**
     * Like applyValue, but passes a row instead of this variable to each dependent and leaves
     * value and index unchanged.
     */
    public final void notifyDependents(LinearSystem linearSystem, ArrayRow arrayRow) {
        int count = this.dependentCount;
        for (int i = 0; i < count; i++) {
            this.dependents[i].updateFromRow(linearSystem, arrayRow, false);
        }
        this.dependentCount = 0;
    }
}
