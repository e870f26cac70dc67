package app.solver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of the solver, the linear expression constantValue + sum of coefficient * variable. A
 * row that defines a variable names it in variable.
 */
public class ArrayRow {
    public SolverVariable variable;
    public float constantValue;
    public final Map<SolverVariable, Float> terms = new LinkedHashMap<>();

    /**
     * Adds coefficient * v to the row; a term that cancels to zero leaves it.
     */
    public ArrayRow add(SolverVariable v, float coefficient) {
        // Example: the row holds 2x and add(x, -2) sums to 0, so x leaves the row and the row
        // leaves x's dependents.
        float sum = terms.getOrDefault(v, 0f) + coefficient;
        if (sum == 0) {
            terms.remove(v);
            v.removeDependent(this);
        } else {
            terms.put(v, sum);
            v.addDependent(this);
        }
        return this;
    }

    /**
     * Replaces v by its value; with remove, the row also leaves v's dependents.
     */
    public void updateFromSystem(LinearSystem system, SolverVariable v, boolean remove) {
        Float coefficient = terms.remove(v);
        if (coefficient != null) {
            // Example: a term 3x with x.value 2 adds 6 to the constant. A row without v is left
            // unchanged.
            constantValue += coefficient * v.value;
            if (remove) {
                v.removeDependent(this);
            }
        }
    }

    /**
     * Replaces the variable that definition defines by the definition's terms and constant.
     */
    public void updateFromRow(LinearSystem system, ArrayRow definition, boolean remove) {
        Float coefficient = terms.remove(definition.variable);
        if (coefficient != null) {
            if (remove) {
                definition.variable.removeDependent(this);
            }
            // Example: the row holds 2y and the definition is y = 1 + 3z, so 2 goes to the
            // constant and 6z goes through add, which merges with or cancels an existing z term.
            constantValue += coefficient * definition.constantValue;
            for (Map.Entry<SolverVariable, Float> term : definition.terms.entrySet()) {
                add(term.getKey(), coefficient * term.getValue());
            }
        }
    }
}
