package app.solver;

/**
 * The system that rows and variables are updated in. The row updates that SolverVariable calls
 * need nothing from it, so it holds nothing yet.
 */
public class LinearSystem {
}
