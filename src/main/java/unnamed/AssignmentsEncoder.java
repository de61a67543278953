/*
 * Writes an AssignmentsReport's assignments into a DataEncoderContext under the single field
 * "assignments", through one shared encoder instance built when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class AssignmentsEncoder implements Encoder2 {
    public static final AssignmentsEncoder INSTANCE;
    public static final FieldDescriptor ASSIGNMENTS_KEY;

    static {
        AssignmentsEncoder assignmentsEncoder = new AssignmentsEncoder();
        INSTANCE = assignmentsEncoder;
        ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");
    }

    @Override
    public void encode(Object report, Object context) throws IOException {
        AssignmentsReport report2 = (AssignmentsReport) report;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) context;
        // The report must in fact be an AssignmentsReportValue, since its assignments field is
        // read through that cast; any other AssignmentsReport fails with ClassCastException.
        dataEncoderContext.add(ASSIGNMENTS_KEY, ((AssignmentsReportValue) report2).assignments);
    }
}
