/*
 * Tracks one variable of a linear equation system. It holds an ordering index, a solved value, a
 * strength, and the rows that currently reference it. Rows register through addClientEquation and
 * leave through removeClientEquation. When the variable is solved, updateValue stores the value
 * and substitutes it into every registered row. updateFromRow instead substitutes a whole row into
 * each of them. Both then empty the list, and reset returns the object to a blank state.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float computedValue;
    public boolean inGoal;
    public int index;
    public int lastIndex;
    public int mClientEquationsCount;
    public EquationRow[] mClientEquations;

    public final float[] strengthVector;
    public int type;
    public int usageCount;

    public SolverVariable(int type) {
        index = -1;
        lastIndex = -1;
        strength = 0;
        computed = false;
        // Both vectors have nine slots, one per strength level index.
        strengthVector = new float[9];
        clearedVector = new float[9];
        // Starts with room for 16 rows and doubles when full.
        mClientEquations = new EquationRow[16];
        mClientEquationsCount = 0;
        usageCount = 0;
        this.type = type;
    }

    public boolean computed;
    public int strength;

    public final float[] clearedVector;

    public final void addClientEquation(EquationRow equation) {
        int i = 0;
        // Identity scan: registering a row that is already present does nothing, so the list holds
        // no duplicates.
        while (i < mClientEquationsCount) {
            if (mClientEquations[i] == equation) {
                return;
            }
            i++;
        }
        // Example: a 17th row grows the array from 16 to 32 slots, copying the existing entries.
        if (mClientEquationsCount >= mClientEquations.length) {
            mClientEquations = Arrays.copyOf(mClientEquations, mClientEquations.length * 2);
        }
        mClientEquations[mClientEquationsCount] = equation;
        mClientEquationsCount = mClientEquationsCount + 1;
    }

    public final void removeClientEquation(EquationRow equation) {
        for (int i = 0; i < mClientEquationsCount; i++) {
            if (mClientEquations[i] == equation) {
                int j = i;
                // Later entries shift left one place, keeping the remaining rows in order.
                // Removing a row that is not present does nothing.
                while (j < mClientEquationsCount - 1) {
                    mClientEquations[j] = mClientEquations[j + 1];
                    j++;
                }
                mClientEquationsCount -= 1;
                return;
            }
        }
    }

    public final void reset() {
        // Type 5 is the value reset assigns, distinct from whatever the constructor received.
        type = 5;
        strength = 0;
        index = -1;
        lastIndex = -1;
        computedValue = 0F;
        computed = false;
        // Nulls the used slots so rows are not kept reachable through this variable.
        for (int i = 0; i < mClientEquationsCount; i++) {
            mClientEquations[i] = null;
        }
        mClientEquationsCount = 0;
        usageCount = 0;
        inGoal = false;
        Arrays.fill(clearedVector, 0F);
    }

    @Override
    public final String toString() {
        return "" + index;
    }

    @Override
    public final int compareTo(final Object o) {
        // Orders variables by ascending index.
        return index - ((SolverVariable) o).index;
    }

    public final void updateValue(LinearSystem2 system, float value) {
        computedValue = value;
        computed = true;
        // The count is read once, so the loop visits exactly the rows registered when the call
        // began.
        int count = mClientEquationsCount;
        lastIndex = -1;
        for (int i = 0; i < count; i++) {
            EquationRow entry = mClientEquations[i];
            entry.substituteVariable(system, this, false);
        }
        // Substituting the value removes the variable from those rows, so the client list is
        // emptied.
        mClientEquationsCount = 0;
    }

    public final void updateFromRow(LinearSystem2 system, EquationRow otherRow) {
        int count = mClientEquationsCount;
        for (int i = 0; i < count; i++) {
            EquationRow entry = mClientEquations[i];
            entry.substituteRow(system, otherRow, false);
        }
        mClientEquationsCount = 0;
    }
}
